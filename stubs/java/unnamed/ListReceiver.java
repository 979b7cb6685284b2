// Stand-in for a library list receiver that the list-result callback hands on to: only the member the app calls.
package unnamed;

import java.util.List;

public interface ListReceiver {
    void a(List data);
}
