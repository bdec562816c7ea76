/*
 * Drives the app through Robolectric from a quick login to its own profile, interest editing, the
 * discover grid, calls and the invitation-code screen, checking both what the screens show and
 * what the backend's user record holds. Most tests first change this device's account through
 * account(), so the app meets the change when quickLogin taps the first login option. The
 * BackendState.User object they keep is read again after the app acts. discover opens the main
 * screen's second tab and takes the grid of whichever DreamLoverFragment tab is resumed, card
 * picks a grid item by its name, and find searches nested fragment managers for dialogs. Screens
 * are told apart by the class of top(), waited for with await.
 */
package com.quatelor.live.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quatelor.live.R;
import com.quatelor.live.app.AppTestCase;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.module.chat.IMChatActivity;
import com.quatelor.live.module.dreamlover.DreamLoverFragment;
import com.quatelor.live.module.main.MainActivity;
import com.quatelor.live.module.member.MemberActivity;
import com.quatelor.live.module.pay.OtherSceneCallConfirmDialog;
import com.quatelor.live.module.profile.ProfileActivity;
import com.quatelor.live.module.profile.edit.EditProfileActivity;
import com.quatelor.live.module.profile.edit.interest.InterestEditActivity;
import com.quatelor.live.module.settings.SettingsActivity;
import com.quatelor.live.module.settings.invitation.InvitationCodeActivity;
import com.quatelor.live.module.shop.ShopDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendState;
import unnamed.DeviceUtil;

/** The user's own profile, the dream-lover grid of the discover tab and another user's profile. */
public class ProfileDreamLoverTest extends AppTestCase {

    /** The account of this device, made before the app logs in to it. */
    private BackendState.User account() {
        // The device id is the one DeviceUtil gives for the test application, so fields set on the
        // returned record before quickLogin are the ones the app reads once it logs in to that
        // account.
        return server.state.login(Map.of("deviceId", DeviceUtil.getInstance().getDeviceUUID(RuntimeEnvironment.getApplication())));
    }

    /**
     * Launches the app, picks the first child of loginContainer as the quick-login option, waits
     * until MainActivity is on top and settles once before handing that screen back.
     */
    private MainActivity quickLogin() throws InterruptedException {
        launch();
        tap(((ViewGroup) top().findViewById(R.id.loginContainer)).getChildAt(0));
        await(() -> top() instanceof MainActivity);
        settle(1);
        return (MainActivity) top();
    }

    /** Opens the discover tab and waits for its grid (the popular users) to show the name. */
    private RecyclerView discover(MainActivity main, String name) throws InterruptedException {
        // Child 1 of the indicator is the second tab, the one that holds DreamLoverFragment.
        tap(((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(1));
        // A one-element array lets the lambda below store the grid, since a lambda may only
        // capture effectively final locals.
        RecyclerView[] grid = new RecyclerView[1];
        await(() -> {
            for (Fragment page : main.getSupportFragmentManager().getFragments()) {
                // Only a DreamLoverFragment's child fragments are searched; any other page yields
                // an empty list. If several tabs are resumed, the last one seen wins.
                for (Fragment tab : page instanceof DreamLoverFragment ? page.getChildFragmentManager().getFragments() : List.<Fragment>of()) {
                    if (tab.isResumed()) {
                        grid[0] = tab.getView().findViewById(R.id.recyclerView);
                    }
                }
            }
            // The grid is looked up again on every check, and the wait ends only once it has laid
            // out a card with that name.
            return grid[0] != null && card(grid[0], name) != null;
        });
        return grid[0];
    }

    /**
     * Matches the exact text of tvName among the attached children only, so a card that is
     * scrolled away or not yet laid out gives null; the first match wins.
     */
    private static View card(RecyclerView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView tv = grid.getChildAt(i).findViewById(R.id.tvName);
            if (tv != null && name.contentEquals(tv.getText())) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    /** The fragment of the type with its view, among the screen's fragments and theirs. */
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        // Depth-first in list order. A fragment of the type counts only once its view exists, and
        // the children of a fragment are searched only while it is added, so a dialog that is
        // closing or not yet built is skipped.
        for (Fragment f : fragments) {
            T found = type.isInstance(f) && f.getView() != null ? type.cast(f)
                    : f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theAvatarOpensTheProfileWithTheUsersData() throws Exception {
        // The nickname is set on the backend record before login, so the profile must show it as
        // loaded from the server.
        BackendState.User me = account();
        me.nickname = "Robin";
        tap(quickLogin().findViewById(R.id.avatarLayout));
        await(() -> top() instanceof ProfileActivity);
        // "100" is the balance a fresh account starts with, the same value
        // aLockedCardOffersVipToOthersAndChargesNothing asserts on the record.
        await(() -> texts(top().getWindow().getDecorView()).containsAll(List.of("Robin", String.valueOf(me.uid), "100")));
    }

    @Test
    public void theInterestScreenSavesThePickedInterestsAndTheEditPageShowsThem() throws Exception {
        tap(quickLogin().findViewById(R.id.avatarLayout));
        await(() -> top() instanceof ProfileActivity);
        settle(1);
        // Tapping the name on the profile opens the edit page.
        tap(top().findViewById(R.id.tvName));
        await(() -> top() instanceof EditProfileActivity);
        tap(top().findViewById(R.id.ll_interests));
        // Waits for more than two tags so that index 2 exists before it is tapped.
        await(() -> top() instanceof InterestEditActivity && ((ViewGroup) top().findViewById(R.id.idFlowlayout)).getChildCount() > 2);
        ViewGroup tags = top().findViewById(R.id.idFlowlayout);
        tap(tags.getChildAt(2));
        tap(tags.getChildAt(0));
        // Two picks out of the screen's maximum give "2/5".
        assertEquals("2/5", ((TextView) top().findViewById(R.id.selectInterestNumTv)).getText().toString());
        tap(top().findViewById(R.id.selectInterestSaveTv));
        // Saving returns to the edit page, whose interests row must list both picks joined by a
        // comma and a space.
        await(() -> top() instanceof EditProfileActivity
                && "Movies, Music".contentEquals(((TextView) top().findViewById(R.id.tv_interests)).getText()));
    }

    @Test
    public void theGridListsTheUsersWithTheHiddenOnesLocked() throws Exception {
        RecyclerView grid = discover(quickLogin(), "Sofia");
        // names follows the grid's child order, so this also checks the order of the four cards.
        assertEquals(List.of("Sofia", "Lena", "Maya", "Aisha"), names(grid));
        // isShown needs the lock and all its ancestors visible; the first card is locked and the
        // second is not.
        assertTrue(card(grid, "Sofia").findViewById(R.id.lockView).isShown());
        assertEquals(View.GONE, card(grid, "Lena").findViewById(R.id.lockView).getVisibility());
    }

    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView tv = grid.getChildAt(i).findViewById(R.id.tvName);
            if (tv != null) {
                names.add(tv.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void aVipUnlockDeductsGoldAndShowsTheCard() throws Exception {
        BackendState.User me = account();
        // The record is made VIP before login so the lock tap below unlocks instead of offering
        // membership.
        me.vip = true;
        // today's VIP reward is paid already
        server.state.claimVipDailyReward(me, System.currentTimeMillis());
        // Captured after the daily reward, so the only expected change is the unlock. With 100
        // gold, the wait below needs 70 on both sides.
        int gold = me.gold;
        RecyclerView grid = discover(quickLogin(), "Sofia");
        tap(card(grid, "Sofia").findViewById(R.id.ivFollow));
        // Checks both the backend record and the locally stored asset, so the deduction must reach
        // the server and come back to the app.
        await(() -> me.gold == gold - 30 && LocalDataSourceImpl.getInstance().getUserAsset() == gold - 30);
        settle(1);
        // The card is looked up again rather than kept, since the grid may rebind its views after
        // the unlock.
        assertEquals(View.GONE, card(grid, "Sofia").findViewById(R.id.lockView).getVisibility());
    }

    @Test
    public void aLockedCardOffersVipToOthersAndChargesNothing() throws Exception {
        // A plain account, neither VIP nor changed: the same tap as in the VIP test must lead to
        // the membership screen.
        BackendState.User me = account();
        RecyclerView grid = discover(quickLogin(), "Sofia");
        tap(card(grid, "Sofia").findViewById(R.id.ivFollow));
        await(() -> top() instanceof MemberActivity);
        // Still the starting 100, so showing the offer charged nothing.
        assertEquals(100, me.gold);
    }

    @Test
    public void callingWithTooLittleGoldOpensTheShop() throws Exception {
        // Ten gold is set before login so the app starts with a balance the call cannot be paid
        // from.
        account().gold = 10;
        MainActivity main = quickLogin();
        RecyclerView grid = discover(main, "Lena");
        tap(card(grid, "Lena").findViewById(R.id.ivVideoCall));
        // find is used because the confirm dialog may sit in a nested fragment manager.
        await(() -> find(main.getSupportFragmentManager().getFragments(), OtherSceneCallConfirmDialog.class) != null);
        View confirm = find(main.getSupportFragmentManager().getFragments(), OtherSceneCallConfirmDialog.class).getView();
        // With too little gold the confirm button reads "Recharge", and tapping it must open the
        // shop dialog instead of a call.
        assertEquals("Recharge", ((TextView) confirm.findViewById(R.id.confirm_btn)).getText().toString());
        settle(1);
        tap(confirm.findViewById(R.id.confirm_btn));
        await(() -> find(main.getSupportFragmentManager().getFragments(), ShopDialog.class) != null
                && texts(find(main.getSupportFragmentManager().getFragments(), ShopDialog.class).getView()).contains("$4.99"));
        // The local balance is still 10, so neither the call attempt nor opening the shop charged
        // anything.
        assertEquals(10, LocalDataSourceImpl.getInstance().getUserAsset());
    }

    @Test
    public void anotherUsersProfileOpensTheChat() throws Exception {
        // The test relies on this config entry so that tapping a card's root opens that user's
        // profile.
        account().config.put("discoverClickBehavior", "1");
        RecyclerView grid = discover(quickLogin(), "Lena");
        tap(card(grid, "Lena").findViewById(R.id.clRoot));
        // The profile's class is not checked; any screen other than the main one that shows the
        // name passes.
        await(() -> !(top() instanceof MainActivity) && texts(top().getWindow().getDecorView()).contains("Lena"));
        await(() -> top().findViewById(R.id.iv_message).isShown());
        tap(top().findViewById(R.id.iv_message));
        await(() -> top() instanceof IMChatActivity && texts(top().getWindow().getDecorView()).contains("Lena"));
    }

    @Test
    public void anInvitationCodeFromSettingsIsRefusedWhenUnknownAndPaysWhenAnotherUsers() throws Exception {
        tap(quickLogin().findViewById(R.id.avatarLayout));
        await(() -> top() instanceof ProfileActivity);
        settle(1);
        tap(top().findViewById(R.id.profileSettingTv));
        await(() -> top() instanceof SettingsActivity);
        settle(1);
        tap(top().findViewById(R.id.rowInvitation));
        await(() -> top() instanceof InvitationCodeActivity);
        TextView input = top().findViewById(R.id.inputText);
        // No button is tapped: the screen acts on the text as it is set.
        input.setText("999999");
        // String.valueOf turns a missing toast into "null", which never matches, so the wait goes
        // on instead of failing on null.
        await(() -> "No user has this invitation code".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Lena's code is her id
        input.setText("020001");
        await(() -> "You got 50 diamonds".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The starting 100 plus the 50 from the toast gives 150.
        await(() -> LocalDataSourceImpl.getInstance().getUserAsset() == 150);
    }
}
