package com.quatelor.live.ui.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * {@link SmartTabLayoutScaleHelper} that also tells its owner how far each page has scrolled out
 * of view, so the owner can move its own views along with the pages.
 */
public abstract class SmartTabLayoutScrollHelper extends SmartTabLayoutScaleHelper {

    public SmartTabLayoutScrollHelper(@NonNull ViewPager viewPager, @NonNull SmartTabLayout tabLayout) {
        super(viewPager, tabLayout);
        viewPager.setPageTransformer(false, (page, position) ->
                transformPage(page, Math.min(1f, Math.abs(position))));
    }

    /**
     * A page moved: positionOffset is 0 while the page fills the pager and 1 once it is a whole
     * page width away.
     */
    public abstract void transformPage(@NonNull View page, float positionOffset);
}
