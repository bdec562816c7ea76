package com.quatelor.live.data.source.http.response;

/**
 * Which ad placements are on (1) and which are cached ahead (Gson).
 */
public class AdConfigSceneResponse {
    private int profileInterstitial;
    private int profileInterstitialCache;
    private int vipInterstitial;
    private int vipInterstitialCache;
    private int randomMatchNative;
    private int randomMatchNativeCache;
    private int messageNativeBanner;
    private int messageNativeBannerCache;
}
