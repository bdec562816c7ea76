package com.quatelor.live.data.source.http.response;

/**
 * Data of a backend API reply (Gson).
 */
public class ShopProductInfo {}
