package com.quatelor.live.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import org.robolectric.RuntimeEnvironment;

import com.quatelor.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void staticInflateBindsFieldsToTheLayoutViews() {
        ItemMatchImageBinding binding = ItemMatchImageBinding.inflate(inflater);
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.image), binding.image);
        assertSame(root.findViewById(R.id.progress), binding.progress);
        // the binding is kept on its root, so binding the view again finds it
        assertSame(binding, DataBindingUtil.bind(root));

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        FragmentQuickMatchHistoryBinding history = FragmentQuickMatchHistoryBinding.inflate(inflater, parent, true);
        assertSame(parent.getChildAt(0), history.getRoot());
        assertSame(parent.findViewById(R.id.viewPager), history.viewPager);
        assertSame(parent.findViewById(R.id.liveTab), history.liveTab);
    }

    @Test
    public void aViewFromAnotherLayoutIsRefused() {
        View other = inflater.inflate(R.layout.item_match_message, null);
        assertThrows(IllegalArgumentException.class, () -> ItemMatchImageBinding.bind(other));
    }
}
