/*
 * Tests the map house-finding screen on a 360x640 dp screen through a ScreenDriver that opens it,
 * waits and lists requests by path. Map calls go to ShadowAMap, whose markers and click(...) let
 * tests tap bubbles. Location comes from the location manager's shadow, and a city name comes from
 * the geocoder of ShadowAMapLocationClient. House searches carry a searchType of 1, 2 or 3 as the
 * map goes from districts to areas to estates, and the tests wait for a level by finding that
 * searchType in a request body.
 */
package com.dorranor.ui.map

import android.Manifest
import android.location.Address
import android.location.Location
import android.location.LocationManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapView
import com.dorranor.R
import com.dorranor.entity.HouseListBean
import com.dorranor.entity.HouseMarkerBean
import com.dorranor.entity.SchoolMarkerBean
import com.dorranor.shadows.ShadowAMap
import com.dorranor.shadows.ShadowAMapLocationClient
import com.dorranor.ui.ScreenDriver
import com.dorranor.utils.DataStoreUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import java.util.Locale

/** Map house-finding: the city's map config and the house bubbles for the area the map shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MapHouseTest {
    private val driver = ScreenDriver()

    @After
    fun stop() = driver.close()

    /** The map screen of a house type, in the default city, with the location permission not asked for. */
    private fun openMap(houseType: Int): MapHouseActivity {
        // Stores the default city and marks the permission as not asked, so the screen opens
        // without a permission prompt.
        DataStoreUtil.saveCityData(DataStoreUtil.getDefaultCityData())
        DataStoreUtil.saveApplyPermission(false)
        return driver.open(MapHouseActivity::class.java, "houseType" to houseType)
    }

    @Test
    fun theMapAsksTheBubblesOfItsAreaForTheChosenHouseType() {
        val screen = openMap(2)
        // Both the map config request and the school request must have been sent.
        driver.waitFor("the map config") { driver.sentTo("/site/map/config").isNotEmpty() && driver.sentTo("/map/show/school").isNotEmpty() }
        // a map of another test may still ask as this one starts: the chosen type's request is the one looked at
        driver.waitFor("the house bubbles") { driver.sentTo("/map/house/search").any { it.body.contains("\"houseType\":2") } }
        // last matching, since more than one request of that type may have been sent.
        val body = driver.sentTo("/map/house/search").last { it.body.contains("\"houseType\":2") }.body
        // The default city's code and the first search level.
        assertTrue(body, body.contains("\"cityCode\":\"320500\"") && body.contains("\"searchType\":1"))
        // The count line is filled from the backend's answer.
        driver.waitShown(screen, "当前可视范围内有2000套房源")
    }

    /** The location permission granted and a fix in 苏州. */
    private fun giveAFix() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Puts a GPS fix at latitude 31.32, longitude 120.71 into the location manager.
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.32; longitude = 120.71; time = 1L })
        // The geocoder answers that fix with the locality 苏州.
        shadowOf(ShadowAMapLocationClient.geocoder()).setFromLocation(listOf(Address(Locale.CHINA).apply { locality = "苏州" }))
    }

    @Test
    fun withTheLocationPermissionTheMapCentresOnTheDevicesFixAndAsksForItsVisibleRegion() {
        DataStoreUtil.saveCityData(DataStoreUtil.getDefaultCityData())
        giveAFix()
        driver.open(MapHouseActivity::class.java, "houseType" to 1)
        // With a fix, the map asks at the estate level (searchType 3).
        driver.waitFor("the estates around the fix") { driver.sentTo("/map/house/search").any { it.body.contains("\"searchType\":3") } }
        val body = driver.sentTo("/map/house/search").last { it.body.contains("\"searchType\":3") }.body
        // Each corner is a {"latitude":"…","longitude":"…"} object with quoted decimal strings;
        // groupValues[1] is the latitude and [2] the longitude.
        val corners = Regex("\\{\"latitude\":\"([0-9.]+)\",\"longitude\":\"([0-9.]+)\"\\}").findAll(body).map { it.groupValues }.toList()
        // The visible region is sent as four corners.
        assertTrue(body, corners.size == 4)
        assertTrue(body, corners.map { it[1].toDouble() }.let { it.min() < 31.32 && it.max() > 31.32 })
        // The fix must lie inside the region, and a longitude span under 0.1 keeps the map zoomed
        // in near it: corners at 120.68 and 120.74 pass, 120.66 and 120.76 fail.
        assertTrue(body, corners.map { it[2].toDouble() }.let { it.min() < 120.71 && it.max() > 120.71 && it.max() - it.min() < 0.1 })
    }

    @Test
    fun withAFixAndNoStoredCityTheMapShowsTheDefaultCitysBubbles() {
        // No city is stored, so the city comes from the default.
        DataStoreUtil.clearCityData()
        giveAFix()
        val screen = driver.open(MapHouseActivity::class.java, "houseType" to 1)
        val map = Shadow.extract<ShadowAMap>(screen.findViewById<MapView>(R.id.mMapView).map)
        driver.waitFor("the bubbles") { map.markers.isNotEmpty() }
        // Matches only the start of the count line, with no number.
        driver.waitShown(screen, "当前可视范围内有")
    }

    @Test
    fun zoomingInReachesTheEstatesWhoseMarkersListTheirHousesAndTheSchools() {
        val screen = openMap(2)
        val map = Shadow.extract<ShadowAMap>(screen.findViewById<MapView>(R.id.mMapView).map)
        // Whether any house search has been sent at that searchType.
        fun searched(level: Int) = driver.sentTo("/map/house/search").any { it.body.contains("\"searchType\":$level") }
        fun tap(id: String) {
            // Clicks, through the shadow map, the marker whose object is a house or school marker
            // bean with that id.
            map.click(map.markers.first { (it.`object` as? HouseMarkerBean)?.id == id || (it.`object` as? SchoolMarkerBean)?.id == id })
            // Runs the screen for 300 after each click so it can act on it.
            driver.run(300)
        }
        // Two district bubbles come first.
        driver.waitFor("the district bubbles") { map.markers.size == 2 }
        tap("a1")
        driver.waitFor("the area bubbles") { searched(2) }
        tap("a1")
        // At the estate level three markers show, the estates and their school.
        driver.waitFor("the estates and their school") { searched(3) && map.markers.size == 3 }
        tap("a1")
        // A third tap on a1 opens its house list.
        driver.waitShown(screen, "金鸡湖花园 整租 2室1厅")
        assertTrue(driver.texts(screen).toString(), driver.shown(screen, "在租1200套") && driver.shown(screen, "4800"))
        // For house type 2 the list's first row uses the lease layout.
        assertEquals(HouseListBean.LEASE_HOUSE_TYPE, screen.findViewById<RecyclerView>(R.id.mHouseRecyclerView).adapter!!.getItemViewType(0))
        // Tapping the school marker s1 shows its houses and the school's details.
        tap("s1")
        driver.waitShown(screen, "星海苑 整租 1室1厅")
        assertTrue(driver.texts(screen).toString(), driver.shown(screen, "星海小学") && driver.shown(screen, "施教范围：星海街道"))
    }

    @Test
    fun theNewHouseBubbleOpensASheetOfNewHouses() {
        val screen = openMap(3)
        val map = Shadow.extract<ShadowAMap>(screen.findViewById<MapView>(R.id.mMapView).map)
        driver.waitFor("the district bubbles") { map.markers.size == 2 }
        repeat(2) {
            map.click(map.markers.first { (it.`object` as? HouseMarkerBean)?.id == "a1" })
            // Runs the screen for 1000 between the two taps, so the second click finds the next
            // level's markers.
            driver.run(1000)
        }
        driver.waitShown(screen, "星湖名苑")
        // For house type 3 the list's first row uses the new-house layout.
        assertEquals(HouseListBean.NEW_HOUSE_TYPE, screen.findViewById<RecyclerView>(R.id.mHouseRecyclerView).adapter!!.getItemViewType(0))
    }
}
