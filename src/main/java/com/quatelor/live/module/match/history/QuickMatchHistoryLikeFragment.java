/*
 * One tab of match history, showing either paired or missed matches in a two-column paged grid.
 * The tab type arrives as the "bundle_data" argument, is read in initParam and picks the query in
 * initViewObservable. Each list that arrives updates the adapter and shows or hides the empty
 * view. A row tap opens the profile. Icon taps delete the entry, start a video call, open chat or
 * open the report dialog, and every icon except delete also sends a "history_item_click" event. A
 * video call goes through a VIP check, a price request, a balance check and an optional confirm
 * dialog before CallFragment starts.
 */
package com.quatelor.live.module.match.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;

import com.common.architecture.base.BaseDialogFragment;
import com.quatelor.live.R;
import com.quatelor.live.RequestCallPriceDialog;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.data.db.database.AppRoomDatabase;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.im.IMUserFactory;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.databinding.FragmentQuickMatchHistoryLikeBinding;
import com.quatelor.live.module.chat.IMChatActivity;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quatelor.live.module.main.MainActivity;
import com.quatelor.live.module.match.connect.CallFragment;
import com.quatelor.live.module.member.MemberActivity;
import com.quatelor.live.module.member.MemberData;
import com.quatelor.live.module.pay.VideoCallConfirmDialog;
import com.quatelor.live.module.profile.detail.OnlineProfileFragment;
import com.quatelor.live.module.profile.detail.ProfileFragment;
import com.quatelor.live.module.report.UserReportDialog;
import com.module.common.analytics.constant.TGAConstant.PayDiamondFrom;
import com.module.common.analytics.constant.TGAConstant.PayVipFrom;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.safedk.android.utils.Logger;

import org.json.JSONObject;

import unnamed.EventTracker;
import unnamed.ItemChildClickListener;
import unnamed.ItemClickListener;
import unnamed.LogUtils;
import unnamed.MatchHistoryItem;

public class QuickMatchHistoryLikeFragment extends CommonMvvmFragment<FragmentQuickMatchHistoryLikeBinding,
		QuickMatchLikeViewModel> implements ItemClickListener<QuickMatchHistoryAdapter>,
		ItemChildClickListener<QuickMatchHistoryAdapter> {

	/**
	 * Stays 0, which equals MISS, when no argument is set.
	 */
	private int type = 0;
    private QuickMatchHistoryAdapter adapter;

	public QuickMatchHistoryLikeFragment(String pageNode) {
		super(pageNode);
	}

	/**
	 * Asks MainActivity to open the live page and start a random match, then closes this screen
	 * whether or not the launch threw.
	 */
	private void onStartMatchClick(View view) {
		try {
			Intent intent = new Intent(mActivity, MainActivity.class);
			intent.putExtra("first_page",
					"live_page");
			intent.putExtra("bundle_action", "token_start_random_match");
			intent.putExtra("bundle_event", "match_history");
			startActivitySafely(mActivity, intent);
		} catch (Exception e) {
			LogUtils.e(e);
		}
		finishActivity();
	}

	/**
	 * getLoadedCount counts only loaded items and not placeholders, so the empty view shows when
	 * the query returned nothing.
	 */
	private void showPagedList(PagedList<MatchHistoryItem> list) {
		adapter.submitList(list);
		int size = list.getLoadedCount();
		if (size > 0) {
			mBinding.emptyView.setVisibility(View.GONE);
		} else {
			mBinding.emptyView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The type travels in the arguments and is read back in initParam before the views are set up.
	 */
	public static QuickMatchHistoryLikeFragment create(int type, String pageNode) {
		QuickMatchHistoryLikeFragment fragment = new QuickMatchHistoryLikeFragment(pageNode);
		Bundle bundle = new Bundle();
		bundle.putInt("bundle_data", type);
		fragment.setArguments(bundle);
		return fragment;
	}

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("bundle_data", 0);
        }
    }

    @Override
    public void initView() {
		super.initView();
		this.adapter = new QuickMatchHistoryAdapter();
		// Stable ids stay off, because getItemId returns the position.
		adapter.setHasStableIds(false);
		this.mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
		mBinding.recyclerView.setAdapter(adapter);
		// Listeners are set before any list is submitted, because the adapter attaches handlers
		// only when a listener exists at bind time.
		this.adapter.setOnItemClickListener(this);
		this.adapter.setOnItemChildClickListener(this);
		mBinding.btnStart.setOnClickListener(this::onStartMatchClick);
    }

	@Override
	public void initViewObservable() {
		super.initViewObservable();
		// Each PagedList that is emitted replaces the adapter's list and updates the empty view.
		mViewModel.loadData(type).observe(this, this::showPagedList);
	}

	@Override
	public int initContentView() {
		return 2131493113;
	}

	@Override
	public int initVariableId() {
		return 4;
	}

	@Override
	public Class<QuickMatchLikeViewModel> onBindViewModel() {
		return QuickMatchLikeViewModel.class;
	}

	@Override
	public ViewModelProvider.Factory onBindViewModelFactory() {
		return AppViewModelFactory.getInstance(mActivity.getApplication());
	}

	private void onCallConfirmed(IMLiveUserWrapper wrapper, int price,
								 int payType, DialogFragment dialog) {
		startMediaCallDirect(wrapper, price, payType);
	}

	/**
	 * Used only when the balance covers the price and the confirm setting is on; confirming starts
	 * the call with the price and source from the price request.
	 */
	private void showVideoCallConfirmPrice(IMLiveUserWrapper wrapper, int price, int payType) {
        BaseDialogFragment dialog = VideoCallConfirmDialog.create(pageNode, PayDiamondFrom.HISTORY_CALL,
                ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL, wrapper.getImUser(), price);
        dialog.setDialogConfirmListener(f -> {
			onCallConfirmed(wrapper, price, payType, f);
		});
        dialog.show(this.getFragmentManager(), "VideoCallConfirmDialog");
    }

	/**
	 * Used when the balance is below the price; no confirm listener is set, so this fragment
	 * starts no call from this dialog.
	 */
	private void showVideoCallNotEnough(IMLiveUserWrapper wrapper, int price) {
        VideoCallConfirmDialog.create(pageNode, PayDiamondFrom.HISTORY_CALL,
                ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL,
                wrapper.getImUser(), price)
                .show(this.getFragmentManager(), "VideoCallConfirmDialog");
	}

    private void startMediaCall(MatchHistoryItem item) {
		// When the VIP check intercepts, the member purchase screen opens and no price is
		// requested.
		boolean isVip = mViewModel.isVipIntercept();
		if (!isVip) {
			IMLiveUserWrapper wrapper = IMUserFactory.createLiveWrapperUser(IMUserFactory.createIMUser(item),
					ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL);
			// The price arrives asynchronously through the listener below, and nothing happens
			// until it does.
			RequestCallPriceDialog dialog = RequestCallPriceDialog.create(pageNode, wrapper,
                    ServerProtocol.LiveVideoType.MEDIA_CALL_HISTORY, 6);
			dialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
				@Override
				public void onPriceSuccess(int price, int from) {
					int balance = mViewModel.getGold();
					// For example, a balance of 50 against a price of 60 shows the not-enough
					// dialog, while a balance of 60 against 60 goes on, because equality passes.
					if (balance >= price) {
						if (mViewModel.isVideoCallConfirmPrice()) {
							showVideoCallConfirmPrice(wrapper, price, from);
						} else {
							startMediaCallDirect(wrapper, price, from);
						}
					} else {
						showVideoCallNotEnough(wrapper, price);
					}
				}

				@Override
				public void onPriceFailure() {
				}
			});
			dialog.show(this.getFragmentManager(), "RequestCallPriceDialog");
		} else {
			MemberActivity.start(getActivity(), true, MemberData.VIDEO_CALL.ordinal(),
					PayVipFrom.HISTORY_CALL);
		}
    }

	/**
	 * Packs the wrapper, together with tracking info holding the price and source, into the bundle
	 * for CallFragment, which opens in a container activity.
	 */
	public void startMediaCallDirect(IMLiveUserWrapper wrapper, int price, int from) {
		VideoCallTrackerInfo info = new VideoCallTrackerInfo(2,
				price, from);
		Bundle bundle = CallFragment.createBundle(wrapper, info);
		startContainerActivity(CallFragment.class.getCanonicalName(), bundle);
	}

	@Override
	public void onItemChildClick(QuickMatchHistoryAdapter adapter, View v, int position) {
		// Rejects positions past the current end of the list; with a count of 5, position 5 and
		// above return early, since the positions were captured when the row was bound.
		if (this.adapter.getItemCount() - 1 < position) {
			return;
		}
		MatchHistoryItem item = this.adapter.getItem(position);
		// Placeholder positions that are not loaded yet give null, and nothing is done for them.
		if (item == null) {
			return;
		}
		switch (v.getId()) {
			case R.id.iv_delete:
				// remove
				AppRoomDatabase.databaseWriteExecutor.execute(() -> AppRoomDatabase
						.getDatabase().quickMatchHistoryDao().deleteMatch(item));
				break;
			case R.id.iv_video_call:
				// start video call
				this.startMediaCall(item);
				try {
					JSONObject params = new JSONObject();
					// Any type other than MISS is reported as "match".
					String itemType = type != QuickMatchLikeViewModel.MISS ? "match" : "miss";
					params.put("item_type", itemType);
					params.put("action", "2");
					EventTracker.getInstance().sendEvent("history_item_click", params);
				} catch (Exception e) {
					LogUtils.e(e);
				}
				break;
			case R.id.iv_message:
				// start message
				IMChatActivity.start(mActivity, item.getMatchedUid(), IMUserFactory.createIMUser(item),
                        9, pageNode);
				try {
					JSONObject params = new JSONObject();
					String itemType = type != QuickMatchLikeViewModel.MISS ? "match" : "miss";
					params.put("item_type", itemType);
					params.put("action", "1");
					EventTracker.getInstance().sendEvent("history_item_click", params);
				} catch (Exception e) {
					LogUtils.e(e);
				}
				break;
			case R.id.iv_report:
				// report
				UserReportDialog.create(IMUserFactory.createIMUser(item),
						3, pageNode)
						.show(this.getFragmentManager());
				try {
					JSONObject params = new JSONObject();
					String itemType = type != QuickMatchLikeViewModel.MISS ? "match" : "miss";
					params.put("item_type", itemType);
					params.put("action", "1");
					EventTracker.getInstance().sendEvent("history_item_click", params);
				} catch (Exception e) {
					LogUtils.e(e);
				}
				break;
		}
	}

	@Override
	public void onItemClick(QuickMatchHistoryAdapter adapter, View view, int position) {
		MatchHistoryItem item = this.adapter.getItem(position);
		if (item == null) {
			return;
		}
		Bundle bundle = ProfileFragment.createBundle(IMUserFactory.createIMUser(item),
				type == QuickMatchLikeViewModel.MISS ? 4 : 5,
				pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_HEART_BEAT);
		this.startContainerActivity(OnlineProfileFragment.class.getCanonicalName(), bundle);
		// Tracking failures are only logged; the profile has already been opened by this point.
		try {
			JSONObject params = new JSONObject();
			String itemType = type == QuickMatchLikeViewModel.MISS ? "miss" : "match";
			params.put("item_type", itemType);
			params.put("action", "3");
			EventTracker.getInstance().sendEvent("history_item_click", params);
		} catch (Exception e) {
			LogUtils.e(e);
		}
	}

	// Logs the call and starts the activity, skipping a null intent
	public static void startActivitySafely(Activity activity, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		activity.startActivity(intent);
	}
}
