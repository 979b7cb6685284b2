// Stand-in for the LiveData Room's InvalidationTracker.createLiveData returns: the query's rows, re-read when its tables change.
package unnamed;

import java.util.function.Function;

public class NotifyFlow extends QueryFlow {

    NotifyFlow(RoomDb database, String[] tables, Function block) {
        super(database, tables, block);
    }
}
