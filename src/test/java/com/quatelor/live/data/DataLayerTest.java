/*
 * Tests HttpDataSourceImpl, LocalDataSourceImpl, DataRepository and AppViewModel against a
 * BackendServer on its default port. Every singleton is destroyed before and after each test, so
 * each test starts logged out with new instances. login() does a synchronous quick login and saves
 * the user with its token. await() pumps the main looper, because the view model's asynchronous
 * calls answer there.
 */
package com.quatelor.live.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.common.architecture.http.base.BaseResponse;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.data.source.http.HttpDataSourceImpl;
import com.quatelor.live.data.source.http.response.UserGoldResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import unnamed.RepositoryProvider;

/** The data layer against the backend stand-in, through the first commit's own classes. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * JUnit creates a new instance per test, so each test gets its own server object.
     */
    private final BackendServer server = new BackendServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start(BackendServer.DEFAULT_PORT);
        // Resetting before the test as well as after it means a test starts with fresh singletons
        // even if earlier code left some alive.
        HttpDataSourceImpl.destroyInstance();
        LocalDataSourceImpl.destroyInstance();
        DataRepository.destroyInstance();
        AppViewModelFactory.destroyInstance();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
        // the next test starts with no user
        LocalDataSourceImpl.destroyInstance();
        DataRepository.destroyInstance();
        HttpDataSourceImpl.destroyInstance();
        AppViewModelFactory.destroyInstance();
    }

    /** Quick login as the login screen does it, keeping the user and its token. */
    private UserInfoEntity login() throws Exception {
        // Fixed device id and nickname. The file part is sent without a file.
        RequestBody info = RequestBody.create(MediaType.parse("application/json"), "{\"deviceId\":\"device-1\",\"nickname\":\"Ann\"}");
        MultipartBody.Part noFile = MultipartBody.Part.createFormData("file", "");
        // execute() is synchronous, so no looper is needed here. Saving reply.getData() makes
        // later calls carry its access token.
        BaseResponse<UserInfoEntity> reply = HttpDataSourceImpl.getInstance().userLogin("V1", info, noFile).execute();
        LocalDataSourceImpl.getInstance().saveUserInfo(reply.getData());
        return reply.getData();
    }

    /** Runs the main looper until the condition holds, as HTTP callbacks arrive there. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of idling plus 10 ms of sleep, at least about 5 s of real time, give
        // the server's answers time to arrive before the final assert.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void httpCallsComeBackParsedAndNeedTheToken() throws Exception {
        // Before login no token is stored, so the server's reply reports failure.
        BaseResponse<UserGoldResponse> anonymous = HttpDataSourceImpl.getInstance().getUserGold("V1").execute();
        assertFalse(anonymous.isSuccess());

        UserInfoEntity user = login();
        assertTrue(user.getUid() > 0);
        assertFalse(user.getAccessToken().isEmpty());
        BaseResponse<UserGoldResponse> gold = HttpDataSourceImpl.getInstance().getUserGold("V1").execute();
        assertTrue(gold.isSuccess());
        assertEquals(100, gold.getData().getGold());
    }

    @Test
    public void appViewModelStoresWhatTheServerHolds() throws Exception {
        login();
        // getUserGold and checkVipStatus are asynchronous, so the test waits until the repository
        // holds both the asset and the VIP result.
        AppViewModel vm = AppViewModelFactory.getInstance(app).create(AppViewModel.class);
        DataRepository repository = RepositoryProvider.provideDataRepository();
        vm.getUserGold();
        vm.checkVipStatus();
        await(() -> repository.getUserAsset() == 100 && repository.getVipResult() != null);
        // A freshly logged-in user is not VIP, so isVip is 0.
        assertEquals(0, repository.getVipResult().getIsVip());
    }

    @Test
    public void limitedAndExpiredRepliesReachTheAppViewModel() throws Exception {
        UserInfoEntity user = login();
        AppViewModel vm = AppViewModelFactory.getInstance(app).create(AppViewModel.class);

        // Flagging the user as limited makes the gold call mark the view model as limited but not
        // as expired.
        server.setLimited(user.getUid(), true);
        vm.getUserGold();
        await(vm::isLimitedUser);
        assertFalse(vm.isExpiredUser());

        server.setLimited(user.getUid(), false);
        // Limiting is switched off and the sessions expired, so the VIP check alone is what marks
        // the user as expired.
        server.expireSessions(user.getUid());
        vm.checkVipStatus();
        await(vm::isExpiredUser);
    }

    @Test
    public void localValuesSurviveANewInstanceAndAgreeOnLogin() throws Exception {
        assertFalse(RepositoryProvider.provideDataRepository().isUserLogin());
        UserInfoEntity user = login();
        LocalDataSourceImpl.getInstance().saveUserAsset(42);

        // A new LocalDataSourceImpl reads back the token and the asset of 42, so these values
        // outlive the instance that saved them.
        LocalDataSourceImpl.destroyInstance();
        LocalDataSourceImpl again = LocalDataSourceImpl.getInstance();
        assertEquals(user.getAccessToken(), again.getUserInfo().getAccessToken());
        assertEquals(42, again.getUserAsset());
        assertTrue(again.isLoggedIn());
        assertTrue(DataRepository.getInstance(HttpDataSourceImpl.getInstance(), again).isUserLogin());

        // Once the logged-in flag is cleared, isUserLogin reads false, even with the saved user
        // info still in place.
        again.setLoggedIn(false);
        assertFalse(DataRepository.getInstance(HttpDataSourceImpl.getInstance(), again).isUserLogin());
    }
}
