/*
 * Drives the app's match features end to end under Robolectric against the local test backend that
 * `AppTestCase` exposes as `server`. Each test logs in through the first quick-login option and
 * taps through screens. It then asserts on the UI and on the server's side: the account's gold and
 * config, match end reports, recorded answers and IM history. `shown` and `find` locate a fragment
 * anywhere under the top activity, and `page` finds a pager page by its adapter tag. `waitFor`
 * polls far longer than `await`, because the backend answers in real time. The account is reached
 * through the uid that `LocalDataSourceImpl` stores at login, so `account()` works only after
 * `quickLogin`.
 */
package com.quatelor.live.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.quatelor.live.R;
import com.quatelor.live.app.AppTestCase;
import com.quatelor.live.data.db.database.AppRoomDatabase;
import com.quatelor.live.data.db.entity.HeartMatch;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.module.live.LiveChargeDialog;
import com.quatelor.live.module.live.LiveGiftDialog;
import com.quatelor.live.module.live.match.MatchEndFragment;
import com.quatelor.live.module.live.match.QuickMatchFragment;
import com.quatelor.live.module.live.random.RandomMatchFragment;
import com.quatelor.live.module.main.MainActivity;
import com.quatelor.live.module.match.heart.HeartMatchFragment;
import com.quatelor.live.module.match.heart.HeartWarningDialog;
import com.quatelor.live.module.match.history.HeartbeatMatchHistoryFragment;
import com.quatelor.live.module.match.history.MatchHistoryActivity;
import com.quatelor.live.module.match.history.QuickMatchHistoryFragment;
import com.quatelor.live.module.match.videocall.MatchConnectFragment;
import com.quatelor.live.module.match.videocall.VideoCallFragment;
import com.quatelor.live.module.pay.TransparentDialogActivity;
import com.quatelor.live.module.shop.ShopDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import backend.BackendState;
import backend.ImHub;
import backend.MatchApi;

/** Random, heartbeat and quick match from the home tab, the paid call and its gifts, and the match histories. */
public class MatchCallTest extends AppTestCase {
    /**
     * The seeded user's uid. Tests compare it with the uids in the server's end reports and IM
     * history.
     */
    private static final long LENA = 20001;

    /**
     * Camera and microphone are granted before launch, so the match and call screens find them
     * already given. The method returns once MainActivity shows its pager.
     */
    private MainActivity quickLogin() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        launch();
        ((ViewGroup) top().findViewById(R.id.loginContainer)).getChildAt(0).performClick();
        await(() -> top() instanceof MainActivity && top().findViewById(R.id.viewPager) != null);
        return (MainActivity) top();
    }

    // The account on the server.
    private BackendState.User account() {
        // The tests change this record directly, such as gold, config and the day's random
        // matches. The app sees the change on its next request.
        return server.state.user(LocalDataSourceImpl.getInstance().getUserInfo().getUid());
    }

    // The backend answers in real time (a seeded callee picks up after 3 s), so waits run longer than await.
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 120 rounds of 0.5 s allow up to 60 s of app time. The final assert turns a timeout into
        // a test failure.
        for (int i = 0; i < 120 && !condition.getAsBoolean(); i++) {
            settle(0.5);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Searches depth first in the order of the manager's list and returns the first instance of
     * type or null. It only descends into child managers of fragments that are added.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            Fragment found = type.isInstance(f) ? f : f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (found != null) {
                return type.cast(found);
            }
        }
        return null;
    }

    /**
     * Null when the top screen is not a FragmentActivity or holds no such fragment, so callers can
     * poll on it.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        return top() instanceof FragmentActivity ? find(((FragmentActivity) top()).getSupportFragmentManager(), type) : null;
    }

    // The view of a pager's page, found as the pager's adapter tags it.
    private static View page(FragmentManager fm, int index) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". Null comes
        // back while that page is not created or has no view.
        Fragment page = fm.findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + index);
        return page != null ? page.getView() : null;
    }

    // The rules of behaviour come before the first match.
    private void confirmHeartWarning() throws InterruptedException {
        // The dialog is looked up again after the wait, because it can appear only after a few
        // frames.
        await(() -> shown(HeartWarningDialog.class) != null);
        shown(HeartWarningDialog.class).getDialog().findViewById(R.id.heart_warning_confirm).performClick();
    }

    /**
     * Tab 1 of liveTab is the heartbeat page. The one-second settle lets that page show before
     * firstPage is tapped, and the first card shown is "Lena, 24".
     */
    private void heartMatchWithLena() throws InterruptedException {
        ((SmartTabLayout) top().findViewById(R.id.liveTab)).getTabAt(1).performClick();
        settle(1);
        top().findViewById(R.id.firstPage).performClick();
        waitFor(() -> shown(HeartMatchFragment.class) != null);
        assertEquals("Lena, 24", ((TextView) top().findViewById(R.id.tvName)).getText().toString());
    }

    // A pass brings the next card, which is closed.
    private void passLenaAndCloseTheNextCard() throws InterruptedException {
        // The heartbeat screen is entered from the home tab here, so the caller must already be
        // logged in.
        heartMatchWithLena();
        // Passing Lena makes the server send the next seeded card, Maya.
        top().findViewById(R.id.ivPass).performClick();
        waitFor(() -> shown(HeartMatchFragment.class) != null
                && "Maya, 22".contentEquals(((TextView) top().findViewById(R.id.tvName)).getText()));
        top().findViewById(R.id.ivClose).performClick();
        // Closing the card goes back to MainActivity instead of waiting for another card.
        await(() -> top() instanceof MainActivity);
    }

    /**
     * Liking Lena reveals the video call button. Tapping it starts the paid call, which is ready
     * once VideoCallFragment is found.
     */
    private void callLenaFromAHeartMatch() throws InterruptedException {
        quickLogin();
        heartMatchWithLena();
        top().findViewById(R.id.ivLike).performClick();
        await(() -> top().findViewById(R.id.tvVideoCall).isShown());
        top().findViewById(R.id.tvVideoCall).performClick();
        waitFor(() -> shown(VideoCallFragment.class) != null);
    }

    /**
     * Position 0 chooses men, so the seeded match expected here is Tom.
     */
    @Test
    public void aRandomMatchFromHomeOpensTheLiveCallWithASeededUserOfTheChosenGender() throws Exception {
        quickLogin();
        // the user picked men
        LocalDataSourceImpl.getInstance().setSelectPosition(0);
        // Tapping the random-match fragment's root view starts matching, and the behaviour rules
        // come first.
        shown(RandomMatchFragment.class).getView().performClick();
        confirmHeartWarning();
        waitFor(() -> shown(MatchConnectFragment.class) != null);
        assertEquals("Tom", ((TextView) top().findViewById(R.id.tvName)).getText().toString());
        // the call is live once the peer's stream plays: its time counts down
        waitFor(() -> ((TextView) top().findViewById(R.id.tvLivingTime)).getText().toString().matches("00:0\\d"));
        // a match of a chosen gender costs its price
        await(() -> LocalDataSourceImpl.getInstance().getUserAsset() == 70);
    }

    /**
     * 20 gold cannot pay for a gender match at position 1, so the shop opens instead of a match.
     */
    @Test
    public void aGenderMatchTheGoldDoesNotCoverOpensTheShop() throws Exception {
        quickLogin();
        account().gold = 20;
        LocalDataSourceImpl.getInstance().setSelectPosition(1);
        shown(RandomMatchFragment.class).getView().performClick();
        confirmHeartWarning();
        waitFor(() -> top() instanceof TransparentDialogActivity);
        assertNotNull(shown(ShopDialog.class));
        // The server balance is unchanged, so opening the shop charged nothing.
        assertEquals(20, account().gold);
    }

    /**
     * Liking Lena both keeps her row and, since she likes back, shows tvContinue.
     */
    @Test
    public void aHeartbeatLikeIsKeptAndListedInTheHeartHistory() throws Exception {
        quickLogin();
        heartMatchWithLena();
        top().findViewById(R.id.ivLike).performClick();
        // Lena likes back: both lists of the heartbeat history hold her
        await(() -> top().findViewById(R.id.tvContinue).isShown());
        top().findViewById(R.id.ivClose).performClick();
        await(() -> top() instanceof MainActivity);
        top().findViewById(R.id.imgHistory).performClick();
        await(() -> top() instanceof MatchHistoryActivity && shown(HeartbeatMatchHistoryFragment.class) != null);
        FragmentManager heart = shown(HeartbeatMatchHistoryFragment.class).getChildFragmentManager();
        // Both history pages must be built and list Lena, because the pager creates pages 0 and 1
        // side by side.
        await(() -> texts(page(heart, 0)).contains("Lena") && texts(page(heart, 1)).contains("Lena"));
    }

    @Test
    public void aUserWhoLikedTheUserIsLikedBackFromTheHeartHistoryOnce() throws Exception {
        quickLogin();
        passLenaAndCloseTheNextCard();
        // Lena liked the user, who has not liked her back yet
        HeartMatch row = new HeartMatch();
        row.setMatchedUid(LENA);
        row.setAppUserId(LocalDataSourceImpl.getInstance().getUserInfo().getUid());
        row.setName("Lena");
        // The insert runs on the database's write executor off the main thread. The awaits below
        // wait for the list to pick it up.
        AppRoomDatabase.databaseWriteExecutor.execute(() -> AppRoomDatabase.getDatabase().heartMatchDao().insert(row));
        top().findViewById(R.id.imgHistory).performClick();
        await(() -> top() instanceof MatchHistoryActivity && shown(HeartbeatMatchHistoryFragment.class) != null);
        FragmentManager heart = shown(HeartbeatMatchHistoryFragment.class).getChildFragmentManager();
        await(() -> texts(page(heart, 0)).contains("Lena"));
        View like = page(heart, 0).findViewById(R.id.ivLike);
        // The like button starts enabled for someone not yet liked back.
        assertTrue(like.isEnabled());
        like.performClick();
        // After one like the button is disabled, so a second like cannot be sent.
        await(() -> !page(heart, 0).findViewById(R.id.ivLike).isEnabled());
    }

    @Test
    public void closingAHeartbeatCardLeavesTheHeartbeatPageIdle() throws Exception {
        quickLogin();
        passLenaAndCloseTheNextCard();
        // no new card comes: the page shows its start again
        settle(5);
        assertTrue(top() instanceof MainActivity && top().findViewById(R.id.firstPage).isShown());
    }

    /**
     * Starting from 100 diamonds, the first minute costs 60 and leaves 40, which is less than a
     * second minute.
     */
    @Test
    public void aCallMinuteIsPaidAndShortGoldOffersTheTopUp() throws Exception {
        callLenaFromAHeartMatch();
        // 60 of the 100 diamonds pay the first minute; the 40 left pay no second one
        waitFor(() -> LocalDataSourceImpl.getInstance().getUserAsset() == 40);
        // tvChargeContent is created only when the balance runs short, so it is null-checked
        // before isShown.
        waitFor(() -> top().findViewById(R.id.tvChargeContent) != null && top().findViewById(R.id.tvChargeContent).isShown());
        ((View) top().findViewById(R.id.tvChargeContent).getParent().getParent()).performClick();
        // The top-up offer's row, found as the grandparent of its label, is tapped and opens
        // LiveChargeDialog.
        await(() -> shown(LiveChargeDialog.class) != null);
    }

    @Test
    public void aGiftSentInTheCallCostsItsPriceAndOneBeyondTheGoldOpensTheTopUp() throws Exception {
        callLenaFromAHeartMatch();
        // Waits until the first minute is charged (100 to 40), so later balance checks start from
        // a known 40.
        waitFor(() -> LocalDataSourceImpl.getInstance().getUserAsset() == 40);
        top().findViewById(R.id.btnGift).performClick();
        await(() -> shown(LiveGiftDialog.class) != null);
        View panel = shown(LiveGiftDialog.class).getDialog().getWindow().getDecorView();
        await(() -> texts(panel).contains("Rose"));
        // The grandparent of the first gift's name label is the grid of gift items, and the child
        // index is the gift's position: 0 is the Rose and 2 is the Teddy.
        ViewGroup gifts = (ViewGroup) panel.findViewById(R.id.gift_item_name).getParent().getParent();
        gifts.getChildAt(0).performClick();
        // The Rose brings 40 down to 30, so it costs 10.
        waitFor(() -> LocalDataSourceImpl.getInstance().getUserAsset() == 30);
        // the Teddy costs 50
        gifts.getChildAt(2).performClick();
        // The Teddy's 50 exceeds the 30 left, so the panel shows its shop list instead of sending.
        await(() -> panel.findViewById(R.id.gift_shop_list).isShown());
        // the packs show once they come
        await(() -> texts(panel).contains("550"));
        // After three more seconds the server still holds 30, so the refused gift was not charged.
        settle(3);
        assertEquals(30, account().gold);
    }

    @Test
    public void theCallMadeIsListedInTheMatchHistory() throws Exception {
        callLenaFromAHeartMatch();
        // ivExit becomes visible during the call and ends it.
        waitFor(() -> top().findViewById(R.id.ivExit).isShown());
        top().findViewById(R.id.ivExit).performClick();
        await(() -> top() instanceof MainActivity);
        top().findViewById(R.id.imgHistory).performClick();
        await(() -> top() instanceof MatchHistoryActivity);
        // In MatchHistoryActivity the pager belongs to the activity itself, so page 0 is found in
        // its own manager.
        await(() -> texts(page(((FragmentActivity) top()).getSupportFragmentManager(), 0)).contains("Lena"));
    }

    @Test
    public void aQuickMatchRunsThroughMatchConnectToMatchEndAndIsListedAsMissed() throws Exception {
        quickLogin();
        // The uid is kept before the restart, to read the server's reports by it later.
        long me = account().uid;
        // the server puts the quick match first on the home tab, with short matches
        account().config.put("functionPriorityDisplaySwitch", "1");
        // With the match capped short, it ends on its own and moves on to MatchEndFragment without
        // any tap.
        account().config.put("quickMatchMaxDuration", "3");
        top().finish();
        settle(1);
        launch();
        await(() -> shown(QuickMatchFragment.class) != null);
        // matchRegion is the quick match's start button on the reordered home tab.
        top().findViewById(R.id.matchRegion).performClick();
        confirmHeartWarning();
        waitFor(() -> shown(MatchConnectFragment.class) != null);
        waitFor(() -> shown(MatchEndFragment.class) != null);
        assertEquals("Lena", ((TextView) top().findViewById(R.id.tvName)).getText().toString());
        // The end report reaches the server after the end screen shows, so it is polled
        // separately.
        waitFor(() -> !MatchApi.of(server).endReports(me).isEmpty());
        // The first report names Lena (20001) as the peer of the match.
        assertEquals(LENA, MatchApi.of(server).endReports(me).get(0).get("uid").getAsLong());

        top().findViewById(R.id.ivClose).performClick();
        await(() -> top() instanceof MainActivity);
        top().findViewById(R.id.imgHistory).performClick();
        await(() -> shown(QuickMatchHistoryFragment.class) != null);
        FragmentManager history = shown(QuickMatchHistoryFragment.class).getChildFragmentManager();
        // neither liked the other: missed (page 1), not matched (page 0)
        await(() -> texts(page(history, 1)).contains("Lena"));
        // The missed row also shows the peer's country, here "United States".
        assertTrue(texts(page(history, 1)).contains("United States"));
        assertFalse(texts(page(history, 0)).contains("Lena"));
    }

    @Test
    public void pastTheDailyRandomMatchesTheLimitShowsAndItsGoldLiftsIt() throws Exception {
        quickLogin();
        // the day's 10 random matches (match.json) are used
        account().randomMatches.addAll(Collections.nCopies(10, System.currentTimeMillis()));
        // 20 gold is set so the first tap on unlock cannot pay.
        account().gold = 20;
        // Position 2 is another choice than the gender tests' 0 and 1.
        LocalDataSourceImpl.getInstance().setSelectPosition(2);
        shown(RandomMatchFragment.class).getView().performClick();
        confirmHeartWarning();
        // With all 10 daily matches used, tapping match shows the unlock offer instead of
        // connecting.
        waitFor(() -> top().findViewById(R.id.tvUnlock).isShown());
        // 20 diamonds don't pay the unlock's 60: the shop opens
        top().findViewById(R.id.tvUnlock).performClick();
        await(() -> shown(ShopDialog.class) != null);
        // The balance is raised on the server, so the second unlock tap can pay.
        account().gold = 100;
        top().findViewById(R.id.tvUnlock).performClick();
        await(() -> !top().findViewById(R.id.tvUnlock).isShown());
        // The unlock took 60 of the 100, leaving 40.
        assertEquals(40, account().gold);
        // Once the limit is lifted, a new tap goes through to a match.
        shown(RandomMatchFragment.class).getView().performClick();
        waitFor(() -> shown(MatchConnectFragment.class) != null);
    }

    @Test
    public void inTheMatchCallLenaAsksAQuestionWhoseAnswerReachesHerAndAnswersOnePickedFromTheList() throws Exception {
        quickLogin();
        // The uid is kept to look up the server's IM history and recorded answers.
        long me = account().uid;
        // a long call, from the next start on
        account().config.put("quickMatchMaxDuration", "600");
        top().finish();
        settle(1);
        launch();
        LocalDataSourceImpl.getInstance().setSelectPosition(2);
        shown(RandomMatchFragment.class).getView().performClick();
        confirmHeartWarning();
        waitFor(() -> shown(MatchConnectFragment.class) != null);
        View messages = top().findViewById(R.id.recyclerView);
        // Lena sends her question card into the call's message list after the call connects.
        waitFor(() -> texts(messages).contains("Where are you from?"));
        // answer1 is the first offered answer: "Europe" must reach Lena's IM history and be
        // recorded with id q1a1.
        top().findViewById(R.id.answer1).performClick();
        waitFor(() -> ImHub.of(server).history(me, LENA).stream().anyMatch(m -> "Europe".equals(m.get("content").getAsString())));
        assertEquals("q1a1", MatchApi.of(server).answers(me).get(0).get("answerId").getAsString());

        // ivMessage opens a popup list of questions, and Robolectric returns the latest popup
        // window.
        top().findViewById(R.id.ivMessage).performClick();
        View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        await(() -> texts(list).contains("Coffee or tea?"));
        ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        // Lena (20001) picks the second of her two answers
        waitFor(() -> texts(messages).contains("Tea"));
    }
}
