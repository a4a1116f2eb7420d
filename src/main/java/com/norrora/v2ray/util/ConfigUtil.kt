package com.norrora.v2ray.util

import android.content.Context
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import unnamed.cq1

/** Reads the app's saved server config: the file that MainActivity.newUpdateDialog writes. */
object ConfigUtil {
    private const val SERVERS = "servers"
    private const val TIMER_OFF = "timerOff"

    private fun savedConfig(context: Context): JSONObject? {
        val file = File(context.filesDir, cq1.a(-20135911049844L))
        if (!file.exists()) return null
        return JSONObject(AESCrypt.decrypt(cq1.a(-14741432126068L), file.readText()))
    }

    fun getServersArray(context: Context): JSONArray =
        savedConfig(context)?.optJSONArray(SERVERS) ?: JSONArray()

    fun getVersion(context: Context): String? =
        savedConfig(context)?.getString(cq1.a(-15913958197876L))
            ?: context.packageManager.getPackageInfo(context.packageName, 0).versionName

    /** True when the saved config turns the time limit off. */
    fun setTimer(context: Context): Boolean? = savedConfig(context)?.optBoolean(TIMER_OFF) ?: false

    /** True when version [a] is newer than [b], comparing dot-separated numbers. */
    fun versionCompare(a: String, b: String): Boolean {
        val x = a.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val y = b.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
            if (d != 0) return d > 0
        }
        return false
    }
}
