/*
 * Stand-in for the ad SDK's ad manager (no ad SDK is served). Every ad unit fills at once with a
 * plain "Ad" placeholder; callbacks come in the SDK's order: onLoaded after a cache request, onShow
 * when the placeholder is on screen, onClick when it is tapped, onClosed when it is taken away.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Loaded ads by kind and unit ("native:unit", ...). */
    private final Set<String> cache = new HashSet<>();
    /** The callback of the ad shown in each container. */
    private final Map<ViewGroup, AdCallback> showing = new HashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public boolean hasNativeAd(String unitId) {
        return cache.contains("native:" + unitId);
    }

    public void cacheNativeAd(String unitId) {
        cacheNativeAd(unitId, null, 0);
    }

    public void cacheNativeAd(String unitId, AdCallback callback, int timeoutMs) {
        load("native:" + unitId, callback);
    }

    public void removeNativeAdCache(String unitId) {
        cache.remove("native:" + unitId);
    }

    public void cacheInterstitialAd(String unitId) {
        load("interstitial:" + unitId, null);
    }

    public void cacheNativeBannerAd(String unitId, int index) {
        load("banner:" + unitId + ":" + index, null);
    }

    /**
     * Shows the cached native ad of the unit in the container; without one, onFailed(true). A
     * second ad in the same container closes the first.
     */
    public void showNativeAd(String unitId, ViewGroup container, AdCallback callback) {
        if (!cache.remove("native:" + unitId)) {
            if (callback != null) {
                callback.onFailed(true);
            }
            return;
        }
        close(container);
        TextView ad = new TextView(container.getContext());
        ad.setText("Ad");
        ad.setTextSize(24);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.DKGRAY);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick();
            }
        });
        container.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing.put(container, callback);
        if (callback != null) {
            callback.onShow();
        }
    }

    /**
     * Shows the cached interstitial of the unit over the activity, until it is tapped away;
     * without one, onFailed(true).
     */
    public void showInterstitialAd(Activity activity, String unitId, AdCallback callback) {
        if (!cache.remove("interstitial:" + unitId)) {
            if (callback != null) {
                callback.onFailed(true);
            }
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setTextSize(32);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.DKGRAY);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick();
            }
            dialog.dismiss();
        });
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> {
            if (callback != null) {
                callback.onClosed();
            }
        });
        dialog.show();
        if (callback != null) {
            callback.onShow();
        }
    }

    public boolean hasNativeBannerAd(String unitId) {
        return cache.contains("banner:" + unitId + ":0") || cache.contains("banner:" + unitId + ":1");
    }

    public void cacheNativeBannerAd(String unitId, int index, AdCallback callback) {
        load("banner:" + unitId + ":" + index, callback);
    }

    public void removeNativeBannerAdCache(String unitId) {
        cache.remove("banner:" + unitId + ":0");
        cache.remove("banner:" + unitId + ":1");
    }

    /** Shows the cached native banner of the unit in the container, like showNativeAd. */
    public void showNativeBannerAd(String unitId, int index, ViewGroup container, AdCallback callback) {
        if (!cache.remove("banner:" + unitId + ":" + index)) {
            if (callback != null) {
                callback.onFailed(true);
            }
            return;
        }
        cache.add("native:" + unitId);
        showNativeAd(unitId, container, callback);
    }

    public boolean hasReadyRewardAd(String unitId) {
        return cache.contains("reward:" + unitId);
    }

    public void cacheRewardAd(String unitId, AdCallback callback) {
        load("reward:" + unitId, callback);
    }

    public void showRewardAd(String unitId, AdCallback callback) {
        showRewardAd(unitId, callback, false);
    }

    /**
     * Shows the cached rewarded video of the unit full screen over the app's top activity; it is
     * watched when closed. Without one, onError.
     */
    public void showRewardAd(String unitId, AdCallback callback, boolean muted) {
        Activity top = TopActivityHolder.getInstance().getTopActivity();
        if (top == null || !cache.remove("reward:" + unitId)) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }
        cache.add("interstitial:" + unitId);
        showInterstitialAd(top, unitId, callback);
    }

    /** Takes the ad out of the container: onClosed. */
    public void close(ViewGroup container) {
        AdCallback callback = showing.remove(container);
        if (callback != null || container.getChildCount() > 0) {
            container.removeAllViews();
        }
        if (callback != null) {
            callback.onClosed();
        }
    }

    private void load(String key, AdCallback callback) {
        handler.post(() -> {
            cache.add(key);
            if (callback != null) {
                callback.onLoaded();
            }
        });
    }
}
