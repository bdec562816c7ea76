package unnamed;

import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;

/**
 * A product as the store sells it, with the user's purchase of it when there is one waiting to be
 * delivered. It is the product's SkuDetails itself, so a list of these also reads as a list of
 * SkuDetails.
 */
public class SkuProductAndPurchase extends SkuDetails {
    private final Purchase purchase;

    public SkuProductAndPurchase(SkuDetails skuDetails, @Nullable Purchase purchase) throws JSONException {
        super(skuDetails.getOriginalJson());
        this.purchase = purchase;
    }

    /** The purchase of this product that is not yet delivered, or null. */
    @Nullable
    public Purchase getPurchase() {
        return purchase;
    }
}
