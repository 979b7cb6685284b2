/*
 * Task that, when executed, starts the held intent for a result with request code 2 from the given
 * GoogleApiActivity, and does nothing when the intent is null.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiActivity;

public final class StartActivityResultTask extends BaseTask {
  public final Intent intent;

  public final GoogleApiActivity activity;

  public StartActivityResultTask(Intent intent, GoogleApiActivity activity) {
    this.intent = intent;
    this.activity = activity;
  }

  @Override
  public final void execute() {
    if (this.intent != null) {
      this.activity.startActivityForResult(this.intent, 2);
      return;
    } 
  }
}
