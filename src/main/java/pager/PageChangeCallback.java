/*
 * Turns the pager's scroll position into a fraction of the indicator's whole length, from 0 to 1.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;
import com.renrirel.capture.onboarding.view.ViewPagerIndicator;

/**
 * Moves the indicator's selected dot with the pager: scrolling from page i to page i + 1 moves it
 * from dot i to dot i + 1.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final ViewPagerIndicator indicator;
    public final int kind;

    public PageChangeCallback(ViewPagerIndicator indicator, int kind) {
        this.indicator = indicator;
        this.kind = kind;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int last = this.indicator.indicatorIds.size() - 1;
        // With one dot or none, last is 0 or less, so the progress is left as it was and there is
        // no division by zero.
        if (last > 0) {
            // For example, with four dots (last = 3), halfway from page 1 to page 2 gives 1.5 / 3
            // = 0.5.
            this.indicator.setProgress((position + positionOffset) / last);
        }
    }
}
