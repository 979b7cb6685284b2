// Stand-in for androidx core's base WindowInsetsCompat builder implementation: hands on to WindowInsetsCompat.Builder.
package unnamed;

import androidx.core.view.WindowInsetsCompat;

public class InsetsBuilderBase implements InsetsBuilder {
    private final WindowInsetsCompat.Builder builder;

    public InsetsBuilderBase(WindowInsetsCompat insets) {
        this.builder = new WindowInsetsCompat.Builder(insets);
    }

    @Override
    public void setInsets(int typeMask, InsetValues insets) {
        builder.setInsets(typeMask, insets.insets);
    }

    @Override
    public InsetsSnapshot build() {
        return new InsetsSnapshot(builder.build());
    }
}
