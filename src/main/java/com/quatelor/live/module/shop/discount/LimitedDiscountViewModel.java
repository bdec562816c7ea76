/*
 * Turns the gap between a product's original and current price into a localized percentage label
 * for the limited-offer dialogs.
 */
package com.quatelor.live.module.shop.discount;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.quatelor.live.R;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

public class LimitedDiscountViewModel extends CommonViewModel<DataRepository> {
    public LimitedDiscountViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }


    public String getDiscount(Context context, ShopProductInfo shopProductInfo) {
        // Whole percent off, rounded: original price 10 and price 7 give (10 - 7) / 10 * 100 = 30,
        // so the label receives "30" and "%".
        long off = Math.round((shopProductInfo.getOriginalPrice() - shopProductInfo.getPrice()) / (float) shopProductInfo.getOriginalPrice() * 100.0);
        return context.getResources().getString(R.string.limit_discount, String.valueOf(off), "%");
    }
}
