/*
 * Exercises server import and the server list under Robolectric. It covers vmess links from the
 * clipboard, custom JSON, configs fetched by URL from a local HttpServer, subscriptions, row
 * selection, removal, drag and swipe, a fixed built-in server, legacy migration, and the Base64
 * and fetch helpers. The tall screen qualifier keeps every row used here laid out.
 * findViewHolderForAdapterPosition finds only laid-out rows. Results are checked in MmkvManager's
 * stores as well as on screen.
 */
package com.norrora.v2ray

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Base64
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.norrora.v2ray.dto.EConfigType
import com.norrora.v2ray.dto.SubscriptionItem
import com.norrora.v2ray.helper.SimpleItemTouchHelperCallback
import com.norrora.v2ray.ui.MainActivity
import com.norrora.v2ray.ui.MainRecyclerAdapter
import com.norrora.v2ray.util.AngConfigManager
import com.norrora.v2ray.util.MmkvManager
import com.norrora.v2ray.util.ParseJson
import com.norrora.v2ray.util.Utils
import com.norrora.v2ray.TestLoop.idle
import com.norrora.v2ray.TestLoop.poll
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ServersTest {
    /**
     * Holds the server started by serve so tearDown can stop it; it is null when a test serves
     * nothing.
     */
    private var http: HttpServer? = null
    private lateinit var activity: MainActivity
    private val app get() = RuntimeEnvironment.getApplication()

    // MmkvManager keeps its stores for the JVM's life, past Robolectric's per-test app
    @After
    fun tearDown() {
        // stop(0) closes at once without waiting for open exchanges.
        http?.stop(0)
    }

    /**
     * Builds a vmess link from a JSON object whose port is a string. NO_WRAP keeps each link on
     * one line, so several can be joined with newlines.
     */
    private fun vmess(name: String, port: Int) = "vmess://" + Base64.encodeToString(JSONObject(mapOf(
        "ps" to name, "add" to "127.0.0.1", "port" to "$port", "id" to "b831381d-6324-4d53-ad4f-8cda48b30811",
        "net" to "ws", "type" to "none", "host" to "h.example", "path" to "/p", "tls" to "tls", "sni" to "")).toString()
        .toByteArray(), Base64.NO_WRAP)

    private fun launch() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    private fun clip(text: String) = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .setPrimaryClip(ClipData.newPlainText("t", text))

    private fun serve(vararg pages: Pair<String, String>) =
        TestLoop.serve(*pages).also { http = it }.let { "http://127.0.0.1:${it.address.port}" }

    private fun rv() = activity.findViewById<RecyclerView>(R.id.recycler_view)
    /**
     * Lets pending work finish first; !! fails if the row is not laid out.
     */
    private fun row(pos: Int): View = idle().let { rv().findViewHolderForAdapterPosition(pos)!!.itemView }
    private fun rowText(pos: Int, id: Int) = row(pos).findViewById<TextView>(id).text.toString()
    /**
     * Lists remarks in stored order; a listed id with no config fails on the !!.
     */
    private fun remarks() = MmkvManager.decodeServerList().map { MmkvManager.decodeServerConfig(it)!!.remarks }
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun importClipboard_storesEachVmessLink_orToastsFailure() {
        launch()
        // The middle line is not a link, so only two servers are expected.
        clip(vmess("alpha", 1001) + "\nnot a link\n" + vmess("beta", 1002))
        assertTrue(activity.importClipboard())
        assertEquals(app.getString(R.string.toast_success), toast())
        assertEquals(2, rv().adapter!!.itemCount)
        assertEquals("alpha", rowText(0, R.id.tv_name))
        // The statistics line shows the link's address and port, separated by " : ".
        assertEquals("127.0.0.1 : 1002", rowText(1, R.id.tv_statistics))
        // The link's path becomes the WebSocket path, and with sni empty the TLS server name comes
        // from host.
        val ws = MmkvManager.decodeServerConfig(MmkvManager.decodeServerList()[0])!!.outboundBean!!.streamSettings!!
        assertEquals("/p h.example", ws.wsSettings!!.path + " " + ws.tlsSettings!!.serverName)

        // Text with no link gives the failure toast and leaves the stored list unchanged.
        clip("no links in here")
        activity.importClipboard()
        assertEquals(app.getString(R.string.toast_failure), toast())
        assertEquals(2, MmkvManager.decodeServerList().size)
    }

    @Test
    fun importConfigCustomClipboard_storesJson_rejectsEmptyAndMalformed() {
        launch()
        val json = """{"remarks":"mine","outbounds":[{"protocol":"freedom"}]}"""
        assertTrue(activity.importConfigCustomClipboard(json))
        assertEquals("mine", rowText(0, R.id.tv_name))
        assertEquals("custom", rowText(0, R.id.tv_type))
        // The whole JSON text is kept verbatim as the custom server's fullConfig.
        assertEquals(json, MmkvManager.decodeServerConfig(MmkvManager.decodeServerList().single())!!.fullConfig)

        // An empty clipboard string is refused before any parsing.
        assertFalse(activity.importConfigCustomClipboard(""))
        assertEquals(app.getString(R.string.toast_none_data_clipboard), toast())
        activity.importConfigCustomClipboard("{not json")
        // Only the start is matched, since more text may follow the message.
        assertTrue(toast().startsWith(app.getString(R.string.toast_malformed_josn)))
        assertEquals(1, MmkvManager.decodeServerList().size)
    }

    @Test
    fun importConfigCustomUrl_fetchesLocalConfig_fromArgumentOrClipboard() {
        launch()
        val base = serve("/a.json" to """{"remarks":"a"}""", "/b.json" to """{"remarks":"b"}""")
        // The call returns before the fetch finishes, so the list size is waited on.
        assertTrue(activity.importConfigCustomUrl("$base/a.json"))
        poll { activity.mainViewModel.serverList.size == 1 }
        clip("$base/b.json")
        assertTrue(activity.importConfigCustomUrlClipboard())
        poll { activity.mainViewModel.serverList.size == 2 }
        assertEquals(listOf("a", "b"), remarks())
        assertEquals("b", rowText(1, R.id.tv_name))

        // "ftp:/nothing" parses as a URL, but its protocol is neither http nor https, so it is
        // refused.
        assertFalse(activity.importConfigCustomUrl("ftp:/nothing"))
        assertEquals(app.getString(R.string.toast_invalid_url), toast())
    }

    @Test
    fun importConfigViaSub_importsBase64Subscription_skipsFailedOnes() {
        launch()
        // The subscription body is Base64 of two newline-joined vmess links, as a subscription
        // server would serve them.
        val base = serve("/sub" to Base64.encodeToString((vmess("s1", 1) + "\n" + vmess("s2", 2)).toByteArray(), Base64.NO_WRAP))
        val subId = MmkvManager.encodeSubscription("", SubscriptionItem("mysub", "$base/sub"))
        // One subscription points at a path the server does not serve, and one at text that is not
        // a URL. Neither may add servers or stop the working one.
        MmkvManager.encodeSubscription("", SubscriptionItem("gone", "$base/missing"))
        MmkvManager.encodeSubscription("", SubscriptionItem("bad", "not a url"))
        assertTrue(activity.importConfigViaSub())
        assertEquals(app.getString(R.string.title_sub_update), toast())
        // The import runs in the background, so the row count is waited on; only mysub's two
        // servers appear.
        poll { rv().adapter!!.itemCount == 2 }
        assertEquals(listOf("s1", "s2"), remarks())
        // Every imported server records the id of the subscription it came from.
        assertTrue(MmkvManager.decodeServerList().all { MmkvManager.decodeServerConfig(it)!!.subscriptionId == subId })
        assertEquals("mysub", rowText(0, R.id.tv_subscription))
    }

    @Test
    fun rows_selectRemoveSwipeAndDrag() {
        launch()
        clip((1..4).joinToString("\n") { vmess("n$it", it) })
        activity.importClipboard()
        val ids = MmkvManager.decodeServerList()
        val radio = { pos: Int -> row(pos).findViewById<RadioButton>(R.id.btn_radio).isChecked }
        // The first stored server becomes selected, because encodeServerConfig selects a new id
        // when nothing is selected.
        assertEquals(ids[0], MmkvManager.getSelectServer())
        assertTrue(radio(0))

        // Clicking a row's info area selects it and moves the checked radio button.
        row(2).findViewById<View>(R.id.info_container).performClick()
        assertEquals(ids[2], MmkvManager.getSelectServer())
        assertTrue(radio(2))
        assertFalse(radio(0))

        // Removal drops the id from the list and deletes its config, so decoding that id gives
        // null.
        row(0).findViewById<View>(R.id.layout_remove).performClick()
        assertEquals(listOf(ids[1], ids[2], ids[3]), MmkvManager.decodeServerList())
        assertNull(MmkvManager.decodeServerConfig(ids[0]))

        val adapter = rv().adapter as MainRecyclerAdapter
        val callback = SimpleItemTouchHelperCallback(adapter)
        val holder = { pos: Int -> idle().let { rv().findViewHolderForAdapterPosition(pos)!! } }
        // Moving 0 to 2 over [ids1, ids2, ids3] gives [ids3, ids2, ids1]. That is a swap, as in
        // MainViewModel.swapServer; a move would give [ids2, ids3, ids1].
        callback.onMove(rv(), holder(0), holder(2))
        assertEquals(listOf(ids[3], ids[2], ids[1]), MmkvManager.decodeServerList())

        // while connected the selected server is kept; otherwise a swipe drops it and the selection
        adapter.setRunning(true)
        // Row 1 now holds ids[2], the selected server, so the swipe leaves all three in place.
        callback.onSwiped(holder(1), ItemTouchHelper.START)
        assertEquals(3, MmkvManager.decodeServerList().size)
        adapter.setRunning(false)
        // Not running, the same swipe deletes ids[2]. MmkvManager.removeServer also clears the
        // selection because it named that id.
        callback.onSwiped(holder(1), ItemTouchHelper.END)
        assertEquals(listOf(ids[3], ids[1]), MmkvManager.decodeServerList())
        assertNull(MmkvManager.getSelectServer())
        assertEquals(2, adapter.itemCount)
    }

    @Test
    fun parseJsonCreateServer_storesOneVmessServerUnderItsFixedKey() {
        ParseJson.createServer()
        // The second call writes the same fixed key again; the id is already listed, so it is not
        // appended twice.
        ParseJson.createServer()
        val id = MmkvManager.decodeServerList().single()
        assertEquals(id, MmkvManager.getSelectServer())
        val config = MmkvManager.decodeServerConfig(id)!!
        assertEquals(EConfigType.VMESS, config.configType)
        assertEquals(443, config.outboundBean!!.settings!!.vnext!![0].port)
    }

    @Test
    fun migrateLegacyConfig_nullWhenEmpty_trueWhenMoved_falseWhenNothingParses() {
        // Gives null when no legacy entry is stored.
        assertNull(AngConfigManager.migrateLegacyConfig(app))
        val prefs = app.getSharedPreferences(AngConfigManager.LEGACY_PREFS, Context.MODE_PRIVATE)
        prefs.edit().putString(AngConfigManager.LEGACY_KEY, vmess("old1", 1) + "\n" + vmess("old2", 2)).commit()
        // Both legacy links are parsed and stored in their original order.
        assertEquals(true, AngConfigManager.migrateLegacyConfig(app))
        assertEquals(listOf("old1", "old2"), remarks())
        // Null again shows the legacy entry was used up by the move.
        assertNull(AngConfigManager.migrateLegacyConfig(app))
        prefs.edit().putString(AngConfigManager.LEGACY_KEY, "vmess://@@@").commit()
        // A link whose payload does not parse gives false rather than null.
        assertEquals(false, AngConfigManager.migrateLegacyConfig(app))
    }

    @Test
    fun utils_decodeUrlSafeUnpadded_andFetchThrowsOn404() {
        // These characters make the URL-safe encoding contain '-' or '_', which the next assertion
        // confirms. That is what makes decode choose the URL-safe alphabet.
        val text = "{\"a\":\"??>>\"}"
        val urlSafe = Base64.encodeToString(text.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        assertTrue(urlSafe.contains('-') || urlSafe.contains('_'))
        assertEquals(text, Utils.decode(urlSafe))
        // The DEFAULT form carries padding and a line break, and decode strips both before
        // decoding.
        assertEquals(text, Utils.decode(Base64.encodeToString(text.toByteArray(), Base64.DEFAULT)))

        val base = serve("/ok" to "fine")
        assertEquals("fine", Utils.fetchWithOkHttp("$base/ok"))
        // A path the server does not serve answers 404, which fetchWithOkHttp turns into an
        // IOException naming the code.
        val e = assertThrows(java.io.IOException::class.java) { Utils.fetchWithOkHttp("$base/none") }
        assertTrue(e.message!!.contains("404"))
    }
}
