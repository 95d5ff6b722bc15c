package com.dorranor.ui.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.Collections

/**
 * The app's servers for the Home part's tests, until the start issue's stand-in backend is in main:
 * answers /<host>/<path> from stubs/backend/data/<host>/<path>.json and keeps what the app sent.
 */
class DataFileBackend : Dispatcher() {
    private val server = MockWebServer()
    val sent: MutableList<String> = Collections.synchronizedList(mutableListOf())

    fun start() = apply {
        server.dispatcher = this
        server.start()
        System.setProperty("dorranor.backend", server.url("/").toString())
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.path.substringBefore('?')
        sent.add("${request.method} ${request.path} ${request.body.readUtf8()}")
        val file = File("stubs/backend/data$path.json")
        return MockResponse().setBody(if (file.isFile) file.readText() else """{"code":404,"errorMsg":"no data for $path","data":null}""")
    }

    fun close() {
        System.clearProperty("dorranor.backend")
        server.shutdown()
    }
}

/** Runs the main looper until [done] holds (the app's requests answer on other threads). */
fun waitUntil(done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(25)
    }
    throw AssertionError("timed out")
}

/** The first shown TextView under [root] whose text is [text]. */
fun View.textView(text: String): TextView? = when {
    this is TextView && this.text.toString() == text && isShown -> this
    this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).textView(text) }.firstOrNull()
    else -> null
}
