package com.common.architecture.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.EventBus;

/**
 * Base of the app's bottom-sheet dialogs. The content is the layout {@link #getResId()};
 * initParam gets the arguments in onCreate and bindData runs once the content view exists.
 */
public abstract class BaseBottomDialogFragment extends BottomSheetDialogFragment {

    protected String pageNode;
    protected AppCompatActivity mActivity;
    protected DialogActionListener dialogActionListener;
    private DialogInterface.OnDismissListener mOnDismissListener;

    public BaseBottomDialogFragment(String pageNode) {
        this.pageNode = pageNode;
    }

    public abstract int getResId();

    /** Fills the dialog once its content view exists. */
    public abstract void bindData();

    /** Reads the arguments; called in onCreate when there are any. */
    public void initParam(Bundle bundle) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initParam(getArguments());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindData();
    }

    /** Full-width window at the bottom of the screen. */
    public void setDialogSize(Dialog dialog) {
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window == null) {
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    public BaseBottomDialogFragment setOnDisMissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    public BaseBottomDialogFragment setDialogActionListener(DialogActionListener listener) {
        dialogActionListener = listener;
        return this;
    }

    /** Shows the dialog unless the manager's state is already saved. */
    public void show(FragmentManager manager) {
        if (manager.isStateSaved() || isAdded()) {
            return;
        }
        show(manager, getClass().getName());
    }

    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /** Confirm / cancel choice of the dialog. */
    public interface DialogActionListener {
        void confirm();

        void cancel();
    }
}
