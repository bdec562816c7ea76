/*
 * Maps the single layout dialog_push_diamond to its generated binding class,
 * DialogPushDiamondBindingImpl. Any other layout id or tag gets null or 0, which tells the caller
 * this mapper does not handle it.
 */
package com.quatelor.live.module.lrpush;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatelor.live.R;
import com.quatelor.live.databinding.DialogPushDiamondBindingImpl;

/**
 * Binding mapper of the push popups, whose layout the app's mapper does not list: the diamond
 * offer's dialog_push_diamond.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The tag the inflated root must carry; getLayoutId maps the same string back to the layout
     * id.
     */
    private static final String TAG = "layout/dialog_push_diamond_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.dialog_push_diamond) {
            return null;
        }
        // A root with any other tag, including no tag, fails here with IllegalArgumentException
        // instead of binding the wrong views.
        if (!TAG.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for dialog_push_diamond is invalid. Received: " + view.getTag());
        }
        return new DialogPushDiamondBindingImpl(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root layouts are not mapped; the answer is null for every id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG.equals(tag) ? R.layout.dialog_push_diamond : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR id names are provided; every id gives null.
        return null;
    }
}
