// Stand-in for androidx lifecycle's MutableLiveData under its short name: hands on to the real class.
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class yy0 extends MutableLiveData {
    public yy0() {
    }

    public yy0(Object value) {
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
