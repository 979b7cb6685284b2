// Stand-in for appcompat's MenuBuilder under its renamed name: hands on to the real MenuBuilder.
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class w51 extends MenuBuilder {
    public w51(Context context) {
        super(context);
    }
}
