package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The home screen's view model: the title of the current event, when one is announced. */
public final class EventViewModel extends ViewModel {
    public final MutableLiveData<String> eventTitle = new MutableLiveData<>();
}
