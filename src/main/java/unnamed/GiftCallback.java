package unnamed;

import com.android.im.http.model.IMGiftShopBean;
import com.quatelor.live.data.source.http.response.CommodityResponse;
import com.quatelor.live.data.source.http.response.ShopProductInfo;

/**
 * Taps in the gift panel: a gift, a diamond product of its shop page, or the limited-time
 * discount product.
 */
public interface GiftCallback {

    /** pagePosition is the gift page, positionInPage the gift's place on it. */
    void onClickGiftItem(int pagePosition, CommodityResponse.Data gift, int positionInPage);

    /** A product of the shop page; its organicData is the ShopProductInfo. */
    void onClickBalance(IMGiftShopBean item);

    void onClickDiscountItem(ShopProductInfo product);
}
