// Stand-in for material's R.styleable.ThemeEnforcement: textAppearance, enforceMaterialTheme, enforceTextAppearance.
package unnamed;

import com.gallatec.examguide.ncee.R;

public final class ThemeEnforcement {
    public static final int[] y = R.styleable.ThemeEnforcement;

    private ThemeEnforcement() {
    }
}
