package com.norrora.v2ray.util

import android.content.Context
import com.norrora.v2ray.dto.EConfigType
import com.norrora.v2ray.dto.ServerConfig
import org.json.JSONObject

object AngConfigManager {
    private const val VMESS = "vmess://"
    // where an earlier version of the app kept its servers, as share links
    const val LEGACY_PREFS = "pref_ang_config"
    const val LEGACY_KEY = "ang_config"

    /** Stores each vmess:// line of [server] as a server of [subid]; returns how many were stored. */
    fun importBatchConfig(server: String?, subid: String): Int {
        if (server.isNullOrBlank()) return 0
        var count = 0
        server.lines().map { it.trim() }.filter { it.startsWith(VMESS) }.forEach {
            try {
                MmkvManager.encodeServerConfig("", parseVmess(it.substring(VMESS.length), subid))
                count++
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return count
    }

    private fun parseVmess(link: String, subid: String): ServerConfig {
        // JSONObject throws on text that isn't a JSON object, and importBatchConfig catches it.
        val json = JSONObject(Utils.decode(link))
        val config = ServerConfig.create(EConfigType.VMESS)
        config.remarks = json.optString("ps")
        config.subscriptionId = subid
        val outbound = config.outboundBean!!
        outbound.settings!!.vnext!![0].let { vnext ->
            vnext.address = json.getString("add")
            // The port arrives as a string, and a non-numeric one throws; a missing or non-numeric
            // aid becomes 0.
            vnext.port = json.getString("port").toInt()
            vnext.users[0].id = json.getString("id")
            vnext.users[0].alterId = json.optString("aid").toIntOrNull() ?: 0
        }
        val host = json.optString("host")
        val path = json.optString("path")
        val type = json.optString("type")
        val streamSettings = outbound.streamSettings!!
        val sni = streamSettings.populateTransportSettings(
            json.optString("net").ifEmpty { "tcp" }, type, host, path, path, host, path, type, path
        )
        // TLS is on only when the link's tls field is exactly "tls"; its own sni wins, else the
        // first transport host.
        streamSettings.populateTlsSettings(json.optString("tls"), false, json.optString("sni").ifEmpty { sni })
        return config
    }

    /** Moves the servers of the earlier store into the server store; null when there is nothing to move. */
    fun migrateLegacyConfig(context: Context): Boolean? {
        return try {
            val prefs = context.getSharedPreferences(LEGACY_PREFS, Context.MODE_PRIVATE)
            val legacy = prefs.getString(LEGACY_KEY, null)
            if (legacy.isNullOrBlank()) return null
            val count = importBatchConfig(legacy, "")
            // The key is removed even when nothing could be stored, so a later call returns null.
            prefs.edit().remove(LEGACY_KEY).apply()
            // True only if at least one server was stored; an exception gives false.
            count > 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
