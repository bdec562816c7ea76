package com.quatelor.live.data.source.http.response;

/**
 * The VIP daily reward on offer (Gson).
 */
public class VipDailyRewardResponse {}
