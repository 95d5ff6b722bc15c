/*
 * Exercises the house search input screen and its result list under Robolectric. Each test drives
 * the screens through a ScreenDriver, which opens activities with extras, waits for text, clicks,
 * and exposes the bodies sent to each backend path. A test waits for a text to appear, then checks
 * the request bodies and the Intent a click started. The result-list tests pass that Intent to
 * Robolectric.buildActivity to carry on into the next screen. DataStoreUtil values persist outside
 * the test instance, and one test clears the mini-program list it causes to be stored.
 */
package com.dorranor.ui.search

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import com.dorranor.MainActivity
import com.dorranor.R
import com.dorranor.entity.home.MapConfigData
import com.dorranor.ui.ScreenDriver
import com.dorranor.utils.DataStoreUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** House search: the input screen (hot words, suggestions, history) and the result list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HouseSearchTest {
    /**
     * JUnit makes a new instance for every test method, so every test gets its own driver and its
     * own record of sent requests.
     */
    private val driver = ScreenDriver()
    /**
     * shadowOf(app).nextStartedActivity takes the next Intent started anywhere in the app and
     * removes it, so each click is checked against the Intent it started.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = driver.close()

    @Test
    fun typingShowsSuggestionsAndAPickIsKeptInTheHistory() {
        // houseKind 0 on the Intent must show up as houseType 1 in the hot-word request checked
        // below.
        val screen = driver.open(HouseSearchActivity::class.java, "houseKind" to 0)
        driver.waitShown(screen, "湖东学区房")
        // first() is used because the hot words are shown again later in this test, after the
        // keyword is cleared.
        assertTrue(driver.sentTo("/app/search/hot/word").first().body.contains("\"houseType\":1"))

        // Setting the text is what sends the suggestion request. Its body must be exactly the
        // typed text with no other fields, and single() fails if typing sent the request twice.
        screen.findViewById<EditText>(R.id.et_search_keyword).setText("金鸡")
        driver.waitShown(screen, "工业园区-湖东-小区")
        assertEquals("{\"text\":\"金鸡\"}", driver.sentTo("/app/search/trade/house").single().body)

        // Picking a suggestion starts the result list directly, carrying the estate id e1 of that
        // suggestion.
        driver.click(screen, "金鸡湖花园")
        val results = shadowOf(app).nextStartedActivity
        assertEquals(HouseSearchResultListActivity::class.java.name, results.component?.className)
        assertEquals("e1", results.getStringExtra("locationEstateId"))

        // Clearing the keyword brings the hot-word panel back, and the pick made above must now be
        // listed in the history there.
        screen.findViewById<EditText>(R.id.et_search_keyword).setText("")
        driver.waitShown(screen, "湖东学区房")
        assertTrue(driver.shown(screen, "金鸡湖花园"))
    }

    @Test
    fun aPickedSuggestionIsSentAsAHotWord() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = driver.open(HouseSearchActivity::class.java, "houseKind" to 0)
        screen.findViewById<EditText>(R.id.et_search_keyword).setText("金鸡")
        driver.waitShown(screen, "工业园区-湖东-小区")
        driver.click(screen, "金鸡湖花园")
        // The add-word request goes out after the click, so it is polled for instead of read at
        // once. Its body must carry both the picked name and houseType 1.
        driver.waitFor("the hot word") { driver.sentTo("/app/search/add/house/word").isNotEmpty() }
        val word = driver.sentTo("/app/search/add/house/word").single().body
        assertTrue(word, word.contains("\"keyWord\":\"金鸡湖花园\"") && word.contains("\"houseType\":1"))
    }

    @Test
    fun anEstatePickedOnTheEstateTabShowsItsResultsThere() {
        val screen = driver.open(HouseSearchActivity::class.java, "houseKind" to 0)
        // Choosing the 小区 tab before typing makes the pick open the result list on the estate
        // page. That is pager index 3, and its list request carries type 18.
        driver.click(screen, "小区")
        screen.findViewById<EditText>(R.id.et_search_keyword).setText("金鸡")
        driver.waitShown(screen, "金鸡湖花园")
        driver.click(screen, "金鸡湖花园")
        // Passing the started Intent to buildActivity runs the result list with exactly the extras
        // the search screen gave it.
        val results = Robolectric.buildActivity(HouseSearchResultListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // the pages the pager drops on the way to 小区 no longer listen for layouts
        driver.waitFor("the estate list") { driver.sentTo("/fetch/app/homeHouse/list").any { it.body.contains("\"type\":18") } }
        // This gives the pager further time to settle, so currentItem reports where it ends up
        // rather than a page it passed through.
        driver.run(1000)
        assertEquals(3, results.findViewById<ViewPager2>(R.id.house_list_viewPage).currentItem)
    }

    @Test
    fun aPageThePagerDroppedAsksWithTheSearchWhenItsTabComesBack() {
        val screen = driver.open(HouseSearchActivity::class.java, "houseKind" to 0)
        screen.findViewById<EditText>(R.id.et_search_keyword).setText("金鸡")
        driver.waitShown(screen, "工业园区-湖东-小区")
        driver.click(screen, "金鸡湖花园")
        val results = Robolectric.buildActivity(HouseSearchResultListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // A resale row appearing confirms that the first resale list request has been answered.
        driver.waitShown(results, "金鸡湖花园 3室2厅")
        // Leaving for the 小区 tab and returning makes the pager drop the resale page and create it
        // again.
        driver.click(results, "小区")
        driver.click(results, "二手房")
        // The \b keeps bodies with type 18 out of the count. Two resale requests means the first
        // load plus the one from the recreated page.
        val resale = { driver.sentTo("/fetch/app/homeHouse/list").filter { it.body.contains(Regex("\"type\":1\\b")) } }
        driver.waitFor("the resale list again") { resale().size == 2 }
        // The recreated page must still send the picked estate name, not an empty search.
        assertTrue(resale().last().body, resale().last().body.contains("\"searchEstateName\":\"金鸡湖花园\""))
    }

    @Test
    fun resultsForAKeywordFollowTheFiltersAndOpenTheDetail() {
        // Starts the result list directly with the extras a keyword search passes, with isEsSearch
        // and isFilter both set.
        val intent = Intent(app, HouseSearchResultListActivity::class.java).putExtra("houseKind", 0)
            .putExtra("searchEsText", "金鸡").putExtra("searchEstateName", "金鸡").putExtra("isEsSearch", true).putExtra("isFilter", true)
        val screen = Robolectric.buildActivity(HouseSearchResultListActivity::class.java, intent).setup().get()
        driver.waitShown(screen, "金鸡湖花园 3室2厅")
        // The keyword must appear in the search bar alongside the four tab titles.
        assertTrue(driver.texts(screen).containsAll(listOf("金鸡", "二手房", "新房", "租房", "小区")))
        assertTrue(lastList().contains("\"searchEsText\":\"金鸡\""))

        driver.clickId(screen, R.id.btn_filter_price)
        driver.click(screen, "100-200万")
        driver.clickId(screen, R.id.btn_confirm_filter)
        // The price pick must reach the list request as a start/end pair of strings, and the
        // keyword must still be sent along with the filter.
        driver.waitFor("the price filter") { lastList().contains("\"tradePriceRangeList\":[{\"start\":\"100\",\"end\":\"200\"}]") }
        assertTrue(lastList().contains("\"searchEsText\":\"金鸡\""))

        // A result row opens the resale detail, named by its class, with the house id h1.
        driver.click(screen, "金鸡湖花园 3室2厅")
        val detail = shadowOf(app).nextStartedActivity
        assertEquals("com.dorranor.ui.houselist.detail.PreOwnedDetailActivity", detail.component?.className)
        assertEquals("h1", detail.getStringExtra("houseId"))
    }

    @Test
    fun aWordNothingHoldsShowsNoResultAndTheRecommendations() {
        val intent = Intent(app, HouseSearchResultListActivity::class.java).putExtra("houseKind", 0)
            .putExtra("searchEsText", "无此房").putExtra("isEsSearch", true)
        val screen = Robolectric.buildActivity(HouseSearchResultListActivity::class.java, intent).setup().get()
        driver.waitShown(screen, "推荐")
        // A keyword with no matches must show both the no-result text and a recommended house
        // under 推荐. The text list is the failure message.
        assertTrue(driver.texts(screen).toString(), driver.shown(screen, "搜索无结果") && driver.shown(screen, "金鸡湖花园 3室2厅"))
    }

    @Test
    fun theWeeklyReportCardOpensTheAreaReport() {
        val screen = driver.open(HouseSearchResultListActivity::class.java, "houseKind" to 0, "countryAreaId" to "a1")
        driver.waitShown(screen, "本周成交均价")
        // Before the card is clicked, no mini-program list has been asked for.
        assertTrue(driver.sentTo("/app/uni/list").isEmpty())
        driver.clickId(screen, R.id.mHouseWeekReportCard)
        // the report is a mini-program page: with none installed the app first asks for the list
        driver.waitFor("the mini-program list") { DataStoreUtil.getUniList().isNotEmpty() }
        DataStoreUtil.saveUniList("{}") // kept statically: the next tests start without a list again
    }

    @Test
    fun theEstateTabShowsItsFiltersWhenTheCityHidesATab() {
        // This city configuration is saved and is not cleared afterwards in this class.
        DataStoreUtil.saveCityHouseConfiguration(MapConfigData(true, arrayOf(1, 2)))
        val screen = driver.open(HouseSearchResultListActivity::class.java, "houseKind" to 0)
        driver.click(screen, "小区")
        // Comparing a pair checks both visibilities in one assertion: on the 小区 tab the house-age
        // filter shows while the house-type filter is gone.
        assertEquals(View.VISIBLE to View.GONE, screen.findViewById<View>(R.id.btn_filter_house_age).visibility to screen.findViewById<View>(R.id.btn_filter_house_type).visibility)
    }

    /**
     * Falls back to "" so the waitFor lambdas can poll before any list request exists without
     * throwing.
     */
    private fun lastList() = driver.sentTo("/fetch/app/homeHouse/list").lastOrNull()?.body ?: ""
}
