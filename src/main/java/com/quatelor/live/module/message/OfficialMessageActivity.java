/*
 * Shows an official message conversation as a bottom-anchored list that pages older messages in
 * from the top. startOfficialActivity packs the conversation id, source and location into extras,
 * which initParam and initData read. initData starts the first load and registers for live IM
 * messages, and onDestroy unregisters. History pages from the view model's data are prepended, and
 * hasMore ends or re-enables up-fetching; live messages for this conversation are appended. Guide
 * messages are routed through DeepLinkRouter on tap, and report click events and once-per-message
 * show events with task and event ids parsed from their extra JSON.
 */
package com.quatelor.live.module.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.message.ChatStatus;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgExtensionData;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.android.im.model.notify.SysNotifyType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.databinding.FragmentOfficialMessageBinding;
import com.quatelor.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.safedk.android.utils.Logger;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsUtils;
import unnamed.CollectionUtils;
import unnamed.DeepLinkRouter;
import unnamed.IMHandlerManager;
import unnamed.ImNotificationUtils;
import unnamed.ItemClickListener;
import unnamed.MapTypeToken;
import unnamed.MessageHandler;
import unnamed.StatusBarConfig;
import unnamed.TimeManager;
import unnamed.ToastUtils;
import unnamed.UpFetchListener;
import unnamed.UpFetchModule;

public class OfficialMessageActivity
    extends CommonMvvmActivity<FragmentOfficialMessageBinding, OfficialMessageViewModel>
    implements MessageHandler, ItemClickListener, UpFetchListener {
  private IMOfficialMessageAdapter adapter;
  /**
   * Stays -1 when the launching intent carries no id.
   */
  private long convId = -1;
  private String from;
  private String location;

  @Override public int initContentView() {
    return R.layout.fragment_official_message;
  }

  @Override public int initVariableId() {
    return 4;
  }

  private void onBackClicked(View view) {
    onBackPressed();
  }

  private void onFacebookClicked(View view) {
    clickFacebook();
  }

  /**
   * Negative values are ignored; any value of 0 or more ends the fetching state, and only 0
   * re-enables up-fetch.
   */
  private void onHasMoreChanged(Integer hasMore) {
    if (hasMore >= 0) {
      UpFetchModule module = adapter.getUpFetchModule();
      if (module != null) {
        module.setUpFetching(false);
        if (hasMore == 0) {
          module.setUpFetchEnable(true);
        }
      }
    }
  }

  /**
   * Pages hold older messages, so they go to the top; the list scrolls to the bottom only for the
   * first page, when it was empty. A null list clears the adapter data.
   */
  private void onMessageListChanged(List<IMMessage> messages) {
    if (messages != null) {
      final boolean empty = adapter.getData().isEmpty();
      adapter.addData(0, messages);
      if (empty) {
        scrollToLast();
      }
    } else {
      adapter.getData().clear();
    }
  }

  @Override public void initData() {
    super.initData();
    Bundle data = getIntent().getExtras();
    if (data != null) {
      convId = data.getLong("bundle_data", -1);
    }
    mViewModel.loadChatList(convId);
    // Registers for live messages, delivered to onMessagesReceived until onDestroy removes this
    // handler.
    IMHandlerManager.getInstance().addMessageHandler(this);

    initAdapter();
    mBinding.ivBack.setOnClickListener(this::onBackClicked);
    mBinding.tvContactFacebook.setOnClickListener(this::onFacebookClicked);
  }

  @Override public void initParam() {
    super.initParam();
    Bundle args = getIntent().getExtras();
    if (args != null) {
      convId = args.getLong("bundle_data", -1);
      from = args.getString("bundle_from", "");
      location = args.getString("bundle_kind", "");
    }
  }

  @Override public void initViewObservable() {
    super.initViewObservable();
    mViewModel.hasMore.observe(this, this::onHasMoreChanged);
    mViewModel.data.observe(this, this::onMessageListChanged);
  }

  @Override public Class<OfficialMessageViewModel> onBindViewModel() {
    return OfficialMessageViewModel.class;
  }

  @Override public ViewModelProvider.Factory onBindViewModelFactory() {
    return AppViewModelFactory.getInstance(getApplication());
  }

  @Override public void onDestroy() {
    super.onDestroy();
    IMHandlerManager.getInstance().removeMessageHandler(this);
  }

  @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    IMMessage msg = this.adapter.getItem(position);
    if (msg != null) {
      MsgExtensionData ed = msg.extensionData;
      if (ed instanceof MsgGuideEntity) {
        MsgGuideEntity guide = (MsgGuideEntity) ed;
        // GEM_GOLD_1 and GEM_GOLD_2 are diamond rewards and get an expiry check; every other guide
        // type is routed directly with an empty message id.
        if (guide.type != SysNotifyType.GEM_GOLD_1.value()
            && guide.type != SysNotifyType.GEM_GOLD_2.value()) {
          DeepLinkRouter.get()
              .handleMessage(OfficialMessageActivity.this,
                  guide.link,
                  guide.type,
                  location,
                  "",
                  msg);
        } else if ((guide.expireTime != -1L)
            && (guide.expireTime <= TimeManager.get().getRealTime())) {
          // 钻石奖励消息已过期
          String msgTips = getString(R.string.guide_notice_check_out_dic_tip);
          ToastUtils.showShort(msgTips);
          adapter.notifyItemChanged(position);
        } else {
          DeepLinkRouter.get()
              .handleMessage(OfficialMessageActivity.this,
                  guide.link,
                  guide.type,
                  location,
                  msg.msgId,
                  msg);
        }
        // Both ids stay "" when extra is empty or fails to parse; a parsed map without the keys
        // yields null.
        String taskId = "";
        String activityId = "";
        try {
          Gson gson = new Gson();
          Type type = new MapTypeToken<Map<String, String>>() {
          }.getType();
          Map<String, String> map = gson.fromJson(guide.extra, type);
          if (!TextUtils.isEmpty(guide.extra) && map!= null && map.size() > 0) {
            taskId = map.get("taskId");
            activityId = map.get("event");
          }
        }catch (Exception e){
        }
        AnalyticsUtils.systemMessageClickEvent(msg.msgId,
            String.valueOf(guide.type),
            String.valueOf(0),
            location,
            taskId,
            String.valueOf(guide.templateId),
            activityId, from);
      }
    }
  }

  @Override public void onMessagesReceived(List<IMMessage> messages) {
    if (CollectionUtils.notEmptyCollection(messages)) {
      // Only the first message of the batch is checked; the whole batch is appended when its
      // sender or conversation id equals convId.
      if (messages.get(0).fromId == convId || messages.get(0).convId == convId) {
        adapter.addData(messages);
        scrollToLast();
      }
    }
  }

  @Override public void onMessageStatusChanged(String msgId, ChatStatus status, boolean read) {
  }

  @Override public void onResume() {
    super.onResume();
    StatusBarConfig.with(this)
        .statusBarView(mBinding.statusBarView)
        .statusBarDarkFont(true)
        .init();
    // Clears any posted diamond notification while this screen is in front.
    ImNotificationUtils.cancelImDiamondNotification();
  }

  /**
   * Requests messages older than the oldest loaded one, which is at index 0 because pages are
   * prepended; with an empty list no request is sent and the fetching state stays on.
   */
  @Override public void onUpFetch() {
    UpFetchModule module = adapter.getUpFetchModule();
    if (module != null) {
      module.setUpFetching(true);
      List<IMMessage> messages = this.adapter.getData();
      if (messages.size() > 0) {
        mViewModel.loadNextPage(messages.get(0).timestamp);
      }
    }
  }

  private void clickFacebook(){
  }
  private void initAdapter() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    // Anchors content to the bottom so the newest message sits at the end of the list.
    layoutManager.setStackFromEnd(true);
    mBinding.recyclerView.setLayoutManager(layoutManager);
    mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
      }

      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Show events are reported only when scrolling stops, for the items then visible.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          RecyclerView.LayoutManager layoutManager = mBinding.recyclerView.getLayoutManager();
          if (layoutManager instanceof LinearLayoutManager) {
            int fv = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            int lv = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            for (int i = fv; i <= lv; i++) {
              IMMessage imMessage = adapter.getItem(i);
              if (imMessage != null && !imMessage.hasExposure) {
                MsgExtensionData extensionData = imMessage.extensionData;
                if (extensionData instanceof MsgGuideEntity) {
                  MsgGuideEntity guide = (MsgGuideEntity) extensionData;
                  // Marked before reporting, so each message object sends its show event at most
                  // once.
                  imMessage.hasExposure = true;
                  String taskId = "";
                  String activityId = "";
                  try {
                    Gson gson = new Gson();
                    Type type = new MapTypeToken<Map<String, String>>() {
                    }.getType();
                    Map<String, String> map = gson.fromJson(guide.extra, type);
                    if (!TextUtils.isEmpty(guide.extra) && map != null && map.size() > 0) {
                      taskId = map.get("taskId");
                      activityId = map.get("event");
                    }
                  } catch (Exception e) {
                  }
                  AnalyticsUtils.systemMessageShowEvent(imMessage.msgId,
                      String.valueOf(guide.type),
                      String.valueOf(0),
                      location,
                      taskId,
                      String.valueOf(guide.templateId),
                      activityId,
                      from);
                }
              }
            }
          }
        }
      }
    });
    adapter = new IMOfficialMessageAdapter(location, from);
    mBinding.recyclerView.setAdapter(adapter);
    UpFetchModule module = adapter.getUpFetchModule();
    if (module != null) {
      module.setOnUpFetchListener(this);
      module.setUpFetchEnable(true);
      // Up-fetch triggers once the list scrolls up to position 5 or above, before the very first
      // item is reached.
      module.setStartUpFetchPosition(5);
    }
    adapter.setOnItemClickListener(this);
  }

  /**
   * Entry point; the bundle keys match those read in initParam.
   */
  public static void startOfficialActivity(Context context, long id, String from, String location) {
    Bundle bundle = new Bundle();
    bundle.putLong("bundle_data", id);
    bundle.putString("bundle_from", from);
    bundle.putString("bundle_kind", location);
    Intent intent = new Intent(context, OfficialMessageActivity.class);
    intent.putExtras(bundle);
    // Launches through the wrapper below, which logs and skips a null intent.
    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
  }

  public void scrollToLast() {
    mBinding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
  }

  /**
   * Logs the launch call, then starts the activity unless the intent is null.
   */
  public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent){
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
      if(intent == null){
        return;
      }
    context.startActivity(intent);}
}
