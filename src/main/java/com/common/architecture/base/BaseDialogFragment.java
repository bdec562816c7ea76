package com.common.architecture.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import unnamed.EventBus;

/**
 * Base of the app's centred dialogs. The content is the layout {@link #initContentView()}; once it
 * is created the hooks run in the order initView, initListener, initData (initParam runs in
 * onCreate). The setters size and style the window, which is applied in {@link #setDialogSize()}
 * when the dialog starts.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected String pageNode;
    protected AppCompatActivity mActivity;
    protected int animStyle;
    protected DialogConfirmListener dialogConfirmListener;
    protected DialogDismissListener dialogDismissListener;
    private int mWidth;
    private int mHeight;
    private float mDimAmount = -1f;
    private boolean mTransparent;
    private boolean mCanceledOnTouchOutside = true;

    public BaseDialogFragment(String pageNode) {
        this.pageNode = pageNode;
    }

    public abstract int initContentView();

    /** Name under which the dialog is shown and tracked. */
    public abstract String getClassName();

    /** A builder for the dialog, or null for a plain dialog holding the content layout. */
    public abstract AlertDialog.Builder getDialogBuilder();

    public void initParam() {
    }

    public void initView(View view) {
    }

    public void initListener() {
    }

    public void initData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = getDialogBuilder();
        Dialog dialog = builder != null ? builder.create() : super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(initContentView(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListener();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogSize();
    }

    /** Applies the width, height, dim amount, animation and transparent background to the window. */
    public void setDialogSize() {
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window == null) {
            return;
        }
        if (mTransparent) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        if (mWidth != 0) {
            lp.width = mWidth;
        }
        if (mHeight != 0) {
            lp.height = mHeight;
        }
        if (mDimAmount >= 0) {
            lp.dimAmount = mDimAmount;
        }
        window.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dialogDismissListener != null) {
            dialogDismissListener.onDismiss(this);
        }
    }

    /** Shows the dialog under {@link #getClassName()} unless the activity is going away or state is saved. */
    public void showDialog(Activity activity, FragmentManager manager) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()
                || manager.isStateSaved() || isAdded()) {
            return;
        }
        show(manager, getClassName());
    }

    public void show(FragmentManager manager) {
        show(manager, getClassName());
    }

    public void dismissDialog() {
        if (getDialog() != null) {
            dismissAllowingStateLoss();
        }
    }

    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    /** Window width in pixels (or a LayoutParams constant). */
    public void setWidth(int width) {
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
    }

    /** A transparent window background, so the layout draws its own. */
    public void setTransparent(boolean transparent) {
        mTransparent = transparent;
    }

    public void setIsCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void setIsCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    public void setDialogConfirmListener(DialogConfirmListener listener) {
        dialogConfirmListener = listener;
    }

    public void setDialogDismissListener(DialogDismissListener listener) {
        dialogDismissListener = listener;
    }

    /** The user confirmed the dialog. */
    public interface DialogConfirmListener {
        void onConfirm(DialogFragment dialog);
    }

    /** The dialog was dismissed. */
    public interface DialogDismissListener {
        void onDismiss(DialogFragment dialog);
    }
}
