package unnamed;

import java.util.List;

/** Told how a purchase went: launched, bought (the purchases), cancelled, or failed with a message. */
public interface PurchaseListener {
    void onLaunched();

    void onSuccess(List purchases);

    void onCancelled();

    void onFailure(String message);
}
