package com.quatelor.live.data.source.http.response;

/**
 * How many orders of a type the user has made (Gson).
 */
public class OrderCountResponse {}
