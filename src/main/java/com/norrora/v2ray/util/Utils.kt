/*
 * Holds small shared helpers: URL checking, a blocking OkHttp fetch, lenient Base64 decoding,
 * clipboard reading, opening a URI, and a stop message for the service.
 */
package com.norrora.v2ray.util

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.norrora.v2ray.service.V2RayServiceManager
import java.net.URL
import okhttp3.OkHttpClient
import okhttp3.Request

object Utils {
    /**
     * One client is made on first use and shared by every fetch.
     */
    private val httpClient by lazy { OkHttpClient() }

    /**
     * A null value or text with no protocol makes URL throw, which gives false; "ftp:/nothing"
     * parses but fails the protocol check.
     */
    fun isValidUrl(value: String?): Boolean = try {
        val url = URL(value)
        (url.protocol == "http" || url.protocol == "https") && url.host.isNotEmpty()
    } catch (e: Exception) {
        false
    }

    /** The body of [url]; a non-2xx answer throws. */
    fun fetchWithOkHttp(url: String): String {
        // execute() blocks the calling thread until the answer arrives; use closes the response on
        // both return and throw.
        httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code} for $url")
            return response.body!!.string()
        }
    }

    /** Base64, with or without padding, plain or URL-safe; text that is not Base64 gives "". */
    fun decode(text: String): String {
        val clean = text.trim().replace("\n", "").replace("\r", "").trimEnd('=')
        // A '-' or '_' marks the URL-safe alphabet. Padding is stripped above and NO_PADDING is
        // set, so "YQ==" becomes "YQ" and still decodes to "a".
        val flags = if (clean.contains('-') || clean.contains('_')) Base64.URL_SAFE else Base64.DEFAULT
        return try {
            String(Base64.decode(clean, flags or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    fun getClipboard(context: Context): String {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Gives "" when the clipboard holds no clip.
        return clipboard.primaryClip?.getItemAt(0)?.coerceToText(context)?.toString().orEmpty()
    }

    fun openUri(context: Context, uriString: String) {
        // NEW_TASK lets a non-activity context start the viewer.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uriString)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun stopVService(context: Context) {
        V2RayServiceManager.sendMsg(context, V2RayServiceManager.MSG_STATE_STOP)
    }
}
