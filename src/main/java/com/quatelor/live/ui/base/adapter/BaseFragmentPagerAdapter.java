/*
 * Adds nothing to BaseFragmentAdapter: only the page on screen is resumed, and a position past the
 * titles list gets a null title.
 */
package com.quatelor.live.ui.base.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The name some pages use for {@link BaseFragmentAdapter}.
 */
public class BaseFragmentPagerAdapter extends BaseFragmentAdapter {

    public BaseFragmentPagerAdapter(@NonNull FragmentManager fm, @NonNull List<Fragment> fragments,
            @Nullable List<String> titles) {
        super(fm, fragments, titles);
    }
}
