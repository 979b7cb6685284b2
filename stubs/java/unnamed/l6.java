// Stand-in for appcompat's AppCompatActivity under an obfuscated name: the app's activities extend it through BaseActivity.
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

public abstract class l6 extends AppCompatActivity {
}
