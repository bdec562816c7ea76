/*
 * Drives the app's messaging under Robolectric against the local test backend, from login to what
 * the user sees and what the server's IM hub holds. Most tests log in through the first
 * quick-login option, befriend Lena through the HTTP API and wait until the server records the
 * relation. They then open her chat from the message tab or the friends page. Messages are sent
 * through the chat input or injected from the hub as seeded users. Tests then check delivery in
 * the hub's history, unread counts and the tab badge, notifications and their taps, the greetings
 * folder, official messages and their links, and the translation limit. `awaitHub` polls in 0.1 s
 * steps for up to 60 s, because the hub and seeded users answer in real time.
 */
package com.quatelor.live.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.im.model.message.ChatType;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.android.im.model.notify.SysNotifyType;
import com.quatelor.live.R;
import com.quatelor.live.app.AppTestCase;
import com.quatelor.live.data.source.http.HttpDataSourceImpl;
import com.quatelor.live.data.source.http.request.AddFriendRequest;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.module.chat.IMChatActivity;
import com.quatelor.live.module.deeplink.WebViewActivity;
import com.quatelor.live.module.login.LoginActivity;
import com.quatelor.live.module.main.MainActivity;
import com.quatelor.live.module.message.OfficialMessageActivity;
import com.quatelor.live.module.message.TranslateLimitDialog;
import com.quatelor.live.module.pay.VideoCallConfirmDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.ImHub;
import backend.MessageApi;

/** Messaging: chats through the IM hub, the message tab, friends, official messages and links. */
public class MessagingTest extends AppTestCase {
    /**
     * Seeded users: Lena is made a friend in most tests, while Maya stays a stranger.
     */
    private static final long LENA = 20001;
    private static final long MAYA = 20002;

    /**
     * Waits for LoginActivity first, so the login button is tapped only once the login screen is
     * on top.
     */
    private MainActivity quickLogin() throws InterruptedException {
        launch();
        await(() -> top() instanceof LoginActivity);
        ((ViewGroup) top().findViewById(R.id.loginContainer)).getChildAt(0).performClick();
        await(() -> top() instanceof MainActivity);
        return (MainActivity) top();
    }

    private static long me() {
        // Read from the local store, which login fills, so it is valid only after quickLogin.
        return LocalDataSourceImpl.getInstance().getUserInfo().getUid();
    }

    /** Lena becomes the user's friend on the server: she accepts the request after a moment. */
    private void befriendLena() throws Exception {
        // execute() sends the request synchronously. Lena's acceptance comes later from the
        // server, so relation 1 is polled for.
        HttpDataSourceImpl.getInstance().addFriend("V1", new AddFriendRequest(LENA, 0)).execute();
        awaitHub(() -> MessageApi.of(server).relation(me(), LENA) == 1);
    }

    /**
     * Runs the app until the condition holds, with time for the hub: seeded users answer after
     * 1.5 s and answer calls after 3 s, and the IM client polls every second.
     */
    private void awaitHub(BooleanSupplier condition) throws InterruptedException {
        // 600 steps of 0.1 s give up to 60 s. Short steps keep the wait close to the moment the
        // condition turns true.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            settle(0.1);
        }
        assertTrue(condition.getAsBoolean());
    }

    private void openMessageTab(MainActivity main) throws InterruptedException {
        ((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(2).performClick();
        // Half a second lets the message tab's list draw before rows are searched.
        settle(0.5);
    }

    /** The shown row of the list whose texts hold the text, or null. */
    private static View row(ViewGroup list, String text) {
        // Only attached children are searched, so a RecyclerView's rows scrolled out of view are
        // not found. A null list gives null.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private View conversation(String name) {
        // Rows match on any text, so a name also matches a row whose message mentions it.
        return row(top().findViewById(R.id.conversationList), name);
    }

    /**
     * Lena's row appears only after the hub delivers her conversation, so it is polled with
     * awaitHub.
     */
    private void openLenasChat(MainActivity main) throws InterruptedException {
        openMessageTab(main);
        awaitHub(() -> conversation("Lena") != null);
        conversation("Lena").performClick();
        await(() -> top() instanceof IMChatActivity);
        // the screen is drawn before the user types
        settle(0.5);
    }

    /** Types the text into the chat's input and taps send. */
    private void send(String text) {
        ((EditText) top().findViewById(R.id.et_input)).setText(text);
        // The send button takes whatever text the EditText holds.
        top().findViewById(R.id.btn_send).performClick();
    }

    /** Opens Lena's chat from her row on the message tab, sends the text and goes back. */
    private void sendToLena(String text) throws Exception {
        MainActivity main = quickLogin();
        befriendLena();
        openLenasChat(main);
        send(text);
        await(() -> ImHub.of(server).history(me(), LENA).stream()
                .anyMatch(m -> text.equals(m.get("content").getAsString())));
        top().onBackPressed();
        await(() -> top() instanceof MainActivity);
    }

    @Test
    public void aTextSentInTheChatReachesLenaAndEndsHerConversation() throws Exception {
        // The conversation row shows the last message, here the one just sent.
        sendToLena("Hello Lena");
        await(() -> texts(conversation("Lena")).contains("Hello Lena"));
    }

    @Test
    public void lenasReplyRaisesTheUnreadCountAndTheBadgeUntilHerChatIsOpened() throws Exception {
        sendToLena("Hi");
        // The badge is read from the messageTab view, whose texts include the unread total.
        View badge = top().findViewById(R.id.messageTab);
        // her reply and her question card; the official welcome is unread too
        awaitHub(() -> texts(conversation("Lena")).contains("2"));
        assertTrue(texts(conversation("Lena")).contains("What do you like doing on weekends?"));
        // 3 is Lena's two unread messages plus the unread official welcome.
        assertTrue(texts(badge).contains("3"));

        conversation("Lena").performClick();
        await(() -> top() instanceof IMChatActivity);
        top().onBackPressed();
        // Opening her chat clears her two unread messages.
        await(() -> top() instanceof MainActivity && conversation("Lena") != null && !texts(conversation("Lena")).contains("2"));
        // Only the official welcome's unread is left.
        assertTrue(texts(badge).contains("1"));
    }

    @Test
    public void aReplyWhileHerChatIsOpenIsReadAtOnceAndNotNotified() throws Exception {
        MainActivity main = quickLogin();
        befriendLena();
        openLenasChat(main);
        send("Hi");
        // The question card shows up in the open chat's message list.
        awaitHub(() -> texts(top().findViewById(R.id.msgList)).contains("What do you like doing on weekends?"));
        ShadowNotificationManager notifications = shadowOf(top().getSystemService(NotificationManager.class));
        // No notification titled Lena was posted, because her chat was open.
        assertTrue(notifications.getAllNotifications().stream().noneMatch(n -> "Lena".equals(title(n))));
        top().onBackPressed();
        await(() -> top() instanceof MainActivity && texts(conversation("Lena")).contains("What do you like doing on weekends?"));
        // No unread count of 2, because her messages were read while the chat was open.
        assertFalse(texts(conversation("Lena")).contains("2"));
        assertTrue(texts(main.findViewById(R.id.messageTab)).contains("1"));
    }

    @Test
    public void aTextThatCantReachTheHubShowsFailedAndGoesThroughWhenTappedAgain() throws Exception {
        MainActivity main = quickLogin();
        befriendLena();
        openLenasChat(main);
        // With the server stopped, the send cannot reach the hub.
        server.stop();
        send("Hi");
        ViewGroup list = top().findViewById(R.id.msgList);
        // iv_status marks the failed message, and it shows only after the send fails.
        awaitHub(() -> row(list, "Hi") != null && row(list, "Hi").findViewById(R.id.iv_status).isShown());

        // Restarts on the default port, where the app connects.
        server.start(BackendServer.DEFAULT_PORT);
        // Tapping the failed mark resends the message.
        row(list, "Hi").findViewById(R.id.iv_status).performClick();
        awaitHub(() -> ImHub.of(server).history(me(), LENA).stream().anyMatch(m -> "Hi".equals(m.get("content").getAsString())));
        // The mark hides once the message is delivered.
        await(() -> !row(list, "Hi").findViewById(R.id.iv_status).isShown());
    }

    @Test
    public void theInputBarComesBackOnceLenasForcedQuestionIsAnswered() throws Exception {
        MainActivity main = quickLogin();
        befriendLena();
        openLenasChat(main);
        // Gson's parseString accepts the unquoted keys and single quotes. The card carries two
        // answers, a1 and a2.
        JsonObject ext = JsonParser.parseString("{questionId:'q9',text:'Tea?',style:1,"
                + "answerList:[{answerId:'a1',text:'Yes'},{answerId:'a2',text:'No'}]}").getAsJsonObject();
        // Injected as if Lena sent it. The test expects this card to keep the input bar hidden
        // until it is answered.
        ImHub.of(server).sendMessage(LENA, me(), ChatType.QUESTION, "Tea?", ext, false);
        awaitHub(() -> top().findViewById(R.id.ll_question_answers) != null && top().findViewById(R.id.ll_question_answers).isShown());
        // The settle lets the answer buttons finish laying out before one is tapped.
        settle(1);
        ((ViewGroup) top().findViewById(R.id.ll_question_answers)).getChildAt(0).performClick();
        settle(1);
        // A height above 0 means the input bar is shown again after answering.
        assertTrue(top().findViewById(R.id.inputView).getLayoutParams().height > 0);
    }

    @Test
    public void aStrangersMessageWaitsInTheGreetingsFolder() throws Exception {
        MainActivity main = quickLogin();
        openMessageTab(main);
        // Maya is not a friend, so her text goes into the greetings folder instead of getting its
        // own row.
        ImHub.of(server).sendMessage(MAYA, me(), ChatType.TEXT, "Hello!", null, false);
        // The folder row is matched by its localized title.
        String folder = main.getString(R.string.im_folder_greet);
        awaitHub(() -> conversation(folder) != null);
        assertNull(conversation("Maya"));
        conversation(folder).performClick();
        // The folder opens a screen other than main, and it must list Maya.
        await(() -> top() != main && texts(top().getWindow().getDecorView()).contains("Maya"));
    }

    /** Opens the friends page from the message tab; Lena's row on it. */
    private View lenaOnTheFriendsPage(MainActivity main) throws InterruptedException {
        // ivFriendAction on the message tab opens the friends page.
        openMessageTab(main);
        main.findViewById(R.id.ivFriendAction).performClick();
        // The row appears only after the friends list loads from the server.
        await(() -> row(top().findViewById(R.id.recycler_view), "Lena") != null);
        return row(top().findViewById(R.id.recycler_view), "Lena");
    }

    @Test
    public void theFriendsPageListsTheServersFriendsAndOpensTheirChat() throws Exception {
        MainActivity main = quickLogin();
        befriendLena();
        View lena = lenaOnTheFriendsPage(main);
        // Exactly one row, because Lena is the only friend on the server.
        assertEquals(1, ((ViewGroup) top().findViewById(R.id.recycler_view)).getChildCount());
        // The row's content view opens the chat, not the row itself.
        lena.findViewById(R.id.content).performClick();
        await(() -> top() instanceof IMChatActivity);
        assertEquals("Lena", ((TextView) top().findViewById(R.id.tvName)).getText().toString());
    }

    private ViewGroup openOfficialMessages() throws InterruptedException {
        openMessageTab(quickLogin());
        // The official conversation comes from the hub, so it is polled for.
        awaitHub(() -> conversation("Official team") != null);
        conversation("Official team").performClick();
        await(() -> top() instanceof OfficialMessageActivity);
        return top().findViewById(R.id.recycler_view);
    }

    @Test
    public void officialMessagesAreListedAsTheyCome() throws Exception {
        ViewGroup list = openOfficialMessages();
        await(() -> row(list, "Welcome!") != null);
        // A notice from the hub's official type. Its title and body must appear together in one
        // row of the open list.
        ImHub.of(server).sendSystemMessage(me(), ImHub.SYS_OFFICIAL_NOTICE, "Weekend party", "Double diamonds all weekend", "", null, -1);
        awaitHub(() -> row(list, "Weekend party") != null);
        assertTrue(texts(row(list, "Weekend party")).contains("Double diamonds all weekend"));
    }

    @Test
    public void theLinkOfAnOfficialMessageOpensItsScreen() throws Exception {
        ViewGroup list = openOfficialMessages();
        // the welcome links to a web page, which DeepLinkRouter opens in the app's browser
        await(() -> row(list, "Welcome!") != null);
        // The welcome's row opens its link.
        row(list, "Welcome!").performClick();
        await(() -> top() instanceof WebViewActivity);
    }

    @Test
    public void anExpiredDiamondOfferSaysSoAndOpensNothing() throws Exception {
        ViewGroup list = openOfficialMessages();
        // The expiry is set one minute in the past, so the offer arrives already expired.
        ImHub.of(server).sendSystemMessage(me(), SysNotifyType.GEM_GOLD_1.value(), "Diamond offer", "50 diamonds for you",
                "https://quatelor.example/offer", null, System.currentTimeMillis() - 60_000);
        awaitHub(() -> row(list, "Diamond offer") != null);
        // An expired offer's row carries the expired label.
        assertTrue(texts(row(list, "Diamond offer")).contains(top().getString(R.string.im_official_expired)));
        row(list, "Diamond offer").performClick();
        // After the tap, the screen stays on OfficialMessageActivity and only a toast is shown.
        settle(1);
        assertTrue(top() instanceof OfficialMessageActivity);
        assertEquals(top().getString(R.string.guide_notice_check_out_dic_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNotificationClickOpensTheChatOfItsSender() throws Exception {
        quickLogin();
        // Two senders give two notifications, with Maya's sent second.
        ImHub.of(server).sendMessage(LENA, me(), ChatType.TEXT, "Are you there?", null, false);
        ImHub.of(server).sendMessage(MAYA, me(), ChatType.TEXT, "Hello!", null, false);
        ShadowNotificationManager notifications = shadowOf(top().getSystemService(NotificationManager.class));
        // The wait is for Maya's, which was sent second. Lena's is then looked up, and
        // findFirst().get() throws if it is absent.
        awaitHub(() -> notifications.getAllNotifications().stream().filter(n -> "Maya".equals(title(n))).count() == 1);
        Notification lena = notifications.getAllNotifications().stream().filter(n -> "Lena".equals(title(n))).findFirst().get();
        // Sending the content intent acts as a tap on the notification.
        lena.contentIntent.send();
        await(() -> top() instanceof IMChatActivity);
        assertEquals("Lena", ((TextView) top().findViewById(R.id.tvName)).getText().toString());
        // tapped in Lena's chat, Maya's notification turns the chat to hers
        notifications.getAllNotifications().stream().filter(n -> "Maya".equals(title(n))).findFirst().get().contentIntent.send();
        // The chat screen switches to the new sender instead of staying with Lena.
        await(() -> "Maya".contentEquals(((TextView) top().findViewById(R.id.tvName)).getText()));
    }

    @Test
    public void aTranslationPastTheDailyLimitInACallOpensTranslateLimitDialog() throws Exception {
        MainActivity main = quickLogin();
        befriendLena();
        // the user's free translations of the day are used up
        for (int i = 0; i < 100; i++) {
            if (!HttpDataSourceImpl.getInstance().translate("V1", "hello", "en").execute().isSuccess()) {
                break;
            }
        }
        // The video call button on Lena's friend row asks for confirmation first.
        lenaOnTheFriendsPage(main).findViewById(R.id.img_video_call).performClick();
        // The dialog's view is checked too, because the button is looked up inside it.
        await(() -> dialog(VideoCallConfirmDialog.class) != null && dialog(VideoCallConfirmDialog.class).getView() != null);
        dialog(VideoCallConfirmDialog.class).getView().findViewById(R.id.confirm_btn).performClick();
        // Lena answers; then she answers what the user says in the call
        awaitHub(() -> top().findViewById(R.id.im_message_edit_text) != null);
        settle(1);
        ((EditText) top().findViewById(R.id.im_message_edit_text)).setText("Hello there");
        // Lena's answer quotes the user's text, which the test matches in full.
        top().findViewById(R.id.btn_send).performClick();
        String answer = "Lena: Hi! \"Hello there\" - tell me more about you!";
        awaitHub(() -> row(top().findViewById(R.id.msgList), answer) != null);

        // Tapping her message asks for a translation, which is past the day's limit.
        row(top().findViewById(R.id.msgList), answer).performClick();
        await(() -> dialog(TranslateLimitDialog.class) != null);
    }

    /** The open dialog of the class on the top screen or one of its pages, or null. */
    private DialogFragment dialog(Class<? extends DialogFragment> type) {
        // A copy is taken because it grows while iterating: each fragment's children are added at
        // the end. This makes the search breadth first over all nesting, returning the first
        // instance found or null.
        List<Fragment> fragments = new ArrayList<>(((FragmentActivity) top()).getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            if (type.isInstance(fragments.get(i))) {
                return (DialogFragment) fragments.get(i);
            }
            fragments.addAll(fragments.get(i).getChildFragmentManager().getFragments());
        }
        return null;
    }

    private static String title(Notification n) {
        // String.valueOf turns a missing title into "null", so the name comparisons stay false
        // instead of throwing.
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }
}
