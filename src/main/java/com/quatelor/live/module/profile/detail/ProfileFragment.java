/*
 * Shows another user's profile from the fragment's arguments and the view model's live data.
 * initParam reads the arguments into fields and builds the page path. initViewObservable hands the
 * user and relation it was opened with to the view model, then redraws the page from each user,
 * profile, relation and loading value it publishes. The friend request button keeps a local "sent"
 * flag from the tap until an AddFriendResultEvent for this uid arrives on the bus; a success or a
 * removed friend makes it fetch the relation again.
 */
package com.quatelor.live.module.profile.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.android.im.model.IMUser;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.quatelor.live.BR;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.data.eventbus.AddFriendResultEvent;
import com.quatelor.live.data.eventbus.DeleteFriendEvent;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.response.FriendRelationResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.databinding.FragmentProfileBinding;
import com.quatelor.live.databinding.FragmentProfileInfoBinding;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quatelor.live.module.profile.ProfileMenuDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.AgeUtils;
import unnamed.CountryUtils;
import unnamed.EventBus;
import unnamed.IMHandlerManager;
import unnamed.ToastUtils;

/**
 * Another user's profile page: photos, name, age, country, about text and interests, a friend
 * request button, and the menu (report, block, ...). The subclasses load the user and add their
 * actions to the bottom views (message, video call). It is opened in the container activity with
 * one of the {@link #createBundle} argument sets.
 */
public abstract class ProfileFragment extends CommonMvvmFragment<FragmentProfileBinding, ProfileDetailViewModel> {

    /** The relation type of friends. */
    public static final int RELATION_FRIEND = 1;
    /** The relation type while the signed-in user's friend request waits for an answer. */
    public static final int RELATION_REQUESTED = 0;
    /** Message sent on the EventBus (with the uid, a Long) when the user blocked someone. */
    public static final String TOKEN_USER_BLOCKED = "token_black_user";

    /**
     * Argument keys. The uid, from, page node and source are put by every createBundle; the user
     * and relation keys are optional and read back as null when absent.
     */
    private static final String KEY_USER = "bundle_data";
    private static final String KEY_UID = "id";
    private static final String KEY_FROM = "bundle_from";
    private static final String KEY_RELATION = "bundle_relation";
    private static final String KEY_SOURCE = "source";

    /** The latest relation to the user; null until it is known. */
    protected FriendRelationResponse relation;
    /** Where a call from this page counts as started from. */
    protected ServerProtocol.LiveVideoType source = ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL;
    /** Which screen opened the page (analytics and call tracking). */
    protected int from;
    /**
     * The uid from the arguments, 0 when none was given; bus events for other users are dropped by
     * comparing against it.
     */
    protected long userId;
    /** The loaded profile; null until it arrived. */
    protected UserInfoEntity entity;

    /**
     * The IM user the opener passed, or null; it is only handed to the view model, which keeps it
     * only if it holds no user yet.
     */
    private IMUser openedWith;
    private ProfilePhotoAdapter photoAdapter;
    /**
     * True from the tap on the friend button until the result event for this user arrives, so the
     * button stays "requested" while the relation still says otherwise.
     */
    private boolean friendRequestSent;

    public ProfileFragment(String pageNode) {
        super(pageNode);
    }

    public static Bundle createBundle(IMUser user, int from, String pageNode, ServerProtocol.LiveVideoType source) {
        // A null relation means the relation key is left out and the page reads null for it.
        return createBundle(user, from, null, pageNode, source);
    }

    /** The arguments for a user whose relation the opener already knows (relation may be null). */
    public static Bundle createBundle(IMUser user, int from, FriendRelationResponse relation, String pageNode,
            ServerProtocol.LiveVideoType source) {
        // The uid comes from user, so user must not be null here.
        Bundle bundle = createBundle(user.getUid(), from, pageNode, source);
        bundle.putSerializable(KEY_USER, user);
        if (relation != null) {
            bundle.putSerializable(KEY_RELATION, relation);
        }
        return bundle;
    }

    /** The arguments for a user known only by uid. */
    public static Bundle createBundle(long uid, int from, String pageNode, ServerProtocol.LiveVideoType source) {
        // The source is stored as a Serializable, and initParam only accepts it back if it is a
        // LiveVideoType.
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_UID, uid);
        bundle.putInt(KEY_FROM, from);
        bundle.putString(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        bundle.putSerializable(KEY_SOURCE, source);
        return bundle;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_profile;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<ProfileDetailViewModel> onBindViewModel() {
        return ProfileDetailViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(requireActivity().getApplication());
    }

    @Override
    public void initParam() {
        super.initParam();
        // Missing arguments act like an empty bundle: uid 0, from 0, no user or relation, and the
        // default call source.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        userId = args.getLong(KEY_UID);
        from = args.getInt(KEY_FROM);
        openedWith = (IMUser) args.getSerializable(KEY_USER);
        relation = (FriendRelationResponse) args.getSerializable(KEY_RELATION);
        // A null or foreign value under the source key keeps MEDIA_CALL_NORMAL.
        if (args.getSerializable(KEY_SOURCE) instanceof ServerProtocol.LiveVideoType) {
            source = (ServerProtocol.LiveVideoType) args.getSerializable(KEY_SOURCE);
        }
        // The page node becomes a path from the opener's node to this class, e.g. opener "Chat"
        // gives "Chat/IMOnlineProfileFragment"; if the opener's node is empty, the path is the
        // class name alone.
        String opener = args.getString(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        pageNode = TextUtils.isEmpty(opener) ? getClass().getSimpleName() : opener + "/" + getClass().getSimpleName();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Runs before the observers are added, so their first delivery already holds the user and
        // relation the page was opened with. Because setUser only fills empty values, a view
        // rebuilt over the same view model keeps the data it had already loaded.
        mViewModel.setUser(userId, openedWith, relation);
        mViewModel.imUserInfo.observe(getViewLifecycleOwner(), this::setUserInfo);
        mViewModel.userInfo.observe(getViewLifecycleOwner(), this::showProfile);
        mViewModel.friendRelation.observe(getViewLifecycleOwner(), this::showRelation);
        mViewModel.loading.observe(getViewLifecycleOwner(), this::showLoading);
    }

    @Override
    public void initView() {
        super.initView();
        photoAdapter = new ProfilePhotoAdapter(false, this::openPhotos);
        mBinding.photoPager.setAdapter(photoAdapter);
        mBinding.photoPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPhotoIndex();
            }
        });
        mBinding.ivBack.setOnClickListener(v -> finishActivity());
        mBinding.ivMenu.setOnClickListener(this::clickMenu);
        // Retry after a failed load. The relation is checked again only while it is still unknown;
        // a relation already shown is kept.
        mBinding.tvLoadError.setOnClickListener(v -> {
            mBinding.tvLoadError.setVisibility(View.GONE);
            mViewModel.fetchUserInfo();
            if (relation == null) {
                mViewModel.checkFriendStatus();
            }
        });
        mBinding.profileInfo.tvAddFriend.setOnClickListener(v -> sendFriendRequest());
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each handler filters by userId, since these events come for every user.
        EventBus.getDefault().register(this, AddFriendResultEvent.class, AddFriendResultEvent.class, this::onAddFriendResult);
        EventBus.getDefault().register(this, DeleteFriendEvent.class, DeleteFriendEvent.class, this::onFriendRemoved);
        EventBus.getDefault().register(this, TOKEN_USER_BLOCKED, Long.class, uid -> {
            // The boxed uid is unboxed, so this compares the numbers, not the objects.
            if (uid == userId) {
                finishActivity();
            }
        });
    }

    /** Opens the menu of actions on the user (report, block, ...). */
    public void clickMenu(View v) {
        IMUser user = mViewModel.imUserInfo.getValue();
        // The menu opens only once an IM user is known; false selects the non-IM menu, which
        // IMOnlineProfileFragment replaces.
        if (user != null) {
            ProfileMenuDialog.create(user, false, relation, pageNode).show(getFragmentManager());
        }
    }

    /** Shows what an IM user tells about the user (before the full profile, and again with it). */
    public void setUserInfo(IMUser userInfo) {
        // A null value leaves the page as it was instead of clearing it.
        if (userInfo == null) {
            return;
        }
        FragmentProfileInfoBinding info = mBinding.profileInfo;
        info.tvName.setText(userInfo.getNickname());
        info.tvUserId.setText(getString(R.string.profile_user_id, userInfo.getUid()));
        // An age of 0 or less shows an empty chip; gender 0 selects one background and any other
        // value the other.
        showAgeGender(userInfo.getAge() > 0 ? String.valueOf(userInfo.getAge()) : "", userInfo.getGender());
        showCountry(userInfo.getCountry());
        info.ivVip.setVisibility(userInfo.isVip() ? View.VISIBLE : View.GONE);
        // Until the full profile arrives, the pager shows only the avatar, or nothing when it is
        // empty. Afterwards a new IM user value no longer replaces the profile's photos.
        if (entity == null) {
            List<String> avatar = new ArrayList<>();
            if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                avatar.add(userInfo.getAvatar());
            }
            showPhotos(avatar);
        }
    }

    private void showProfile(UserInfoEntity profile) {
        entity = profile;
        FragmentProfileInfoBinding info = mBinding.profileInfo;
        // When the profile has no positive age, the age is worked out from the birthday instead.
        CharSequence age = profile.getAge() > 0 ? String.valueOf(profile.getAge()) : AgeUtils.getAge(profile.getBirthday());
        showAgeGender(age, profile.getGender());
        info.tvBio.setText(TextUtils.isEmpty(profile.getIntroduce()) ? getString(R.string.profile_no_bio) : profile.getIntroduce());
        List<String> interests = profile.getInterests();
        boolean hasInterests = interests != null && !interests.isEmpty();
        info.tvInterestsTitle.setVisibility(hasInterests ? View.VISIBLE : View.GONE);
        info.tvInterests.setVisibility(hasInterests ? View.VISIBLE : View.GONE);
        // Interests are joined with a spaced dot, e.g. ["Music", "Travel"] becomes "Music  ·
        // Travel".
        info.tvInterests.setText(hasInterests ? TextUtils.join("  ·  ", interests) : "");
        List<String> photos = new ArrayList<>();
        if (profile.getImages() != null) {
            for (UserInfoEntity.Image image : profile.getImages()) {
                photos.add(image.getImage());
            }
        }
        // The avatar stands in only when the profile has no images at all.
        if (photos.isEmpty() && !TextUtils.isEmpty(profile.getAvatar())) {
            photos.add(profile.getAvatar());
        }
        showPhotos(photos);
    }

    private void showAgeGender(CharSequence age, int gender) {
        TextView chip = mBinding.profileInfo.tvAgeGender;
        chip.setText(age);
        chip.setBackgroundResource(gender == 0 ? R.drawable.icon_profile_genderm_bg : R.drawable.icon_profile_genderf_bg);
    }

    private void showCountry(String country) {
        FragmentProfileInfoBinding info = mBinding.profileInfo;
        info.tvCountry.setText(CountryUtils.getCountryNameSafety(requireContext(), country));
        info.ivCountryFlag.setImageBitmap(CountryUtils.getCountryBitmapSafety(requireContext(), country));
    }

    private void showPhotos(List<String> photos) {
        photoAdapter.setImages(photos);
        showPhotoIndex();
    }

    private void showPhotoIndex() {
        int count = photoAdapter.getCount();
        mBinding.tvPhotoIndex.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        // The position shown is 1-based: the second of three photos reads 2 of 3. The text is set
        // even when hidden, which happens with 0 or 1 photos.
        mBinding.tvPhotoIndex.setText(getString(R.string.profile_photo_index, mBinding.photoPager.getCurrentItem() + 1, count));
    }

    private void openPhotos(int position) {
        // Tapping does nothing while the pager holds no photos.
        if (photoAdapter.hasPhotos()) {
            startContainerActivity(ProfileFullFragment.class.getCanonicalName(),
                    ProfileFullFragment.createBundle(photoAdapter.getImages(), position));
        }
    }

    private void showLoading(Boolean loading) {
        // Loader and error cover the page only while no profile is shown. true shows the loader,
        // null shows the error, and false shows neither, so a failure after a profile loaded does
        // not hide it.
        boolean shown = entity == null;
        mBinding.loadingView.setVisibility(shown && Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
        mBinding.tvLoadError.setVisibility(shown && loading == null ? View.VISIBLE : View.GONE);
    }

    // The friend request button: for users who are not friends yet, and not for oneself; it waits
    // as "requested" while a request of the signed-in user is open.
    private void showRelation(FriendRelationResponse response) {
        relation = response;
        TextView button = mBinding.profileInfo.tvAddFriend;
        // The button is hidden while the relation is unknown, for friends, and on one's own
        // profile.
        boolean canRequest = response != null && response.getType() != RELATION_FRIEND
                && userId != IMHandlerManager.getInstance().getUserId();
        // && binds before ||: requested when a request was sent from this page, or when a known
        // relation has the requested type.
        boolean requested = friendRequestSent || response != null && response.getType() == RELATION_REQUESTED;
        button.setVisibility(canRequest ? View.VISIBLE : View.GONE);
        button.setEnabled(!requested);
        button.setText(requested ? R.string.profile_friend_requested : R.string.profile_add_friend);
    }

    private void sendFriendRequest() {
        // The flag is set and the button redrawn before the request goes out, so it is disabled at
        // once and cannot be tapped again meanwhile.
        friendRequestSent = true;
        showRelation(relation);
        mViewModel.addFriend();
    }

    private void onAddFriendResult(AddFriendResultEvent event) {
        if (event.getUid() != userId) {
            return;
        }
        // Cleared before either branch, so the button follows the relation again from here on.
        friendRequestSent = false;
        if (event.isSuccess()) {
            // On success the button is redrawn from the server's fresh relation when it arrives.
            // On failure it is restored from the last known relation and a toast is shown.
            mViewModel.checkFriendStatus();
        } else {
            showRelation(relation);
            ToastUtils.showShort(getString(R.string.profile_add_friend_failed));
        }
    }

    private void onFriendRemoved(DeleteFriendEvent event) {
        if (event.getDeleteFriendUid() != userId) {
            return;
        }
        if (event.isSuccess()) {
            mViewModel.checkFriendStatus();
        } else if (isResumed()) {
            ToastUtils.showShort(getString(R.string.profile_remove_friend_failed));
        }
    }
}
