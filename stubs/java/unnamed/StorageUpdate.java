// Stand-in for Firebase's heartbeat storage write: records the day the global heartbeat was sent.
package unnamed;

public final class StorageUpdate implements Runnable {
    private final HeartBeatStorage storage;
    private final int kind;
    private final String date;

    public StorageUpdate(HeartBeatStorage storage, int kind, String date) {
        this.storage = storage;
        this.kind = kind;
        this.date = date;
    }

    @Override
    public void run() {
        storage.recordSent(HeartBeatStorage.GLOBAL_KEY, date);
    }
}
