package unnamed;

import com.zenvotro.nicev.DrawInputView;

/**
 * Told of an event on a drawing view (pen down, menu touch, drawing complete).
 */
public interface ViewEventListener {
    void onEvent(DrawInputView view);
}
