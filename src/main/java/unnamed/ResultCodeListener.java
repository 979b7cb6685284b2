package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;

import com.gallatec.qualera.RegisterActivity;
import com.gallatec.qualera.SplashActivity;
import com.gallatec.qualera.StartActivity;
import com.qualera.db.UserTable;

/**
 * A merged listener. Built with the splash screen, it is the start-up frame: in the background
 * it loads the config, the user and the exam catalogue, then opens the home screen, or the
 * registration screen while the profile is incomplete. Kinds 10 and 11 hear messaging results:
 * 10 stores the messaging token, 11 whether the package topic was subscribed.
 */
public final class ResultCodeListener implements FrameListener, TaskSuccessListener {
    /** The protobuf message-info factory of generated messages; none are served here. */
    public static final EntryFactory defaultFactory = new ObjectPool(11);

    public final int kind;
    public final SplashActivity activity;

    public ResultCodeListener(SplashActivity activity) {
        this.kind = 0;
        this.activity = activity;
    }

    public ResultCodeListener(int kind) {
        this.kind = kind;
        this.activity = null;
    }

    @Override
    public void onFrameStart() {
    }

    @Override
    public void onFrameError() {
        AppConfig.init();
        UserTable.getInstance();
        ActionForm.getInstance();
    }

    @Override
    public void onFrameEnd() {
        if (activity.isFinishing()) {
            return;
        }
        Class next = UserTable.getInstance().isProfileComplete() ? StartActivity.class : RegisterActivity.class;
        activity.startActivity(new Intent(activity, next));
        activity.finish();
    }

    @Override
    public void onComplete(TaskResult task) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) PayloadBuilder.getInstance().editor;
        if (kind == 10) {
            if (task.isSuccessful() && task.getResult() != null) {
                editor.putString("_ntoken_", task.getResult().toString());
            }
        } else {
            editor.putBoolean("_subscribe_app_", task.isSuccessful());
        }
        editor.commit();
    }
}
