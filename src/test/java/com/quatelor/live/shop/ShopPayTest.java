/*
 * Robolectric tests of the shop list, the pay dialog, a rewarded ad and the limited-time offer,
 * each starting from a quick login. Purchases go through PlayStore, and a test must call
 * approveNextPurchase for one to end paid. Results are checked in the shop's toolbar balance, the
 * locally stored asset and the backend record found by me(). The offer is started through the
 * app-level ShopPayViewModel from shopPay(), and its app-wide countdown is stopped after each test
 * by offerEnds.
 */
package com.quatelor.live.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PlayStore;
import com.quatelor.live.R;
import com.quatelor.live.app.AppTestCase;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.module.common.dialog.PayRetryDialog;
import com.quatelor.live.module.main.MainActivity;
import com.quatelor.live.module.pay.DialogRewardDiamondDialog;
import com.quatelor.live.module.pay.PayDialog;
import com.quatelor.live.module.shop.ShopActivity;
import com.quatelor.live.module.shop.discount.style1.LimitedDiscountDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendState;
import unnamed.TickTimerManager;

/** The shop, the pay dialog and the limited-time offer, against the billing stand-in. */
public class ShopPayTest extends AppTestCase {

    /**
     * Runs after every test, passed or failed.
     */
    @After
    public void offerEnds() {
        // the offer's countdown is app-wide: the next test starts without one
        TickTimerManager.get().start(0);
    }

    /**
     * Logs in as ProfileDreamLoverTest does: first login option, then wait for MainActivity on
     * top.
     */
    private MainActivity quickLogin() throws InterruptedException {
        launch();
        tap(((ViewGroup) top().findViewById(R.id.loginContainer)).getChildAt(0));
        await(() -> top() instanceof MainActivity);
        settle(1);
        return (MainActivity) top();
    }

    /** Opens the shop from the diamonds of the home page's bottom bar. */
    private ShopActivity openShop() throws InterruptedException {
        // The left button of the bottom bar opens the shop.
        tap(quickLogin().findViewById(R.id.bottomLeftClick));
        await(() -> top() instanceof ShopActivity);
        RecyclerView packs = top().findViewById(R.id.recyclerView);
        // the list reloads as the store's details come in
        settle(2);
        // "$9.99" is the price of the last pack, so the list is complete once it shows and the
        // adapter has no updates queued.
        await(() -> !packs.hasPendingAdapterUpdates() && texts(packs).contains("$9.99"));
        return (ShopActivity) top();
    }

    private BackendState.User me() {
        // Looks the backend record up by the uid the app stored at login, so it works only after
        // quickLogin.
        return server.state.user(LocalDataSourceImpl.getInstance().getUserInfo().getUid());
    }

    private static String balance(ShopActivity shop) {
        return ((TextView) shop.findViewById(R.id.toolbarTv)).getText().toString();
    }

    /**
     * Searches only the activity's own fragment manager and needs a created view, so a dismissed
     * dialog gives null, which the assertNull checks rely on.
     */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static ShopPayViewModel shopPay() {
        // Taken from the app-level provider rather than an activity's, so it survives the screens
        // the tests open and close.
        return VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
    }

    @Test
    public void theShopListsTheBackendsPacksWithTheirPrices() throws Exception {
        ShopActivity shop = openShop();
        // The texts run pack by pack: amount, discount tag if any, price and hot tag if any, so
        // the first pack gives just "100" and "$0.99".
        assertEquals(List.of("100", "$0.99", "550", "8% OFF", "$4.99", "Hot", "1200", "16% OFF", "$9.99"),
                texts(shop.findViewById(R.id.recyclerView)));
        // A fresh account starts with 100.
        assertEquals("100", balance(shop));
    }

    @Test
    public void buyingThroughThePayDialogEndsUnpaidAndKeepsTheBalance() throws Exception {
        ShopActivity shop = openShop();
        // as the shop offers a pack that several channels sell
        ShopProductInfo pack = shopPay().getDiamondProductList().getValue().get(0);
        // Shown on the shop's own fragment manager so that shown() finds it.
        PayDialog.create(pack, false, 0, 1, 0, pack.getIsHot(), "-1", "test").show(shop.getSupportFragmentManager());
        await(() -> shown(shop, PayDialog.class) != null
                && ((RecyclerView) shown(shop, PayDialog.class).getView().findViewById(R.id.recyclerView)).getChildCount() > 0);
        View dialog = shown(shop, PayDialog.class).getView();
        RecyclerView channels = dialog.findViewById(R.id.recyclerView);
        // Two channels, each row giving its name and price.
        assertEquals(List.of("Google Play", "$0.99", "Other payment", "$0.99"), texts(channels));
        tap(channels.getChildAt(1));
        // Picking the second channel sets the pay button to its price; the test then picks the
        // first channel again before paying.
        assertEquals("Pay $0.99", ((TextView) dialog.findViewById(R.id.payPriceTv)).getText().toString());
        tap(channels.getChildAt(0));
        settle(1);
        tap(dialog.findViewById(R.id.payBtn));
        // the store answers unpaid: the shop offers to try again, the pay dialog closes
        await(() -> shown(shop, PayRetryDialog.class) != null);
        settle(2);
        // The pay dialog has closed while the retry dialog stays.
        assertNull(shown(shop, PayDialog.class));
        assertEquals("100", balance(shop));
        // Neither the shown balance nor the backend record moved: 100 before and after.
        assertEquals(100, me().gold);
    }

    @Test
    public void aPaidPurchaseRaisesTheBalanceOnceTheServerVerifiesIt() throws Exception {
        ShopActivity shop = openShop();
        // Makes the next purchase end paid rather than unpaid.
        PlayStore.approveNextPurchase();
        // Child 1 is the second pack, 550 for $4.99: 100 + 550 = 650.
        tap(((RecyclerView) shop.findViewById(R.id.recyclerView)).getChildAt(1));
        await(() -> "650".equals(balance(shop)));
        settle(2);
        // Checked again after settling so that a second credit for the same purchase would show.
        assertEquals("650", balance(shop));
        assertEquals(650, me().gold);
    }

    @Test
    public void aClosedShopAdRaisesTheShownBalanceByTheServersReward() throws Exception {
        ShopActivity shop = openShop();
        // Waits for the ad button to appear before tapping it.
        await(() -> shop.findViewById(R.id.fyberReceiveTv).isShown());
        tap(shop.findViewById(R.id.fyberReceiveTv));
        settle(1);
        // the user closes the ad
        ShadowDialog.getLatestDialog().dismiss();
        // The server's reward of 30 on top of 100 gives 130, matching the "+30 diamonds" the
        // reward dialog shows.
        await(() -> "130".equals(balance(shop)));
        assertEquals(130, me().gold);
        assertTrue(texts(shown(shop, DialogRewardDiamondDialog.class).getView()).contains("+30 diamonds"));
    }

    /** Starts the offer as a chat does when it closes; the main screen pops it up. */
    private LimitedDiscountDialog startOffer(MainActivity main) throws InterruptedException {
        // Starts the offer through the app-level view model, then the main screen shows its
        // dialog.
        shopPay().requestDiscountDiamond("4");
        // Waits for the offer price, so the dialog has its product and not just its frame.
        await(() -> shown(main, LimitedDiscountDialog.class) != null
                && texts(shown(main, LimitedDiscountDialog.class).getView()).contains("$1.99"));
        return shown(main, LimitedDiscountDialog.class);
    }

    @Test
    public void anOfferThatStartsPopsUpWithItsPricesAndCountdown() throws Exception {
        List<String> texts = texts(startOffer(quickLogin()).getView());
        // The texts read title, discount, base amount, bonus and "Ends in", then the countdown,
        // the old price, the offer price and the button.
        assertEquals(List.of("Limited-time offer", "60% OFF", "550", "+300", "Ends in"), texts.subList(0, 5));
        // Any time below 30 minutes passes, so seconds spent before the check don't matter; the
        // actual text is the failure message.
        assertTrue(texts.get(5), texts.get(5).startsWith("00:29:"));
        assertEquals(List.of("$4.99", "$1.99", "Continue"), texts.subList(6, 9));
    }

    @Test
    public void buyingTheOfferPaysItsExtraDiamondsAndEndsIt() throws Exception {
        MainActivity main = quickLogin();
        LimitedDiscountDialog dialog = startOffer(main);
        PlayStore.approveNextPurchase();
        tap(dialog.getView().findViewById(R.id.btn_continue));
        // 100 + 550 + 300 bonus = 950, on the backend and locally.
        await(() -> me().gold == 950 && LocalDataSourceImpl.getInstance().getUserAsset() == 950);
        settle(1);
        assertNull(shown(main, LimitedDiscountDialog.class));
        assertNull(shopPay().getShopProductInfo());
        // The dialog is gone, the view model holds no offer product and the countdown has stopped.
        assertFalse(TickTimerManager.get().isStart());
    }
}
