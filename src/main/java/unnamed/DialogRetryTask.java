package unnamed;

import android.content.Context;

import com.gallatec.qualera.AppController;

/**
 * A task run once something has finished, picked by kind.
 * Kind 1 (ItemList): a notification form was submitted: the progress dialog closes, then an error
 * is shown, or else the information the answer brought.
 * Kind 2: a finished request is delivered on the main thread, unless it was cancelled.
 * Kind 3: a delayed message dialog of a TokenPurchaseController (first the title, second the
 * message).
 * Kind 24: a measurement upload status update is stored by the service.
 */
public final class DialogRetryTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DialogRetryTask(ItemList list, AppAlertDialog dialog, NotifyAction action, Context context) {
        this.kind = 1;
        this.first = list;
        this.second = dialog;
        this.third = action;
        this.fourth = context;
    }

    public DialogRetryTask(Object target, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = target;
        this.second = first;
        this.third = second;
        this.fourth = null;
    }

    public DialogRetryTask(Object first, Object second, Object third, int kind, boolean unused) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = null;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                ((AppAlertDialog) second).dismiss();
                NotifyAction action = (NotifyAction) third;
                Context context = (Context) fourth;
                if (action.error != null && action.error.length() > 0) {
                    DialogFactory.showMessageDialog(context, action.error, "Error");
                } else {
                    ItemList.showInfoDialog(context, action.info, action.infoType);
                }
                return;
            }
            case 2: {
                EncryptedRequest request = (EncryptedRequest) first;
                NetworkResponse response = (NetworkResponse) second;
                if (request.canceled) {
                    request.finish("canceled-at-delivery");
                    return;
                }
                if (response.error == null) {
                    request.deliverResponse((String) response.result);
                } else {
                    request.deliverError(response.error);
                }
                request.finish("done");
                if (third != null) {
                    ((Runnable) third).run();
                }
                return;
            }
            case 3: {
                TokenPurchaseController controller = (TokenPurchaseController) first;
                DialogFactory.showMessageDialog((Context) controller.activity, (String) third, (String) second);
                return;
            }
            default:
                ((MeasurementServiceConnection) first).F((MeasurementServiceRequest) second, (UploadStatusUpdate) third);
                return;
        }
    }
}
