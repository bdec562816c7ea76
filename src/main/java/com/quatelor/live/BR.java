package com.quatelor.live;

/**
 * Ids of the bindable variables. The first five are those the binding mapper names; profileVM and
 * shopViewModel are the variables ProfileActivity and ShopActivity set.
 */
public class BR {
    public static final int _all = 0;

    public static final int blockUserEntity = 1;

    public static final int coinProductInfo = 2;

    public static final int viewModel = 3;

    public static final int vm = 4;

    public static final int profileVM = 5;

    public static final int shopViewModel = 6;
}
