/*
 * Loads a conversation's messages one page at a time on a worker thread and publishes them to the
 * UI through LiveData. loadChatList stores the conversation id, marks it as the current chat with
 * the IM handler, and requests the first page with message id 0. loadNextPage moves the load off
 * the main thread, and the result is posted back through the main handler before it is shown.
 * Messages still marked as sending when loaded are shown as failed instead.
 */
package com.quatelor.live.module.message;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.message.ChatStatus;
import com.android.im.model.newmsg.IMMessage;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.IMHandlerManager;
import unnamed.MessageExtensionManager;
import unnamed.ThreadHandlerManager;
import unnamed.WorkThreadExecutor;

public class OfficialMessageViewModel extends CommonViewModel<DataRepository> {
    private long convId;
    /**
     * Starts at -1 until the first page arrives; after that, showMessages sets it to 1 or 0.
     */
    public MutableLiveData<Integer> hasMore = new MutableLiveData<>(-1);
    public MutableLiveData<List<IMMessage>> data = new MutableLiveData<>();

    public OfficialMessageViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application, dataRepository);
    }

    public OfficialMessageViewModel(@NonNull Application application) {
        super(application);
    }

    private void showMessages(List messages) {
        // An empty page leaves data unchanged, so observers keep the list they already have, while
        // hasMore still becomes 0.
        if (CollectionUtils.notEmptyCollection(messages)) {
            data.setValue(messages);
        }
        // a full page of 20 means more messages may follow
        hasMore.setValue(messages.size() >= 20 ? 1 : 0);
    }

    private void loadMessagesInBackground(long messageId) {
        List result = MessageExtensionManager.getInstance()
                .loadChatList(this.convId, messageId);
        for (IMMessage message : (List<IMMessage>) result) {
            if (message.status == ChatStatus.SENDING) {
                //重置消息发送状态为失败
                message.status = ChatStatus.SEND_FAIL;
            }
        }
        // The result is posted to the main handler because LiveData.setValue must be called on the
        // main thread.
        ThreadHandlerManager.getInstance().mainHandler().post(() -> showMessages(result));
    }

    public void loadChatList(long convId) {
        this.convId = convId;
        IMHandlerManager.getInstance()
                .setCurrentChattingId(this.convId);
        loadNextPage(0);
    }

    /**
     * messageId is the position passed to MessageExtensionManager.loadChatList; loadChatList uses
     * 0 for the first page.
     */
    public void loadNextPage(long messageId) {
        WorkThreadExecutor.getInstance().execWorkTask(() -> loadMessagesInBackground(messageId));
    }
}
