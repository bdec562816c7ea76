/*
 * Adds match-history recording to the shared living view model. insertVideoCallHistory reads the
 * matched user on the calling thread and hands the save to ThreadUtils. The save inserts a history
 * row and calls addHistoryGuide(1) only when the peer's conversation is missing or not marked as a
 * friend.
 */
package com.quatelor.live.module.match.videocall;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.db.database.AppRoomDatabase;
import com.quatelor.live.data.db.entity.VideoCallHistory;
import com.quatelor.live.data.im.IMLiveUserWrapper;

import unnamed.Conversation;
import unnamed.ThreadUtils;
import unnamed.UnreadMessageManager;

public class VideoCallViewModel extends VideoLivingViewModel {

    public VideoCallViewModel(@NonNull Application application) {
        super(application);
    }

    public VideoCallViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    private void saveVideoCallHistory(IMLiveUserWrapper user, boolean isUserCall) {
        Conversation conversation = UnreadMessageManager.getInstance().queryConversationByConId(user.getImUser().getUid());
        // only record history for users who are not friends yet
        if (conversation == null || conversation.getFriend() != 1) {
            AppRoomDatabase.getDatabase().videoCallHistoryDao().insert(
                    VideoCallHistory.createVideoCallHistory(user.getImUser(), isUserCall));
            mModel.addHistoryGuide(1);
        }
    }

    public void insertVideoCallHistory(boolean isUserCall) {
        // Returns quietly when no matched user is loaded. The user is captured before queuing, so
        // the task uses the value current at call time.
        IMLiveUserWrapper user = matchUserInfoEntity.getValue();
        if (user == null) {
            return;
        }
        ThreadUtils.execute(() -> {
            saveVideoCallHistory(user, isUserCall);
        });
    }
}
