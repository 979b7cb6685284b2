// Stand-in for androidx lifecycle's MutableLiveData: hands on to the real class.
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class AppMutableLiveData extends MutableLiveData {
    public AppMutableLiveData() {
    }

    public AppMutableLiveData(Object value) {
        super(value);
    }

    /** setValue. */
    public void h(Object value) {
        setValue(value);
    }

    /** observe. */
    public void d(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }
}
