// Stand-in for DataStore's updateData transform as its nested-update check sees it: compared by identity only.
package unnamed;

public interface DataUpdate {
}
