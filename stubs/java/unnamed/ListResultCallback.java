// Stand-in for a library list-result callback: only the member the app implements.
package unnamed;

import java.util.List;

public interface ListResultCallback {
    void setItems(List data);
}
