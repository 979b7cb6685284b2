// Stand-in for Play services' GoogleApiActivity: the activity that resolves connection results (not rebuilt).
package com.google.android.gms.common.api;

import android.app.Activity;

public class GoogleApiActivity extends Activity {
}
