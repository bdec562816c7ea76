/*
 * Drives a match-card view for one feed record. showPage binds the record's name and avatars,
 * picks the say-hello or simulated-call layout, wires click handlers and runs entry animations. A
 * video call goes through a price request dialog, then, depending on the user's asset and confirm
 * setting, to a confirm dialog, a direct call, or a short-of-balance dialog. callSource and
 * payDiamondFrom are set in showPage and read later by the call path, so showPage must run before
 * any click. Click handlers record the first user action and send it in an analytics event.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;

import com.android.im.model.IMUser;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.common.architecture.base.BaseDialogFragment;
import com.quatelor.live.R;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.im.IMUserFactory;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.response.NewFeedUserResponse;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.databinding.LayoutCardMatchBinding;
import com.quatelor.live.module.card.CardMatchDialog;
import com.quatelor.live.module.pay.OtherSceneCallConfirmDialog;
import com.quatelor.live.RequestCallPriceDialog;
import com.module.common.analytics.constant.TGAConstant;

public class CardMatchPage extends BaseLivePage {
    public final CardMatchDialog cardMatchDialog;
    public final LayoutCardMatchBinding binding;
    public TGAConstant.PayDiamondFrom payDiamondFrom;
    public String action;
    /**
     * Animates the connecting label: every 300 ms it appends "   ", ".  ", ".. " or "..." in turn,
     * cycling dotCount through 0 to 3. Each suffix is three chars wide, so the text length stays
     * constant. The chain runs until finishPage removes it.
     */
    public final Runnable connectingRunnable = new Runnable() {
        public int dotCount = 0;

        @Override
        public void run() {
            if (dotCount >= 4) {
                dotCount = 0;
            }
            String dot;
            if (dotCount == 0) {
                dot = "   ";
            } else if (dotCount == 1) {
                dot = ".  ";
            } else if (dotCount == 2) {
                dot = ".. ";
            } else {
                dot = "...";
            }
            String text = context.getString(R.string.Calling) + dot;
            binding.tvConnect.setText(text);
            // Dropping any pending copy before reposting keeps at most one chain queued, even if
            // the runnable was posted more than once.
            handler.removeCallbacks(this);
            handler.postDelayed(this, 300);
            dotCount++;
        }
    };

    public CardMatchPage(CardMatchDialog dialog, LayoutCardMatchBinding binding) {
        super(binding.getRoot().getContext());
        this.cardMatchDialog = dialog;
        this.binding = binding;
    }

    private String getPageNode() {
        return getClass().getSimpleName();
    }

    /**
     * The handlers send the same event shape. The second argument is "0" for the say-hello layout
     * and "1" for the call layout, and the action is whatever setAction first recorded.
     */
    private void onBackClick(NewFeedUserResponse.Records records, boolean isSayHelloUI, View view) {
        setAction("return");
        AnalyticsUtils.cardInfoEvent(records.buildParams(), isSayHelloUI ? "0" : "1", records.getUid() + "", records.getOnlineStatus() + "", action, LocalDataSourceImpl.getInstance().getUserAsset());
        finishPage(null);
        cardMatchDialog.dismissDialog();
    }

    /**
     * startVideoCall records "video_call" before the event is sent, so the event carries it unless
     * an earlier action was recorded.
     */
    private void onVideoCallClick(NewFeedUserResponse.Records records, boolean isSayHelloUI, View view) {
        startVideoCall(records);
        AnalyticsUtils.cardInfoEvent(records.buildParams(), isSayHelloUI ? "0" : "1", records.getUid() + "", records.getOnlineStatus() + "", action, LocalDataSourceImpl.getInstance().getUserAsset());
    }

    private void onSayHelloClick(NewFeedUserResponse.Records records, boolean isSayHelloUI, View view) {
        setAction("say_hello");
        cardMatchDialog.sayHello();
        AnalyticsUtils.cardInfoEvent(records.buildParams(), isSayHelloUI ? "0" : "1", records.getUid() + "", records.getOnlineStatus() + "", action, LocalDataSourceImpl.getInstance().getUserAsset());
    }

    /**
     * The event is sent before endCall runs and the dialog is dismissed.
     */
    private void onHangUpClick(NewFeedUserResponse.Records records, boolean isSayHelloUI, View view) {
        setAction("hung");
        this.hangUpStatus = 5;
        AnalyticsUtils.cardInfoEvent(records.buildParams(), isSayHelloUI ? "0" : "1", records.getUid() + "", records.getOnlineStatus() + "", action, LocalDataSourceImpl.getInstance().getUserAsset());
        endCall();
        cardMatchDialog.dismissDialog();
    }

    /**
     * Unlike the other handlers, accepting sends no card analytics event.
     */
    private void onAcceptClick(NewFeedUserResponse.Records records, View view) {
        startVideoCall(records);
    }

    /**
     * The price dialog reports back through PriceListener; on failure nothing happens and the page
     * stays as it is. callSource comes from showPage: 40 for the say-hello layout and 41
     * otherwise.
     */
    private void startVideoCall(NewFeedUserResponse.Records records) {
        IMUser imUser = IMUserFactory.createIMUser(records);
        ServerProtocol.LiveVideoType type = ServerProtocol.LiveVideoType.MEDIA_CALL_CARD;
        final IMLiveUserWrapper liveUser = IMUserFactory.createLiveWrapperUser(imUser, type);
        liveUser.setVideoCallExposureParams(records.buildParams());
        RequestCallPriceDialog dialog = RequestCallPriceDialog.create(getPageNode(), liveUser, type, callSource);
        dialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
            @Override
            public void onPriceSuccess(int price, int duration) {
                // Example: with an asset of 100, a price of 60 goes on to the confirm dialog or a
                // direct call, while a price of 120 shows the short-of-balance dialog.
                if (LocalDataSourceImpl.getInstance().getUserAsset() >= price) {
                    if (LocalDataSourceImpl.getInstance().isVideoCallConfirmPrice()) {
                        showVideoCallConfirmPrice(liveUser, price, duration);
                    } else {
                        startMediaCallDirect(liveUser, price, duration);
                    }
                } else {
                    showVideoCallNotEnough(liveUser, price);
                }
            }

            @Override
            public void onPriceFailure() {

            }
        });
        dialog.show(cardMatchDialog.getChildFragmentManager(), "RequestCallPriceDialog");
        setAction("video_call");
    }

    /**
     * Both dialogs are built with the same arguments and tag. Only this one gets a confirm
     * listener, which starts the call with the quoted price and duration.
     */
    private void showVideoCallConfirmPrice(IMLiveUserWrapper liveUser, int price, int duration) {
        BaseDialogFragment dialog = OtherSceneCallConfirmDialog.create(getPageNode(), payDiamondFrom,
                ServerProtocol.LiveVideoType.MEDIA_CALL_CARD, liveUser.getImUser(), true, price);
        dialog.setDialogConfirmListener((d) -> {
            startMediaCallDirect(liveUser, price, duration);
        });
        dialog.show(cardMatchDialog.getChildFragmentManager(), "VideoCallNotEnoughDialog");
    }

    private void showVideoCallNotEnough(IMLiveUserWrapper liveUser, int price) {
        BaseDialogFragment dialog = OtherSceneCallConfirmDialog.create(getPageNode(), payDiamondFrom,
                ServerProtocol.LiveVideoType.MEDIA_CALL_CARD, liveUser.getImUser(), true, price);
        dialog.show(cardMatchDialog.getChildFragmentManager(), "VideoCallNotEnoughDialog");
    }

    /**
     * Once the call starts, both action layouts are hidden and the connecting label with its dot
     * animation takes their place.
     */
    private void startMediaCallDirect(IMLiveUserWrapper liveUser, int price, int duration) {
        liveUser.setVideo(null);
        liveUser.setFriendStatus(-2);
        startMediaCall(liveUser, price, duration);
        binding.simulationCallLayout.setVisibility(View.GONE);
        binding.sayHelloLayout.setVisibility(View.GONE);
        binding.tvConnect.setVisibility(View.VISIBLE);
        handler.post(connectingRunnable);
    }

    @Override
    public void startVideoLiving() {
        super.startVideoLiving();
        // Forwards to the dialog only if the base class has set liveUserWrapper, passing the room
        // and call source along.
        if (liveUserWrapper != null) {
            cardMatchDialog.startVideoLiving(liveUserWrapper, roomId, roomType, callSource);
        }
    }

    public String getAction() {
        return action;
    }

    /**
     * First write wins: later calls are ignored, so after say_hello followed by return the
     * recorded action stays "say_hello".
     */
    public void setAction(String action) {
        if (this.action == null) {
            this.action = action;
        }
    }

    @Override
    public void onShortOfGold() {
        super.onShortOfGold();
        cardMatchDialog.showGoldEnoughDialog();
    }


    /**
     * Binds listeners to the given record, and calling it again replaces them. The video call and
     * accept buttons are debounced, while say-hello, hang-up and back are not.
     */
    public void showPage(NewFeedUserResponse.Records records, boolean isSayHelloUI) {
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.tvMatch.setText(binding.getRoot().getContext().getString(R.string.str_it_s_a_match, records.getName()));
        binding.tvVideoCall.setOnClickListener(new DebouncedClickListener(view -> {
            onVideoCallClick(records, isSayHelloUI, view);
        }));
        binding.tvSayHello.setOnClickListener(view -> {
            onSayHelloClick(records, isSayHelloUI, view);
        });
        GlideRequests.with(binding.avatarBgIv).load(records.getAvatar())
                .error(R.drawable.ic_avatar_placeholder)
                .placeholder(R.drawable.ic_avatar_placeholder)
                .transform(new CircleCropTransformation2())
                .optionalTransform(Bitmap.class, new BlurTransformation(VideoChatApp.get(), 20))
                .into(binding.avatarBgIv);
        GlideRequests.with(binding.ivMe).load(CountryUtils.getSmallAvatar(LocalDataSourceImpl.getInstance().getUserInfo().getAvatar()))
                .error(R.drawable.ic_avatar)
                .placeholder(R.drawable.ic_avatar)
                .transform(new CircleCropTransformation2())
                .into(binding.ivMe);
        GlideRequests.with(binding.ivMatched).load(records.getAvatar())
                .error(R.drawable.ic_avatar)
                .placeholder(R.drawable.ic_avatar)
                .into(binding.ivMatched);
        // callSource and the payDiamondFrom set at the end both depend on isSayHelloUI and are
        // read by the call dialogs.
        if (isSayHelloUI) {
            callSource = 40;
            binding.simulationCallLayout.setVisibility(View.GONE);
            binding.sayHelloLayout.setVisibility(View.VISIBLE);
            showSayHelloState();
        } else {
            callSource = 41;
            binding.simulationCallLayout.setVisibility(View.VISIBLE);
            binding.sayHelloLayout.setVisibility(View.GONE);
        }
        binding.ivHung.setOnClickListener(view -> {
            onHangUpClick(records, isSayHelloUI, view);
        });
        binding.ivAccept.setOnClickListener(new DebouncedClickListener(view -> {
            onAcceptClick(records, view);
        }));
        binding.ivMatched.setVisibility(View.VISIBLE);
        binding.ivMe.setVisibility(View.VISIBLE);
        // The title and match text are animated to rest now. The layout listener below later moves
        // them above their parent's top again and replays the slide.
        binding.ivTitle.animate()
                .translationY(0)
                .alpha(1f)
                .setInterpolator(new OvershootInterpolator())
                .setDuration(450)
                .start();
        binding.tvMatch.animate()
                .translationY(0)
                .alpha(1f)
                .setInterpolator(new OvershootInterpolator())
                .setDuration(450)
                .start();
        binding.starAnimView.setStarCountLimit(20);
        // A test-button value of 1 shows the guide; otherwise the guide stays INVISIBLE and still
        // takes layout space.
        if (LocalDataSourceImpl.getInstance().getUserConfig().getAbTestButton() == 1) {
            GlideRequests.with(binding.imgGuide).load(R.drawable.gif_calling)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CircleCropTransformation())).into(binding.imgGuide);
            binding.cardGuide.setVisibility(View.VISIBLE);
        } else {
            binding.cardGuide.setVisibility(View.INVISIBLE);
        }
        binding.toolbarBackIv.setOnClickListener(view -> {
            onBackClick(records, isSayHelloUI, view);
        });
        // Waits for layout so positions and widths are measured, then removes itself so the entry
        // animation runs once, after a 300 ms delay.
        binding.rootContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.rootContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                binding.rootContent.postDelayed(() -> slideInViews(), 300);
            }

            private void slideInViews() {
                // Example: tvMatch at y 200 with height 50 gives 250. Both views then start 250 px
                // up, ending just above their parent's top, and overshoot back to rest.
                float matchTextEnd = binding.tvMatch.getY() + binding.tvMatch.getHeight();
                binding.ivTitle.setTranslationY(-matchTextEnd);
                binding.tvMatch.setTranslationY(-matchTextEnd);
                binding.ivTitle.animate()
                        .translationY(0)
                        .alpha(1f)
                        .setInterpolator(new OvershootInterpolator())
                        .setDuration(450)
                        .start();
                binding.tvMatch.animate()
                        .translationY(0)
                        .alpha(1f)
                        .setInterpolator(new OvershootInterpolator())
                        .setDuration(450)
                        .start();

                // ivMatched moves right and ivMe left by 40% of their widths, for example 40 px
                // for a 100 px view. The heart fades in once ivMe's slide ends.
                binding.ivMatched.animate()
                        .translationX(binding.ivMatched.getWidth() * 0.4f)
                        .setInterpolator(new OvershootInterpolator())
                        .setDuration(350)
                        .start();
                binding.ivMe.animate()
                        .translationX(-binding.ivMe.getWidth() * 0.4f)
                        .setInterpolator(new OvershootInterpolator())
                        .setDuration(350)
                        .withEndAction(() -> fadeInHeart())
                        .start();
            }

            private void fadeInHeart() {
                binding.heartIv.animate()
                        .alpha(1f)
                        .start();
            }
        });
        payDiamondFrom = isSayHelloUI ? TGAConstant.PayDiamondFrom.CARD_ONLINE : TGAConstant.PayDiamondFrom.CARD_CALL;
    }

    @Override
    public void finishPage(String from) {
        super.finishPage(from);
        // Stops the connecting-dot chain so it does not keep posting after the page finishes.
        handler.removeCallbacks(connectingRunnable);
        cardMatchDialog.dismissDialog();
    }

    public void hidePage() {
        binding.getRoot().setVisibility(View.GONE);
    }

    public boolean isShow() {
        // The root view's visibility is the page's shown state: showPage sets VISIBLE and hidePage
        // sets GONE.
        return binding.getRoot().getVisibility() == View.VISIBLE;
    }
}
