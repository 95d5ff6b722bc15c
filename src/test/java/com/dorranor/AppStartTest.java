package com.dorranor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.dorranor.backend.StandInBackend;
import com.dorranor.base.ActionKeys;
import com.dorranor.ui.houselist.detail.ImagePreviewActivity;
import com.dorranor.ui.user.UserInfoActivity;
import com.dorranor.ui.video.MoreVideosActivity;
import com.dorranor.utils.DataStoreUtil;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (launcher, consent, main page with the stand-in's data), the bottom tabs and publish button, login and LoginOut;
 * the runner's finger taps (by name, and at a point of a window where its gravity places it; not on what a view over
 * it takes, which it names), swipes on the shown list, steps on a missing view or map, allow with nothing asked, the host
 * name the network check looks up, the device's location fix, a pull-down's ended spinner animation, and CLEAR_TOP.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {
    final StartApp app = new StartApp();
    StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.startDefault();
    }

    @After
    public void stopBackend() throws Exception {
        // the app's screens end with the test: EventBus outlives it, and a screen left registered hears the next test's events
        for (int i = app.stack.size() - 1; i >= 0; i--) app.stack.remove(i).pause().stop().destroy();
        backend.close();
    }

    @Test
    public void startsThroughConsentToHomeWithStandInData() {
        app.startToMain();
        assertTrue(DataStoreUtil.INSTANCE.getAgreeIn());
        assertEquals("com.dorranor.MainActivity", app.top().getClass().getName());
        assertEquals("com.dorranor.ui.home.HomeFragment", shownTab());
        assertTrue(backend.sent().toString(), backend.sent().toString().contains("/gateway-c.homefinder.example/app/channel/2.6.0/list"));
        assertTrue(StartApp.texts().toString(), StartApp.texts().contains("地图找房"));
        Application application = RuntimeEnvironment.getApplication();
        assertNotNull("the trailer reminders' channel", application.getSystemService(NotificationManager.class).getNotificationChannel(application.getPackageName()));
    }

    @Test
    public void consentDialogShowsItsTextsAndRefusingLeavesTheApp() {
        DataStoreUtil.INSTANCE.saveAgreeIn(false); // SPUtils outlives a test: start as a new user
        Application application = RuntimeEnvironment.getApplication();
        app.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.getPackageName()), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartApp.texts().toString(), StartApp.texts().containsAll(Arrays.asList("用户协议与隐私政策", "《隐私政策》", "同意", "不同意")));
        assertTrue(StartApp.find("mFancyAgree").getWidth() > 0 && StartApp.find("mFancyRefuse").getWidth() > 0);
        StartApp.find("mFancyRefuse").performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the clock stays: the process exit is due 500 ms later
        assertTrue(app.top().isFinishing());
        assertFalse(DataStoreUtil.INSTANCE.getAgreeIn());
    }

    @Test
    public void tabSwitchShowsItsFragment() {
        app.startToMain();
        app.step("click mImageClose"); // the operation pop-up covers the tabs
        String[] tabs = {"com.dorranor.ui.home.HomeFragment", "com.dorranor.ui.video.VideoFragment",
                "com.dorranor.ui.attention.AttentionFragment", "com.dorranor.RNFragment", "com.dorranor.ui.mine.MineFragment"};
        for (int i = tabs.length - 1; i >= 0; i--) {
            app.step("tab " + i);
            assertEquals(tabs[i], shownTab());
        }
    }

    @Test
    public void publishButtonAsksForALoginThenOffersRecordOrPick() {
        DataStoreUtil.INSTANCE.clearLoginStatus(); // SPUtils outlives a test: start logged out
        app.startToMain();
        app.step("click mImageClose"); // the operation pop-up covers the publish button
        app.step("click flPublish");
        assertEquals("com.dorranor.ui.login.LoginActivity", app.top().getClass().getName());
        app.step("back");
        DataStoreUtil.INSTANCE.saveToken("token-1");
        app.step("click flPublish");
        Application c = RuntimeEnvironment.getApplication();
        assertTrue(StartApp.texts().toString(), StartApp.texts().containsAll(Arrays.asList(c.getString(R.string.upload_by_camera), c.getString(R.string.upload_by_gallery))));
    }

    @Test
    public void afterLoginAFollowCarriesTheUsersIdWithoutTheMineTab() {
        DataStoreUtil.INSTANCE.clearLoginStatus();
        app.startToMain();
        for (String step : new String[]{"open SignInVC", "type et_phone_number 13800000000", "type et_verify_code 123456",
                "click cb_select_all", "click btn_login", "wait 1000", "open PickRuleListController", "wait 1000", "click iv_house_collect", "wait 500"}) {
            app.step(step);
        }
        List<String> follows = backend.bodiesTo("/gateway.house.example/app/customer/houseFocus/focus");
        assertTrue(follows.toString(), follows.size() == 1 && follows.get(0).contains("\"customerId\":\"u1\""));
    }

    @Test
    public void loginOutClearsTheLoginState() {
        app.startToMain();
        DataStoreUtil.INSTANCE.saveToken("token-1");
        assertTrue(DataStoreUtil.INSTANCE.hasToken());
        ActionKeys.sendEventStrData("LoginOut", "");
        app.run(100);
        assertFalse(DataStoreUtil.INSTANCE.hasToken());
        assertTrue("push unbound", backend.sent().stream().anyMatch(r -> r.path.endsWith("/push/register/user/info/unbound")));
    }

    @Test
    public void aFingersTapIntoTheVideoClosesTheLiveListSoMoreCanBeTapped() {
        app.startToMain();
        app.step("click mImageClose");
        app.step("tab 1"); // 推荐 opens its live list over the video, which moves 更多 under the tabs
        View list = StartApp.find("fl_living_room");
        assertTrue(list.getTranslationY() > 0);
        app.step("click mSuperPlayerView");
        assertEquals(0f, list.getTranslationY(), 0f);
        app.step("click ll_more");
        assertEquals(MoreVideosActivity.class, app.top().getClass());
    }

    @Test
    public void allowWithNothingAskedGoesOnAndATapAtAPointOpensTheBannersAlbum() {
        app.startToMain();
        app.step("open PreOwnedHouseDetail houseId=h1");
        app.step("allow");
        app.step("click 室内图"); // the banner's photos
        app.step("tap 360 270");
        assertEquals(ImagePreviewActivity.class, app.top().getClass());
    }

    @Test
    public void theAnchorsNetworkBackAsksTheStreamStatus() {
        loggedIn("open ui.live.ShowLiveAnchorActivity", "allow", "click mTextStartLive", "wait 1000", "network off", "wait 1500",
                "network on", "wait 1500");
        assertTrue(backend.sent().toString(), backend.sent().stream().anyMatch(r -> r.path.contains("/live/broadcast/room/stream/status/get")));
    }

    @Test
    public void afterTheSwipesATapAnswersTheQuestionnaireButNotWhatTheMiniWindowCovers() {
        loggedIn("swipe up", "swipe up", "click 直播预告", "click 工业园区", "wait 500");
        assertEquals(MainActivity.class, app.top().getClass()); // the live mini window over 直播预告 took no tap
        assertTrue(backend.sent().toString(), backend.sent().stream().anyMatch(r -> r.path.endsWith("/homeHouse/answerQuestion")));
    }

    @Test
    public void theEstatePagesLiveCardShowsItsAnchorWhoseTapOpensTheRoom() {
        loggedIn("tab 1", "click 房产", "wait 1000", "swipe up rv_recommend_card_items", "swipe up rv_recommend_card_items",
                "swipe up rv_recommend_card_items", "click 王经纪");
        assertEquals("anchor-1", app.top().getIntent().getStringExtra("pusher_id"));
    }

    @Test
    public void aTapAtAPointReachesABottomSheetWhereItIsDrawn() {
        // the own video's options sheet lies at the bottom: 仅自己可见 is its first row
        loggedIn("open PersonalPageVC userId=u1", "wait 1500", "click 320", "click iv_more", "tap 360 983", "wait 500");
        assertTrue(backend.sent().toString(), backend.sent().stream().anyMatch(r -> r.path.endsWith("/updateVideoOnlyOwner?isOnlyOwner=1&videoId=v41")));
    }

    @Test
    public void theResaleTabsBrokerRowReadsOnOneLineBesideTheAvatar() {
        app.startToMain();
        for (String step : new String[]{"click mImageClose", "click mTextTradeHouse", "swipe up"}) app.step(step);
        TextView info = (TextView) StartApp.find("mTextUserServiceInfo"); // 服务 … | 带看 … | 成交 …
        assertEquals(info.getText().toString(), 1, info.getLineCount());
    }

    @Test
    public void aFingersTapReachesTheShopWindowsFollowAndAvatarUnderItsPinnedBar() {
        loggedIn("open ui.houselist.ShopWindowActivity agentId=b1", "wait 1000", "click btn_follow", "wait 500", "click iv_avatar");
        assertTrue(backend.sent().toString(), backend.sent().stream().anyMatch(r -> r.path.endsWith("/videoFansFocus") && r.body.contains("\"isFocus\":true")));
        assertEquals(UserInfoActivity.class, app.top().getClass());
    }

    @Test
    public void locationOnGivesTheNearbyCommunitiesTheDevicesFix() {
        app.startToMain();
        for (String step : new String[]{"location on", "open ui.mine.house.AddCommunityActivity", "allow", "wait 500"}) {
            app.step(step);
        }
        assertTrue(backend.sent().toString(), backend.sent().stream().anyMatch(r -> r.path.endsWith("/estate/top/get")
                && r.body.contains("\"latitude\":31.32") && r.body.contains("\"longitude\":120.71")));
        assertTrue(StartApp.texts().toString(), StartApp.texts().contains("金鸡湖花园"));
    }

    @Test
    public void swipeUpDragsTheShownTabsListToItsSecondPageAndDownBackToItsFirstRows() {
        app.startToMain();
        for (String step : new String[]{"click mImageClose", "click mTextTradeHouse", "swipe up", "swipe up", "swipe up"}) app.step(step);
        assertTrue(StartApp.texts().toString(), StartApp.texts().contains("湖畔天地 3室2厅")); // 二手房's page 2, not 推荐's hidden list
        app.step("swipe down"); // the list, now taller than the screen, is dragged on its shown part
        app.step("swipe down");
        assertTrue(StartApp.texts().toString(), StartApp.texts().contains("金鸡湖花园 3室2厅"));
    }

    @Test
    public void stepsOnAMissingViewGoOnAndACoveredTapNamesWhatTookIt() {
        app.startToMain();
        app.step("click mImageClose");
        // a bar over the page: not clickable, yet its onTouchEvent keeps every touch
        ((ViewGroup) app.top().getWindow().getDecorView()).addView(new Toolbar(app.top()), new ViewGroup.LayoutParams(-1, -1));
        String printed = printed("type nosuch 1", "swipe up nosuch", "ime nosuch", "doubletap nosuch", "marker 1", "click mTextTradeHouse");
        assertTrue(printed, printed.contains("not typed: nosuch") && printed.contains("not swiped: nosuch")
                && printed.contains("not pressed: nosuch") && printed.contains("not tapped: nosuch") && printed.contains("not tapped: marker 1")
                && printed.contains("not clicked: mTextTradeHouse: it lies under Toolbar"));
    }

    @Test
    public void aPullDownOnTheEstatePageAsksItsCardsAgainAndTheSpinnerCloses() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // frames on the looper's clock, as the start command runs them
        app.startToMain();
        for (String step : new String[]{"click mImageClose", "tab 1", "click 房产", "wait 1000"}) app.step(step);
        long asked = backend.sent().stream().filter(r -> r.path.endsWith("/getRecommendForCustomerV3")).count();
        app.step("swipe down refresh_layout"); // the spinner's animation ends, and with it the refresh starts
        app.step("wait 1000");
        assertEquals(asked + 1, backend.sent().stream().filter(r -> r.path.endsWith("/getRecommendForCustomerV3")).count());
        assertFalse(((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) StartApp.find("refresh_layout")).isRefreshing());
    }

    @Test
    public void aReopenedDraftSavedAgainLeavesOneMyPosts() {
        loggedIn("open DirectRentListVC", "wait 1000", "click 我的发布", "swipe up", "wait 1000", "click 求租·未完成的求租", "wait 1000",
                "swipe up", "click btn_save", "wait 1500"); // saved, it opens 我的发布 with FLAG_ACTIVITY_CLEAR_TOP
        assertEquals(1, app.stack.stream().filter(c -> c.get() instanceof com.dorranor.ui.reqrent.MyRentPostActivity).count());
    }

    /** What these steps print. */
    String printed(String... steps) {
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(printed, true));
        try {
            for (String step : steps) app.step(step);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    /** Starts logged out, closes Home's operation pop-up, logs in as u1 (13800000000) with a code, then runs these steps. */
    void loggedIn(String... then) {
        DataStoreUtil.INSTANCE.clearLoginStatus();
        app.startToMain();
        for (String step : new String[]{"click mImageClose", "open SignInVC", "type et_phone_number 13800000000",
                "type et_verify_code 123456", "click cb_select_all", "click btn_login", "wait 1000"}) {
            app.step(step);
        }
        for (String step : then) app.step(step);
    }

    /** The shown fragment of MainActivity's tab container (the Home pages and Glide add theirs to the same manager). */
    String shownTab() {
        for (Fragment f : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.mFrameLayout && f.isAdded() && !f.isHidden()) return f.getClass().getName();
        }
        return null;
    }
}
