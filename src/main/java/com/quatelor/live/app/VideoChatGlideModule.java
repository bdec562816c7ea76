package com.quatelor.live.app;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's annotation processor makes the app's generated API (GlideApp,
 * GlideRequests, GlideRequest) from it.
 */
@GlideModule
public final class VideoChatGlideModule extends AppGlideModule {
}
