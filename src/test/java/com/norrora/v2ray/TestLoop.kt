package com.norrora.v2ray

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Main-looper and local-server helpers shared by the servers and connection tests. */
object TestLoop {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done], for work that goes through Dispatchers.IO or a thread. */
    fun poll(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
    }

    /** An HTTP server on 127.0.0.1 serving each path's body; other paths answer 404. Stop it after. */
    fun serve(vararg pages: Pair<String, String>): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val body = pages.toMap()[ex.requestURI.path]?.toByteArray()
            ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { ex.responseBody.write(it) }
            ex.close()
        }
        start()
    }
}
