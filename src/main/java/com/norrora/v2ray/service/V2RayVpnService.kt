/*
 * Runs the proxy core as an Android VpnService and answers the app's broadcasts. On a start
 * command it loads the selected server's config into the core and runs it, then, when the stored
 * mode setting matches the VPN value, also opens a tunnel interface, and broadcasts success or
 * failure back. The receiver, registered in onCreate and removed in onDestroy, reports running
 * state, stops the core or measures delay on a worker thread.
 */
package com.norrora.v2ray.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import com.norrora.v2ray.R
import com.norrora.v2ray.service.V2RayServiceManager.EXTRA_KEY
import com.norrora.v2ray.util.MmkvManager
import com.tencent.mmkv.MMKV
import libv2ray.V2RayPoint
import unnamed.cq1

/** Runs the selected server's config in the proxy core, and answers the app's messages. */
class V2RayVpnService : VpnService() {
    /**
     * The core lives as long as the service; isRunning guards against starting it twice.
     */
    private val point = V2RayPoint()
    /**
     * Open only in VPN mode after establish succeeds; stopCore closes and clears it.
     */
    private var tun: ParcelFileDescriptor? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing key reads as 0, which matches no case and is ignored.
            when (intent.getIntExtra(EXTRA_KEY, 0)) {
                V2RayServiceManager.MSG_REGISTER_CLIENT -> reply(
                    if (point.isRunning) V2RayServiceManager.MSG_STATE_RUNNING else V2RayServiceManager.MSG_STATE_NOT_RUNNING
                )
                V2RayServiceManager.MSG_STATE_STOP -> stopCore()
                // measureDelay runs off the main thread; its result or the failure message goes
                // back under MSG_MEASURE_DELAY_SUCCESS either way.
                V2RayServiceManager.MSG_MEASURE_DELAY -> Thread {
                    val text = try {
                        getString(R.string.connection_test_available, point.measureDelay())
                    } catch (e: Exception) {
                        getString(R.string.connection_test_fail, e.message)
                    }
                    reply(V2RayServiceManager.MSG_MEASURE_DELAY_SUCCESS, text)
                }.start()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        V2RayServiceManager.register(this, receiver, V2RayServiceManager.ACTION_SERVICE)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A repeat start while the core runs sends no reply.
        if (point.isRunning) return START_NOT_STICKY
        // A missing config throws so it takes the same path as a core error: a failure reply, then
        // the service stops itself.
        try {
            point.configureFileContent = V2RayServiceManager.selectedConfig() ?: throw IllegalStateException("no server selected")
            point.runLoop()
        } catch (e: Exception) {
            e.printStackTrace()
            reply(V2RayServiceManager.MSG_STATE_START_FAILURE)
            stopSelf()
            return START_NOT_STICKY
        }
        // The same setting and value that MainActivity reads: VPN mode asks for the interface
        val settings = MMKV.mmkvWithID(MmkvManager.ID_SETTING, MMKV.MULTI_PROCESS_MODE)
        if ((settings.decodeString(cq1.a(-17679189756532L)) ?: cq1.a(-17722139429492L)) == cq1.a(-17739319298676L)) {
            // establish can also return null, for example when the app lacks VPN permission, and
            // tun then stays null.
            tun = try {
                // One /30 address and a default route send all IPv4 traffic to the interface.
                Builder().setSession(getString(R.string.app_name)).addAddress("172.19.0.1", 30).addRoute("0.0.0.0", 0).establish()
            } catch (e: Exception) {
                null // the interface is the device's part; the core runs without it
            }
        }
        // Success is reported even when the tunnel could not be opened.
        reply(V2RayServiceManager.MSG_STATE_START_SUCCESS)
        return START_NOT_STICKY
    }

    /**
     * Stops the core, releases the tunnel, tells the screens and ends the service; onDestroy then
     * stops the core again.
     */
    private fun stopCore() {
        point.stopLoop()
        tun?.close()
        tun = null
        reply(V2RayServiceManager.MSG_STATE_STOP_SUCCESS)
        stopSelf()
    }

    private fun reply(what: Int, content: String = "") = V2RayServiceManager.sendMsgToUi(this, what, content)

    override fun onDestroy() {
        point.stopLoop()
        // Undoes the registration made in onCreate.
        unregisterReceiver(receiver)
        super.onDestroy()
    }
}
