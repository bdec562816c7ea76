/*
 * Holds the signed-in user's profile and editable on-screen copies of its nickname, gender,
 * birthday and about text, and recomputes `changed` after every setter and every server answer.
 * `loadProfile` shows the cached user and then fetches the server's copy. `save` sends only the
 * fields that differ from `profile` as a JSON body. Adding, replacing, deleting or reordering a
 * photo marks a busy slot and, on success, re-reads the whole profile. Every accepted profile goes
 * through `keep`, which stores it with the cached access token, refreshes the IM user if one is
 * set, and either resets the screen values or leaves the edits in place.
 */
package com.quatelor.live.module.profile.edit;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.google.gson.JsonObject;
import com.quatelor.live.R;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.eventbus.FetchUserInfoWithActionEvent;
import com.quatelor.live.data.eventbus.UpdateAvatarEvent;
import com.quatelor.live.data.im.IMUserFactory;
import com.quatelor.live.data.source.http.response.ImageOrderResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import unnamed.Call;
import unnamed.EventBus;
import unnamed.HttpCallback;
import unnamed.IMHandlerManager;

/**
 * Editing one's own profile. Nickname, gender, birthday and about text are edited here and sent
 * together by {@link #save()}; photos are sent as soon as they change. Every answer
 * of the server is kept as the signed-in user's profile.
 */
public class EditProfileViewModel extends CommonViewModel<DataRepository> {

    /**
     * Content type for the JSON bodies built by `save` and `setAvatar`.
     */
    private static final MediaType JSON = MediaType.parse("application/json");

    /** The profile as the server last described it. */
    public final MutableLiveData<UserInfoEntity> profile = new MutableLiveData<>();
    /** The values on screen: the profile's, or the user's edits of them. */
    public final MutableLiveData<String> nickname = new MutableLiveData<>();
    /**
     * Gender as shown; a null value counts as unchanged in both `save` and `updateChanged`.
     */
    public final MutableLiveData<Integer> gender = new MutableLiveData<>();
    /** yyyy-MM-dd, or null when not given. */
    public final MutableLiveData<String> birthday = new MutableLiveData<>();
    public final MutableLiveData<String> introduce = new MutableLiveData<>();
    /** Whether the values on screen differ from the profile. */
    public final MutableLiveData<Boolean> changed = new MutableLiveData<>(false);
    /**
     * True while the request from `save` is out; `save` returns at once while it is true, so a
     * second tap sends nothing.
     */
    public final MutableLiveData<Boolean> saving = new MutableLiveData<>(false);
    /** The photo slot waiting for the server, or -1 for none. */
    public final MutableLiveData<Integer> uploadingSlot = new MutableLiveData<>(-1);
    /** Fired once the edits are saved. */
    public final SingleLiveEvent<Void> saved = new SingleLiveEvent<>();
    /** A message (string resource) to show to the user. */
    public final SingleLiveEvent<Integer> message = new SingleLiveEvent<>();

    public EditProfileViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /** Shows the cached profile, then the server's. */
    public void loadProfile() {
        UserInfoEntity cached = getUserInfo();
        // The cached user is shown only while `profile` is still empty, so calling this again
        // later does not wipe what is on screen. The server's answer still passes through `keep`.
        if (cached != null && profile.getValue() == null) {
            showProfile(cached);
        }
        // With no cached user the request asks for uid 0.
        mModel.getUserInfo("V1", cached != null ? cached.getUid() : 0).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                        if (response.isOk()) {
                            // Passes `replaceEdits` false, so anything the user typed while the
                            // request was out stays on screen and only `changed` is recomputed.
                            keep(response.getData(), false);
                        } else {
                            message.setValue(R.string.profile_edit_load_failed);
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<UserInfoEntity>> call, HttpError error) {
                        super.onError(call, error);
                        message.setValue(R.string.profile_edit_load_failed);
                    }
                });
    }

    public void setNickname(String value) {
        // The value must not be null, because it is trimmed here; an all-blank nickname becomes ""
        // and is then refused by `save`.
        nickname.setValue(value.trim());
        updateChanged();
    }

    public void setGender(int value) {
        gender.setValue(value);
        updateChanged();
    }

    public void setBirthday(String value) {
        // Not trimmed, and null is accepted; `updateChanged` counts null against a set birthday as
        // a change.
        birthday.setValue(value);
        updateChanged();
    }

    public void setIntroduce(String value) {
        introduce.setValue(value.trim());
        updateChanged();
    }

    /** Sends the edited values; a changed gender is announced to the app once it is saved. */
    public void save() {
        UserInfoEntity current = profile.getValue();
        // Nothing is sent before a profile has arrived, or while an earlier save is still out.
        if (current == null || Boolean.TRUE.equals(saving.getValue())) {
            return;
        }
        // Null or "" is refused with a message; setNickname has already trimmed spaces away.
        if (TextUtils.isEmpty(nickname.getValue())) {
            message.setValue(R.string.profile_edit_nickname_empty);
            return;
        }
        // Only the fields that differ are added. For example, with profile nickname "Ann" and
        // about text null, and screen values "Ann" and "hi", the body is {"introduce":"hi"}. With
        // no differences, "{}" is still sent.
        JsonObject info = new JsonObject();
        if (!Objects.equals(nickname.getValue(), current.getNickname())) {
            info.addProperty("nickname", nickname.getValue());
        }
        // Kept in a final local so the callback knows, after the answer, whether gender was part
        // of this save.
        boolean genderChanged = gender.getValue() != null && gender.getValue() != current.getGender();
        if (genderChanged) {
            info.addProperty("gender", gender.getValue());
        }
        // A null birthday is never added to the body.
        if (birthday.getValue() != null && !birthday.getValue().equals(current.getBirthday())) {
            info.addProperty("birthday", birthday.getValue());
        }
        // The profile's about text goes through `text()`, so a null on the server and "" on screen
        // count as equal.
        if (!Objects.equals(introduce.getValue(), text(current.getIntroduce()))) {
            info.addProperty("introduce", introduce.getValue());
        }
        saving.setValue(true);
        mModel.updateUserInfo("V1", RequestBody.create(JSON, info.toString()), null).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                        // Cleared before the status is checked, so every answer, good or bad, lets
                        // the user save again.
                        saving.setValue(false);
                        if (!response.isOk()) {
                            message.setValue(R.string.profile_edit_save_failed);
                            return;
                        }
                        // Passes `replaceEdits` true: the screen takes the server's values, so
                        // `changed` falls back to false.
                        keep(response.getData(), true);
                        if (genderChanged) {
                            // The event is sent only when this save included a new gender.
                            EventBus.getDefault().send(new FetchUserInfoWithActionEvent(0), FetchUserInfoWithActionEvent.class);
                        }
                        message.setValue(R.string.profile_edit_saved);
                        saved.call();
                    }

                    @Override
                    public void onError(Call<BaseResponse<UserInfoEntity>> call, HttpError error) {
                        super.onError(call, error);
                        saving.setValue(false);
                        message.setValue(R.string.profile_edit_save_failed);
                    }
                });
    }

    // ---- photos ----

    /** Adds the photo in the slot (the next free one). */
    public void addPhoto(int slot, File file) {
        // The slot only tells the grid where to show progress; the request itself carries just the
        // file.
        photoRequest(slot, mModel.uploadImage("V1", filePart(file)));
    }

    public void replacePhoto(int slot, int imageId, File file) {
        photoRequest(slot, mModel.updatePhotoImage("V1", filePart(file), imageId));
    }

    public void deletePhoto(int slot, int imageId) {
        photoRequest(slot, mModel.deleteImage("V1", imageId));
    }

    /** Moves the photo to the front, which makes it the avatar. */
    public void setAvatar(int slot, int imageId) {
        // Builds the new order with the chosen id first and the rest kept in their current order.
        // For example, photos 5, 7, 9 with imageId 9 give "9,5,7".
        List<String> order = new ArrayList<>();
        order.add(String.valueOf(imageId));
        for (UserInfoEntity.Image image : photos()) {
            if (image.getId() != imageId) {
                order.add(String.valueOf(image.getId()));
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("imageIds", TextUtils.join(",", order));
        Call<BaseResponse<ImageOrderResponse>> call = mModel.updateImageOrder("V1", RequestBody.create(JSON, body.toString()));
        photoRequest(slot, call);
    }

    public List<UserInfoEntity.Image> photos() {
        UserInfoEntity current = profile.getValue();
        // Returns a new empty list when there is no profile yet or it has no images.
        return current == null || current.getImages() == null ? new ArrayList<>() : current.getImages();
    }

    // The photos are read back with the profile after each change.
    private <T> void photoRequest(int slot, Call<BaseResponse<T>> call) {
        // Set before the request, and on success kept until `reloadProfile` answers, so the grid
        // stays busy across both calls.
        uploadingSlot.setValue(slot);
        call.bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<T>>() {
            @Override
            public void onSuccess(Call<BaseResponse<T>> c, BaseResponse<T> response) {
                // Success is judged with `isSuccess()` here, because T differs between the four
                // photo calls.
                if (!response.isSuccess()) {
                    uploadingSlot.setValue(-1);
                    message.setValue(R.string.profile_edit_photo_failed);
                    return;
                }
                // The changed photos are read back through a fresh profile, not from this answer's
                // body.
                reloadProfile();
            }

            @Override
            public void onError(Call<BaseResponse<T>> c, HttpError error) {
                super.onError(c, error);
                uploadingSlot.setValue(-1);
                message.setValue(R.string.profile_edit_photo_failed);
            }
        });
    }

    private void reloadProfile() {
        // The avatar from before the change is captured so it can be compared with the reloaded
        // one.
        String avatar = profile.getValue() != null ? profile.getValue().getAvatar() : null;
        // Needs a cached signed-in user, because its uid is read without a null check.
        mModel.getUserInfo("V1", getUserInfo().getUid()).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                        // The busy slot is cleared on every answer, whatever its status.
                        uploadingSlot.setValue(-1);
                        if (response.isOk()) {
                            keep(response.getData(), false);
                            // `UpdateAvatarEvent` is sent only when the avatar URL differs from
                            // the one captured before the reload.
                            if (!Objects.equals(avatar, response.getData().getAvatar())) {
                                EventBus.getDefault().send(new UpdateAvatarEvent(isVipUser()), UpdateAvatarEvent.class);
                            }
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<UserInfoEntity>> call, HttpError error) {
                        super.onError(call, error);
                        uploadingSlot.setValue(-1);
                    }
                });
    }

    private static MultipartBody.Part filePart(File file) {
        return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }

    // ---- the profile ----

    // Keeps the server's profile as the signed-in user (with the session token the cached one has)
    // and in IM. Values the user is editing stay as edited unless replaceEdits.
    private void keep(UserInfoEntity fresh, boolean replaceEdits) {
        UserInfoEntity cached = getUserInfo();
        if (cached != null) {
            // The server's profile replaces the stored one, so the cached session token is copied
            // onto it first.
            fresh.setAccessToken(cached.getAccessToken());
        }
        mModel.saveUserInfo(fresh);
        // IM's copy is replaced only when an IM user is already set.
        if (IMHandlerManager.getInstance().getUser() != null) {
            IMHandlerManager.getInstance().setUser(IMUserFactory.createIMUser(fresh));
        }
        // Screen values are reset when the caller asks for it or when nothing is edited. Otherwise
        // only `profile` moves, and `changed` is measured against the new values.
        if (replaceEdits || !Boolean.TRUE.equals(changed.getValue())) {
            showProfile(fresh);
        } else {
            profile.setValue(fresh);
            updateChanged();
        }
    }

    private void showProfile(UserInfoEntity user) {
        profile.setValue(user);
        nickname.setValue(user.getNickname());
        gender.setValue(user.getGender());
        birthday.setValue(user.getBirthday());
        // A null about text is shown as "" to match the comparisons in `save` and `updateChanged`.
        introduce.setValue(text(user.getIntroduce()));
        updateChanged();
    }

    private void updateChanged() {
        UserInfoEntity current = profile.getValue();
        // False with no profile. For example, profile nickname "Ann" with "Anna" on screen gives
        // true, and setting it back to "Ann" gives false again.
        changed.setValue(current != null && (!Objects.equals(nickname.getValue(), current.getNickname())
                || gender.getValue() != null && gender.getValue() != current.getGender()
                || !Objects.equals(birthday.getValue(), current.getBirthday())
                || !Objects.equals(introduce.getValue(), text(current.getIntroduce()))));
    }

    private static String text(String s) {
        // Maps null to "", so about texts compare equal whether absent or empty.
        return s == null ? "" : s;
    }
}
