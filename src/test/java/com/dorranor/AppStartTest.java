package com.dorranor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.dorranor.backend.StandInBackend;
import com.dorranor.base.ActionKeys;
import com.dorranor.utils.DataStoreUtil;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start (launcher, consent, main page with the stand-in's data), the bottom tabs, and LoginOut. */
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
    }

    @Test
    public void tabSwitchShowsItsFragment() {
        app.startToMain();
        String[] tabs = {"com.dorranor.ui.home.HomeFragment", "com.dorranor.ui.video.VideoFragment",
                "com.dorranor.ui.attention.AttentionFragment", "com.dorranor.RNFragment", "com.dorranor.ui.mine.MineFragment"};
        for (int i = tabs.length - 1; i >= 0; i--) {
            app.step("tab " + i);
            assertEquals(tabs[i], shownTab());
        }
    }

    @Test
    public void loginOutClearsTheLoginState() {
        app.startToMain();
        DataStoreUtil.INSTANCE.saveToken("token-1");
        assertTrue(DataStoreUtil.INSTANCE.hasToken());
        ActionKeys.sendEventStrData("LoginOut", "");
        app.run(100);
        assertFalse(DataStoreUtil.INSTANCE.hasToken());
    }

    /** The shown fragment of MainActivity's tab container (the Home pages and Glide add theirs to the same manager). */
    String shownTab() {
        for (Fragment f : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.mFrameLayout && f.isAdded() && !f.isHidden()) return f.getClass().getName();
        }
        return null;
    }
}
