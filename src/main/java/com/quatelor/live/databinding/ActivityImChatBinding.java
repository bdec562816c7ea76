/*
 * Declares the public shape of the chat-screen binding: one final field per mapped view, a
 * bindable view-model slot, and static factories. The generated subclass passes each view into the
 * constructor in a fixed parameter order, so this field list and the subclass's argument list must
 * change together. Every inflate and bind overload ends in a ViewDataBinding call with the same
 * numeric constant. The non-deprecated overloads only add the default component from
 * DataBindingUtil.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatelor.live.module.chat.IMChatViewModel;
import com.quatelor.live.module.im.voice.VoiceRecorderView;
import com.quatelor.live.module.im.widget.input.InputView;
import com.quatelor.live.module.im.widget.message.MessageList;
import com.quatelor.live.ui.widget.AvatarWithFrame;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public abstract class ActivityImChatBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout addFriendGuide;
    @NonNull
    public final ImageView back;
    @NonNull
    public final Banner banner;
    @NonNull
    public final CardView cardBanner;
    @NonNull
    public final CircleIndicator circleIndicator;
    @NonNull
    public final ConstraintLayout clBanner;
    @NonNull
    public final ConstraintLayout clParent;
    @NonNull
    public final FrameLayout commonGift;
    @NonNull
    public final FrameLayout deleteProgress;
    @NonNull
    public final ConstraintLayout friendRequestContent;
    @NonNull
    public final ConstraintLayout friendRequestLayout;
    @NonNull
    public final InputView inputView;
    @NonNull
    public final ImageView ivAccept;
    @NonNull
    public final AvatarWithFrame ivAvatar;
    @NonNull
    public final ImageView ivDeny;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final MessageList msgList;
    @NonNull
    public final LinearLayout nameContainer;
    @NonNull
    public final FrameLayout questionWrapper;
    @NonNull
    public final VoiceRecorderView recorderView;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    @NonNull
    public final TextView tvAddFriend;
    @NonNull
    public final TextView tvAddFriendAction;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRequestDate;
    @NonNull
    public final TextView tvRequestTitle;
    /**
     * Written through the subclass's setVm and read by getVm and executeBindings. It stays null
     * until a view model is set.
     */
    @Bindable
    public IMChatViewModel mVm;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. Each view argument
     * is stored as given, in the order the subclass casts it from its slot array.
     */
    public ActivityImChatBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout addFriendGuide, ImageView back
            , Banner banner, CardView cardBanner, CircleIndicator circleIndicator, ConstraintLayout clBanner
            , ConstraintLayout clParent, FrameLayout commonGift, FrameLayout deleteProgress, ConstraintLayout friendRequestContent
            , ConstraintLayout friendRequestLayout, InputView inputView, ImageView ivAccept, AvatarWithFrame ivAvatar
            , ImageView ivDeny, ImageView ivMore, MessageList msgList, LinearLayout nameContainer
            , FrameLayout questionWrapper, VoiceRecorderView recorderView, View statusBarView, ConstraintLayout toolbarLayout
            , TextView tvAddFriend, TextView tvAddFriendAction, TextView tvDate, TextView tvName
            , TextView tvRequestDate, TextView tvRequestTitle) {
        // The base class is set up before any view field is assigned, and no view is checked for
        // null here.
        super(_bindingComponent, _root, _localFieldCount);
        this.addFriendGuide = addFriendGuide;
        this.back = back;
        this.banner = banner;
        this.cardBanner = cardBanner;
        this.circleIndicator = circleIndicator;
        this.clBanner = clBanner;
        this.clParent = clParent;
        this.commonGift = commonGift;
        this.deleteProgress = deleteProgress;
        this.friendRequestContent = friendRequestContent;
        this.friendRequestLayout = friendRequestLayout;
        this.inputView = inputView;
        this.ivAccept = ivAccept;
        this.ivAvatar = ivAvatar;
        this.ivDeny = ivDeny;
        this.ivMore = ivMore;
        this.msgList = msgList;
        this.nameContainer = nameContainer;
        this.questionWrapper = questionWrapper;
        this.recorderView = recorderView;
        this.statusBarView = statusBarView;
        this.toolbarLayout = toolbarLayout;
        this.tvAddFriend = tvAddFriend;
        this.tvAddFriendAction = tvAddFriendAction;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvRequestDate = tvRequestDate;
        this.tvRequestTitle = tvRequestTitle;
    }

    /**
     * The subclass sets a dirty bit here and requests a rebind, so the click command on the back
     * view is reapplied.
     */
    public abstract void setVm(@Nullable com.quatelor.live.module.chat.IMChatViewModel Vm);

    @Nullable
    public com.quatelor.live.module.chat.IMChatViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityImChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default component. Per LayoutInflater, the inflated view
        // is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the view is inflated detached and is never attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This constant must stay equal to the one in bind, so that a view inflated here can later
        // be bound by the same class.
        return ViewDataBinding.inflateInternal(inflater, 2131492894, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityImChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, 2131492894, null, false, component);
    }

    public static ActivityImChatBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one, again using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImChatBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same constant as both inflateInternal calls.
        return ViewDataBinding.bind(component, view, 2131492894);
    }
}
