/*
 * Drives MainActivity through connecting to a loopback server, measuring delay, stopping, failing
 * to start, and redrawing the traffic graph. connect takes the service intent the activity started
 * and runs V2RayVpnService by hand, since Robolectric records started services rather than running
 * them. Replies then come back through MainViewModel's receiver. The shadow config lets the
 * activity's RxJava 1 timers start inside the sandbox.
 */
package com.norrora.v2ray

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.norrora.v2ray.dto.EConfigType
import com.norrora.v2ray.dto.ServerConfig
import com.norrora.v2ray.TestLoop.idle
import com.norrora.v2ray.TestLoop.poll
import com.norrora.v2ray.service.V2RayVpnService
import com.norrora.v2ray.ui.MainActivity
import com.norrora.v2ray.util.MmkvManager
import com.norrora.v2ray.util.PrefsHelper
import com.norrora.v2ray.util.StoredData
import com.norrora.v2ray.util.Utils
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowTrafficStats
import unnamed.cq1

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowRxPlatformDependent::class], instrumentedPackages = ["rx.internal.util"])
class ConnectionTest {
    /**
     * Port 0 lets the system choose a free port, bound to loopback only. JUnit makes a new test
     * instance for every test method, so each test gets its own socket for its configs to point
     * at.
     */
    private val target = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Closing frees the port after each test.
     */
    @After
    fun tearDown() = target.close()

    // built and resumed before any service runs: it must not resume once isRunning became false
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun state(activity: MainActivity) = activity.findViewById<TextView>(R.id.tv_test_state)

    /** Starts the selected server as the app does; the started service is run by hand. */
    private fun connect(activity: MainActivity, start: () -> Unit = { activity.startV2Ray() }): V2RayVpnService {
        // Time left to use, where MainActivity.resumeTime reads it (through the key stand-in): with
        // none, the countdown ends at once once connected and stops the service. onCreate seeds an
        // hour under other hidden keys, which the stand-in's tokens don't match.
        activity.getSharedPreferences(cq1.a(-7826534779508L), Context.MODE_PRIVATE).edit()
            .putLong(cq1.a(-7848009615988L), 3_600_000L).commit()
        // Defaults to startV2Ray; the button test passes a click on the connect button instead.
        start()
        // Takes the oldest intent passed to startService that is not yet taken. If the start sent
        // none, this is null and the next line fails.
        val intent = shadowOf(app).nextStartedService
        assertEquals(V2RayVpnService::class.java.name, intent.component!!.className)
        // create() runs onCreate, and startCommand(0, 1) runs onStartCommand with no flags and
        // start id 1.
        val service = Robolectric.buildService(V2RayVpnService::class.java, intent).create().startCommand(0, 1).get()
        idle()
        return service
    }

    @Test
    fun customServer_connects_measuresDelay_andStops() {
        val activity = launch()
        assertNull(activity.mainViewModel.isRunning.value) // no service answered yet
        val port = target.localPort
        // The config points a vmess outbound at the local socket, so the core has a real address
        // and port to use.
        assertTrue(activity.importConfigCustomClipboard(
            """{"remarks":"local","outbounds":[{"protocol":"vmess","settings":{"vnext":[{"address":"127.0.0.1","port":$port,"users":[{"id":"u"}]}]}}]}"""))
        val service = connect(activity)
        // This toast and the connected label come from the MSG_STATE_START_SUCCESS branch of the
        // view model's receiver.
        assertEquals(app.getString(R.string.toast_services_start), ShadowToast.getTextOfLatestToast())
        assertEquals(app.getString(R.string.connection_connected), state(activity).text.toString())

        // A click while connected sends MSG_MEASURE_DELAY and shows the testing label until an
        // answer arrives.
        state(activity).performClick()
        assertEquals(app.getString(R.string.connection_test_testing), state(activity).text.toString())
        // Regex.escape wraps the text in \Q...\E, so replacing "%d" with "\E\d+\Q" closes the
        // quoting around a run of digits. For example, "X %d Y" becomes \QX \E\d+\Q Y\E.
        val measured = Regex(Regex.escape(app.getString(R.string.connection_test_available)).replace("%d", "\\E\\d+\\Q"))
        // The delay result comes back later as MSG_MEASURE_DELAY_SUCCESS, so the label is waited
        // on rather than read at once.
        poll { measured.matches(state(activity).text) }

        // Sends MSG_STATE_STOP; the service's reply turns isRunning false.
        Utils.stopVService(activity)
        idle()
        assertEquals(false, activity.mainViewModel.isRunning.value)
        assertEquals(app.getString(R.string.connection_not_connected), state(activity).text.toString())
        // isStoppedBySelf shows the service called stopSelf rather than being stopped from
        // outside.
        assertTrue(shadowOf(service).isStoppedBySelf)
        state(activity).performClick() // no test while not connected
        assertEquals(app.getString(R.string.connection_not_connected), state(activity).text.toString())
    }

    @Test
    fun connectButton_noCountdownOrSpeedTimerOutlivesTheConnection() {
        val activity = launch()
        assertTrue(activity.importConfigCustomClipboard(
            """{"outbounds":[{"settings":{"vnext":[{"address":"127.0.0.1","port":${target.localPort}}]}}]}"""))
        PrefsHelper.write(cq1.a(-17584700476020L), "1") // the button's config check, under its key
        val fab = activity.findViewById<View>(R.id.fab)
        connect(activity) { fab.performClick() }
        // cancelling the add-time dialog while connected starts the countdown again
        activity.findViewById<View>(R.id.btn_addTime).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnWatchCancel).performClick()
        // A second click while connected disconnects.
        fab.performClick()
        idle()
        assertEquals(false, activity.mainViewModel.isRunning.value)

        // Records the countdown text and marks the speed label. If any timer were still running,
        // it would change one of the two.
        val left = activity.findViewById<TextView>(R.id.timerTextView).text.toString()
        val speed = activity.findViewById<TextView>(R.id.tvResult).apply { text = "-" }
        // The real sleep covers timers that run on their own threads. idleFor then runs three
        // seconds of work posted to the main looper.
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(left, activity.findViewById<TextView>(R.id.timerTextView).text.toString())
        assertEquals("-", speed.text.toString())
    }

    @Test
    fun configThatIsNotJson_failsToStart() {
        val activity = launch()
        // encodeServerConfig selects a new id only when nothing is selected, so setSelectServer
        // makes sure this server is the one started.
        val id = MmkvManager.encodeServerConfig("", ServerConfig(EConfigType.CUSTOM, remarks = "bad", fullConfig = "not json"))
        MmkvManager.setSelectServer(id)
        val service = connect(activity)
        // The core rejects the config, so the receiver's MSG_STATE_START_FAILURE branch shows this
        // toast and sets isRunning false.
        assertEquals(app.getString(R.string.toast_services_failure), ShadowToast.getTextOfLatestToast())
        assertEquals(false, activity.mainViewModel.isRunning.value)
        assertEquals(app.getString(R.string.connection_not_connected), state(activity).text.toString())
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun graph_fillsSamplesFromTrafficStats_andStopsRedrawing() {
        val activity = launch()
        val chart = activity.findViewById<LineChart>(R.id.chart1)
        // Seeds the shadowed system-wide byte counters that RetrieveData reads.
        ShadowTrafficStats.setTotalRxBytes(10_000)
        ShadowTrafficStats.setTotalTxBytes(5_000)
        activity.trystoringdata() // the first reading has no previous one to compare with
        activity.startGraph()
        idle()
        // Both sample windows start as 60 zeros, so every plotted point is 0.
        assertTrue(chart.data!!.dataSets[0].values.all { it.y == 0f })

        ShadowTrafficStats.setTotalRxBytes(14_000)
        ShadowTrafficStats.setTotalTxBytes(7_000)
        // Under Robolectric, idleFor also moves SystemClock.elapsedRealtime forward. The next
        // reading therefore spans exactly 1000 ms: (14000 - 10000) / 1.0 s = 4000 down and (7000 -
        // 5000) = 2000 up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.trystoringdata() // 4000 down and 2000 up in that second, stored once
        assertEquals("4000", activity.findViewById<TextView>(R.id.tvResult).text.toString())
        assertEquals(4000L, StoredData.downloadSpeed)
        // The window stays at 60 because the sample replaces a zero instead of growing the list.
        assertEquals(60, StoredData.downloadList.size)
        assertEquals(listOf(4000L), StoredData.downloadList.filter { it != 0L })
        assertEquals(listOf(2000L), StoredData.uploadList.filter { it != 0L })

        // A redraw sets a new data object, so an object that changes across one second shows the
        // graph is still being refreshed.
        val before = chart.data
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNotSame(before, chart.data)
        assertEquals(4000f, chart.data!!.dataSets[0].values.last().y)
        assertEquals(2000f, chart.data!!.dataSets[1].values.last().y)

        activity.stopGraph()
        val last = chart.data
        // After stopGraph, three more seconds must leave the very same data object in place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertSame(last, chart.data)
    }
}
