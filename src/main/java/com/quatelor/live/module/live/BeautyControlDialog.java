/*
 * Shows two sliders in a bottom sheet that mirror and edit the renderer's smoothing and whitening
 * levels. setFuRenderer must supply the renderer before the view is bound, because bindData reads
 * the renderer's current levels to place the sliders and then writes each slider change back to
 * it.
 */
package com.quatelor.live.module.live;

import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.quatelor.live.R;
import com.quatelor.live.databinding.DialogBeautyControlBinding;

import unnamed.FURenderer;

/**
 * The beauty settings of the camera picture: skin smoothing and whitening, set on the renderer
 * as the sliders move.
 */
public class BeautyControlDialog extends BaseBottomDialogFragment {
    /**
     * Set by the caller; this dialog only reads and sets two levels on it.
     */
    private FURenderer mFuRenderer;

    public BeautyControlDialog(String pageNode) {
        super(pageNode);
    }

    public BeautyControlDialog setFuRenderer(FURenderer renderer) {
        mFuRenderer = renderer;
        return this;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_beauty_control;
    }

    @Override
    public void bindData() {
        DialogBeautyControlBinding binding = DataBindingUtil.bind(requireView());
        // Levels are fractions scaled to slider steps. A blur level of 0.349 gives 34.9, and
        // Math.round makes it 35 instead of truncating to 34.
        binding.sbSmooth.setProgress(Math.round(mFuRenderer.getBlurLevel() * 100));
        binding.sbWhiten.setProgress(Math.round(mFuRenderer.getColorLevel() * 100));
        // The listeners are attached only after the initial setProgress calls, so placing the
        // sliders does not write a rounded value back to the renderer.
        binding.sbSmooth.setOnSeekBarChangeListener(new LevelListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This is the inverse of the scaling above: progress 70 sets 0.7. It runs on every
                // progress change, so the picture follows the drag and not only its release.
                mFuRenderer.setBlurLevel(progress / 100f);
            }
        });
        binding.sbWhiten.setOnSeekBarChangeListener(new LevelListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mFuRenderer.setColorLevel(progress / 100f);
            }
        });
    }

    /**
     * Empty touch callbacks, so each slider listener only has to implement onProgressChanged.
     */
    private abstract static class LevelListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
