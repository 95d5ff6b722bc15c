/*
 * Robolectric tests of two repositories against a StandInBackend started and closed around each
 * test. VideoRepository's tag feed is checked to stop paging once the first page has been served,
 * answering the next call with null and without sending another request. SwitchLocationRepository
 * is checked to match a located city name to a cached city whose name it starts with. Both
 * repositories are built on a single LifecycleOwner whose registry is never moved from its initial
 * state.
 */
package com.dorranor.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.dorranor.backend.StandInBackend
import com.dorranor.data.model.CityList
import com.dorranor.data.model.PageShortVideo
import com.dorranor.data.repository.SwitchLocationRepository
import com.dorranor.data.repository.VideoRepository
import com.dorranor.ui.home.waitUntil
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules of the video repositories that the feeds and the city switch rest on. */
@RunWith(RobolectricTestRunner::class)
class VideoRepositoryTest {
    private lateinit var backend: StandInBackend
    /**
     * A bare owner for repositories that take a LifecycleOwner; its lifecycle is never advanced.
     */
    private val owner = object : LifecycleOwner {
        private val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Before
    fun start() {
        backend = StandInBackend.startDefault()
    }

    @After
    fun stop() = backend.close()

    @Test
    fun tagVideosStopAfterTheLastPageWithoutAnotherRequest() {
        val repository = VideoRepository(owner)
        var first: PageShortVideo? = null
        // The first call carries the tag t1, which must reach the request body as the tagNos
        // array.
        repository.getVideosByTags("v1001", "t1", true, true, { first = it }, { _, _ -> })
        waitUntil { first != null }
        val sent = backend.bodiesTo("/gateway-c.homeapp.example/app/shortVideo/getVideoPageByTag")
        assertTrue(sent[0], sent[0].contains("\"tagNos\":[\"t1\"]"))
        // more starts non-null, so the assertNull below proves the callback ran with null during
        // the call and did not simply go uncalled.
        var more: PageShortVideo? = PageShortVideo()
        // With the served first page being the last one, this follow-up call is answered at once
        // and sends no request.
        repository.getVideosByTags("v1001", null, null, false, { more = it }, { _, _ -> })
        assertNull(more)
        // Still exactly the one request from the first call.
        assertEquals(1, backend.bodiesTo("/gateway-c.homeapp.example/app/shortVideo/getVideoPageByTag").size)
    }

    @Test
    fun locatedCityMatchesTheListedCityItsNameStartsWith() {
        val repository = SwitchLocationRepository(owner)
        // Caches a city list with one entry under the key b, code 110100, named 北京.
        repository.put(SwitchLocationRepository.CACHED_KEY_CITIES,
            Gson().fromJson("""{"b":[{"cityCode":"110100","cityName":"北京","shortName":"北京"}]}""", CityList::class.java))
        // The located name 北京市 starts with the listed 北京, so the lookup resolves to code 110100.
        assertEquals("110100", repository.getLocation("北京市")?.cityCode)
    }
}
