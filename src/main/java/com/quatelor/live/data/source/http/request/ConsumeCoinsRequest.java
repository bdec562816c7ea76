package com.quatelor.live.data.source.http.request;

/**
 * Spends diamonds on something the app sells.
 */
public class ConsumeCoinsRequest {}
