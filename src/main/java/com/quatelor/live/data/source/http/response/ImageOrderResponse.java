package com.quatelor.live.data.source.http.response;

/**
 * The user's photos in their new order (Gson).
 */
public class ImageOrderResponse {}
