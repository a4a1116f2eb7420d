package com.norrora.v2ray.ui

import android.os.Bundle
import android.widget.TextView
import com.norrora.v2ray.R

/** The app's log as the device's `logcat -d` prints it, or the error when the tool can't run. */
class LogcatActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logcat)
        title = getString(R.string.title_logcat)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val textView = findViewById<TextView>(R.id.tv_logcat)
        Thread {
            val text = try {
                val process = Runtime.getRuntime().exec(arrayOf("logcat", "-d"))
                process.inputStream.bufferedReader().use { it.readText() }
            } catch (e: Exception) {
                e.toString()
            }
            runOnUiThread { textView.text = text }
        }.start()
    }
}
