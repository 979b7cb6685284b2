// Stand-in for Room's InvalidationTracker: tells the observed queries when their tables change.
package unnamed;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class InvalidationTracker {

    private final RoomDb database;
    private final CopyOnWriteArrayList<QueryFlow> observers = new CopyOnWriteArrayList<>();

    InvalidationTracker(RoomDb database) {
        this.database = database;
    }

    public QueryFlow createFlow(String[] tables, Function block) {
        return new QueryFlow(database, tables, block);
    }

    public NotifyFlow createLiveData(String[] tables, Function block) {
        return new NotifyFlow(database, tables, block);
    }

    /**
     * Adds the flow without checking its tables against the schema, unlike Room, which throws for
     * an unknown table name.
     */
    void addObserver(QueryFlow flow) {
        observers.addIfAbsent(flow);
    }

    void removeObserver(QueryFlow flow) {
        observers.remove(flow);
    }

    void notifyChanged(Collection<String> tables) {
        if (tables.isEmpty()) {
            return;
        }
        for (QueryFlow flow : observers) {
            if (flow.observes(tables)) {
                flow.refresh();
            }
        }
    }
}
