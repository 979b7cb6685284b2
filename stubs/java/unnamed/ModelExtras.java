// Stand-in for androidx lifecycle's CreationExtras (absent from lifecycle 2.3.1): the values a factory may read.
package unnamed;

import android.app.Application;
import android.os.Bundle;

public class ModelExtras {
    public Application application;
    public Bundle defaultArgs;
}
