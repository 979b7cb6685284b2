/*
 * Declares one boolean measurement configuration flag, created with the value false.
 */
package unnamed;

public final class ExperimentFlags {
    public static final ConfigFlag updateWithAnalyticsFix = MeasurementConfig.flagFactory.createFlag("measurement.collection.service.update_with_analytics_fix", false);
}
