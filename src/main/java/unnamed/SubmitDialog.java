package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A dialog that sends two values to the server. Once the server answers it is marked handled, its
 * loading state is switched off and the values are submitted.
 */
public abstract class SubmitDialog {
    public boolean handled;
    public final LoadingState loading = new LoadingState();

    public abstract void submit(String first, String second);

    /**
     * Whether the dialog is waiting for the server.
     */
    public static final class LoadingState extends MutableLiveData<Boolean> {
        public void update(Boolean value) {
            setValue(value);
        }
    }
}
