// Stand-in for appcompat's AlertController as its button click handler sees it: only the fields the app reads.
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

public class ClickableMessageHolder {
    public Button firstButton;
    public Message firstMessage;
    public Button secondButton;
    public Message secondMessage;
    public Button thirdButton;
    public Message thirdMessage;
    /** Handler that dismisses the dialog on a what=1 message. */
    public Handler handler;
    /** The dialog interface passed along with every what=1 message. */
    public Object messageCode;
}
