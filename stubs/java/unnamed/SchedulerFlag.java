// Stand-in for datatransport's SchedulerConfig.Flag: the conditions a scheduled upload may require.
package unnamed;

public enum SchedulerFlag {
    NETWORK_UNMETERED,
    DEVICE_CHARGING,
    DEVICE_IDLE
}
