/*
 * Collects the broadcast protocol between the app's screens and V2RayVpnService: two actions, one
 * per direction, carry an integer message code under EXTRA_KEY and optional text under
 * EXTRA_CONTENT. selectedConfig turns the stored selected server into the core's JSON, which the
 * service reads on each start.
 */
package com.norrora.v2ray.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.google.gson.Gson
import com.norrora.v2ray.dto.EConfigType
import com.norrora.v2ray.dto.V2rayConfig
import com.norrora.v2ray.util.MmkvManager

/** Starts the service and carries the messages between it and the app, as broadcasts. */
object V2RayServiceManager {
    const val ACTION_SERVICE = "com.norrora.v2ray.action.service"
    const val ACTION_ACTIVITY = "com.norrora.v2ray.action.activity"
    const val EXTRA_KEY = "key"
    const val EXTRA_CONTENT = "content"

    /**
     * Replies follow their requests: 1 is answered with 11 or 12, 4 with 41 and 6 with 61, while
     * 31 and 32 answer a start.
     */
    const val MSG_REGISTER_CLIENT = 1
    const val MSG_STATE_RUNNING = 11
    const val MSG_STATE_NOT_RUNNING = 12
    const val MSG_STATE_START_SUCCESS = 31
    const val MSG_STATE_START_FAILURE = 32
    const val MSG_STATE_STOP = 4
    const val MSG_STATE_STOP_SUCCESS = 41
    const val MSG_MEASURE_DELAY = 6
    const val MSG_MEASURE_DELAY_SUCCESS = 61

    fun startV2Ray(context: Context) {
        context.startService(Intent(context, V2RayVpnService::class.java))
    }

    /** The core config of the selected server: a custom server's JSON as it is, else its outbound in a config. */
    fun selectedConfig(): String? {
        // No selection or an unknown id gives null, which makes the service's start fail.
        val config = MmkvManager.decodeServerConfig(MmkvManager.getSelectServer().orEmpty()) ?: return null
        if (config.configType == EConfigType.CUSTOM) return config.fullConfig
        // A non-custom server without an outbound also gives null; otherwise the default socks
        // inbound is placed around the outbound.
        return Gson().toJson(V2rayConfig(outbounds = listOf(config.outboundBean ?: return null)))
    }

    /** To the service. */
    fun sendMsg(context: Context, what: Int, content: String = "") = send(context, ACTION_SERVICE, what, content)

    /** To the app's screens. */
    fun sendMsgToUi(context: Context, what: Int, content: String = "") = send(context, ACTION_ACTIVITY, what, content)

    private fun send(context: Context, action: String, what: Int, content: String) {
        // setPackage keeps the broadcast inside this app.
        context.sendBroadcast(Intent(action).setPackage(context.packageName).putExtra(EXTRA_KEY, what).putExtra(EXTRA_CONTENT, content))
    }

    fun register(context: Context, receiver: BroadcastReceiver, action: String) {
        // The export flag exists from API 33; older releases use the two-argument call.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, IntentFilter(action), Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, IntentFilter(action))
        }
    }
}
