package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Draws a pager's pages while they move. Kind 6 (the school adviser's two pages): a page fades
 * as it slides away from the centre, so the page coming in fades in.
 */
public final class PageTransformer implements ViewPager.PageTransformer {
    public final int kind;

    public PageTransformer(int kind) {
        this.kind = kind;
    }

    /** position is 0 for the page in view and -1 or 1 for a page one width to either side. */
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
