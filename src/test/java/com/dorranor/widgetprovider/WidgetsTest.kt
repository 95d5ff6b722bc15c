/*
 * Robolectric tests of the home-screen widgets, created through Robolectric's AppWidgetManager
 * shadow and waited on with a ScreenDriver. The first test creates the weekly small and my-house
 * middle widgets and checks that each one fills from served data. It also checks that logging in
 * fills the house card, that tapping that card opens MineHouseActivity for house h1, and that
 * logging out brings back the empty card. The second test checks that the big house widget draws
 * its price chart after login. Teardown closes the driver and clears login and agreement, so the
 * next test starts logged out and without agreement.
 */
package com.dorranor.widgetprovider

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorranor.R
import com.dorranor.data.model.LoggedInUser
import com.dorranor.data.repository.LoginRepository
import com.dorranor.ui.ScreenDriver
import com.dorranor.ui.mine.house.MineHouseActivity
import com.dorranor.utils.DataStoreUtil
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 8: the home-screen widgets fill from WidgetApi, follow login and logout, and a tap opens the page the code names. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * Each waitFor names what it waits for, followed by the condition.
     */
    private val driver = ScreenDriver()

    @After
    fun stop() {
        driver.close()
        // The login and the agreement are cleared, so the next test starts logged out and without
        // agreement.
        DataStoreUtil.clearLoginStatus()
        DataStoreUtil.saveAgreeIn(false)
    }

    @Test
    fun widgetsShowServedDataFollowLoginAndLogoutAndOpenMyHouse() {
        val app = RuntimeEnvironment.getApplication()
        // The agreement is saved before any widget is created.
        DataStoreUtil.saveAgreeIn(true)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val weekly = widgets.createWidget(WeeklySmallWidgetProvider::class.java, R.layout.widget_provider_weekly_small_view)
        // Creating the weekly widget starts UpdateWidgetService.
        assertEquals(UpdateWidgetService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        val house = widgets.createWidget(MineHouseMiddleWidgetProvider::class.java, R.layout.widget_provider_mine_house_middle_view)
        // Returns null when the widget's current view has no such TextView, as the empty house
        // card does.
        fun text(id: Int, view: Int) = widgets.getViewFor(view).findViewById<TextView?>(id)?.text?.toString()

        // Asks for the weekly update only.
        AppWidgetUpdateHelper.updateAppWidget(app, AppWidgetUpdateHelper.STRATEGY_UPDATE_WEEKLY)
        driver.waitFor("the weekly card") { text(R.id.mTextSmallWeeklyState, weekly) == "是的" }

        // Calls this class's own logIn, which logs in through LoginRepository.
        logIn()
        driver.waitFor("my house card") { text(R.id.tv_house_name, house) == "金鸡湖花园" }
        // The configuration joins rooms, halls and baths with the area after a slash.
        assertEquals("3室2厅1卫/89.5㎡", text(R.id.tv_house_configuration, house))
        widgets.getViewFor(house).findViewById<View>(R.id.root_view_not_empty).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MineHouseActivity::class.java.name, opened.component?.className)
        // The house card opens MineHouseActivity on the house h1.
        assertEquals("h1", opened.getStringExtra("defaultID"))

        // Updates the my-house widget with the log-out action.
        AppWidgetUpdateHelper.updateAppWidget(app, AppWidgetUpdateHelper.STRATEGY_UPDATE_MY_HOUSE, AppWidgetUpdateHelper.ACTION_LOG_OUT)
        // After logout the widget shows the layout that has root_view_empty.
        driver.waitFor("the empty card") { widgets.getViewFor(house).findViewById<View>(R.id.root_view_empty) != null }
    }

    @Test
    fun theBigHouseWidgetDrawsATrendOfFewerThanSixWeeks() {
        val app = RuntimeEnvironment.getApplication()
        DataStoreUtil.saveAgreeIn(true)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val big = widgets.createWidget(MineHouseBigWidgetProvider::class.java, R.layout.widget_provider_mine_house_big_view)
        logIn()
        // A drawable on the chart view means the trend was drawn, here from two weeks of data.
        driver.waitFor("the chart of two weeks") { widgets.getViewFor(big).findViewById<ImageView?>(R.id.img_charts_price_trend)?.drawable != null }
    }

    /** A customer's login through the repository, which tells the widgets. */
    private fun logIn() = LoginRepository().saveLoginInfo(Gson().fromJson("{\"role\":\"c\",\"details\":{\"id\":\"u1\"},\"token\":\"t1\",\"bindPhone\":true}", LoggedInUser::class.java))
}
