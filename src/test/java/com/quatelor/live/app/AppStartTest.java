/*
 * Drives the app from its launcher intent through login into the main screen, using AppTestCase's
 * launch, settle and await. It checks what the screens show against what the server and
 * LocalDataSourceImpl hold. Each test starts with no stored session, so each reaches the main
 * screen through quickLogin.
 */
package com.quatelor.live.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.android.im.model.IMUser;
import com.quatelor.live.R;
import com.quatelor.live.RequestCallPriceDialog;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.module.login.LoginActivity;
import com.quatelor.live.module.login.LoginDeviceLimitDialog;
import com.quatelor.live.module.main.MainActivity;
import com.quatelor.live.module.main.dialog.GenderGuideDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceUtil;

/** The start: splash, login and the main screen, as the launcher runs them. */
public class AppStartTest extends AppTestCase {

    /**
     * Child 0 of loginContainer is the quick-login button, as the first test asserts from its
     * text. A child that is not a TextView throws ClassCastException.
     */
    private TextView loginButton(int index) {
        return (TextView) ((ViewGroup) top().findViewById(R.id.loginContainer)).getChildAt(index);
    }

    /**
     * Fails through await if MainActivity is not on top within 100 steps of 0.1 s of the app's
     * clock.
     */
    private MainActivity quickLogin() throws InterruptedException {
        launch();
        loginButton(0).performClick();
        await(() -> top() instanceof MainActivity);
        return (MainActivity) top();
    }

    @Test
    public void coldStartWithoutSessionEndsOnLoginWithQuickLogin() throws Exception {
        // With no session stored, the launcher ends on LoginActivity after launch's 4 s, which
        // covers the 2 s splash.
        assertTrue(launch() instanceof LoginActivity);
        assertEquals(top().getString(R.string.login_quick), loginButton(0).getText().toString());
    }

    @Test
    public void quickLoginOpensTheHomeTabWithTheGoldFetched() throws Exception {
        MainActivity main = quickLogin();
        // The first child of alphaIndicator is selected, which the test name calls the home tab.
        // The asset of 100 is what the server answers for a new user.
        assertTrue(((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(0).isSelected());
        await(() -> LocalDataSourceImpl.getInstance().getUserAsset() == 100);
        assertTrue(LocalDataSourceImpl.getInstance().isLoggedIn());
    }

    @Test
    public void theFreeDiamondAwardIsOfferedOnceAndPaysOut() throws Exception {
        MainActivity main = quickLogin();
        await(() -> main.findViewById(R.id.rewardContainer).isShown());
        main.findViewById(R.id.rewardReceiveBtn).performClick();
        // The reward raises the asset from 100 to 120, so the award is worth 20. After it is
        // received the container is hidden.
        await(() -> LocalDataSourceImpl.getInstance().getUserAsset() == 120);
        assertFalse(main.findViewById(R.id.rewardContainer).isShown());
    }

    @Test
    public void aSavedSessionGoesFromSplashStraightToMain() throws Exception {
        quickLogin();
        // finish plus settle(1) lets follow() destroy MainActivity. The session is kept in the
        // store, so the next launch goes from the splash straight to MainActivity.
        top().finish();
        settle(1);
        assertTrue(launch() instanceof MainActivity);
    }

    @Test
    public void aDeviceLimitAnswerOpensTheDeviceLimitDialog() throws Exception {
        // The limit is set for this device's UUID before the tap. The dialog is found by its tag,
        // which is its class name, and no login is stored.
        server.setDeviceLimited(DeviceUtil.getInstance().getDeviceUUID(RuntimeEnvironment.getApplication()), true);
        launch();
        loginButton(0).performClick();
        await(() -> ((LoginActivity) top()).getSupportFragmentManager().findFragmentByTag(LoginDeviceLimitDialog.class.getName()) != null);
        assertFalse(LocalDataSourceImpl.getInstance().isLoggedIn());
    }

    @Test
    public void genderGuideAsksToBuyWhenShortAndStoresTheChoiceOtherwise() throws Exception {
        MainActivity main = quickLogin();
        GenderGuideDialog dialog = GenderGuideDialog.create("test");
        List<Boolean> needBuy = new ArrayList<>();
        dialog.setGenderBuyListener(() -> needBuy.add(true));
        dialog.showDialog(main, main.getSupportFragmentManager());
        // The dialog's content loads asynchronously, so the test waits until
        // gender_wrapper_sex_des reads 30 before tapping.
        await(() -> dialog.getView() != null
                && "30".contentEquals(((TextView) dialog.getView().findViewById(R.id.gender_wrapper_sex_des)).getText()));

        // With an asset of 10, confirm calls the buy listener once, and the select position reads
        // 2.
        LocalDataSourceImpl.getInstance().saveUserAsset(10);
        dialog.getView().findViewById(R.id.confirm_tv).performClick();
        assertEquals(1, needBuy.size());
        assertEquals(2, LocalDataSourceImpl.getInstance().getSelectPosition());

        // With an asset of 100, confirm stores position 1 and does not call the buy listener, so
        // its count stays 1.
        LocalDataSourceImpl.getInstance().saveUserAsset(100);
        dialog.getView().findViewById(R.id.confirm_tv).performClick();
        // a male user is offered women first
        assertEquals(1, LocalDataSourceImpl.getInstance().getSelectPosition());
        assertEquals(1, needBuy.size());
    }

    @Test
    public void callPriceDialogHandsOnTheServersPrice() throws Exception {
        MainActivity main = quickLogin();
        IMUser maya = new IMUser();
        maya.setUid(20002);
        RequestCallPriceDialog dialog = RequestCallPriceDialog.create("test",
                new IMLiveUserWrapper(maya, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL), ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL, 1);
        List<Integer> prices = new ArrayList<>();
        // Each success adds its price and each failure adds -1. The list must end as exactly [80],
        // so one successful callback carrying the server's price passes and anything else fails.
        dialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
            @Override
            public void onPriceSuccess(int value, int callType) {
                prices.add(value);
            }

            @Override
            public void onPriceFailure() {
                prices.add(-1);
            }
        });
        dialog.showDialog(main, main.getSupportFragmentManager());
        await(() -> !prices.isEmpty());
        assertEquals(List.of(80), prices);
    }
}
