package unnamed;

import android.content.SharedPreferences;

import androidx.viewpager.widget.ViewPager;

/**
 * A merged listener. Kind 10 hears whether the author topic was subscribed and stores it; kind
 * 0x11 follows the activation screen's tabs (page holds the shown one). Kind 12 (the billing
 * flow's update parameters: none) and 22 (the network's connection stack: the platform's) only
 * stand for their value; INSTANCE is the shared one event sinks are paired with.
 */
public final class SubscriptionListener extends ViewPager.SimpleOnPageChangeListener implements TaskSuccessListener {
    public static final SubscriptionListener INSTANCE = new SubscriptionListener(0);

    public final int kind;
    public int page;

    public SubscriptionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        page = position;
    }

    @Override
    public void onComplete(TaskResult task) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) PayloadBuilder.getInstance().editor;
        editor.putBoolean("_subscribe_author_", task.isSuccessful());
        editor.commit();
    }
}
