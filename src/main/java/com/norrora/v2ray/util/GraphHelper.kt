/*
 * Draws download and upload series from StoredData on a LineChart, once at start and then every
 * second on the main looper until stop. Built fluently: getHelper, then color and chart, then
 * start; without a chart the loop keeps running but draws nothing.
 */
package com.norrora.v2ray.util

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/** Redraws a chart from StoredData's sample lists every second while started. */
class GraphHelper private constructor() {
    private var color = Color.BLUE
    private var chart: LineChart? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself after each draw, so a single post keeps the loop going.
     */
    private val redraw = object : Runnable {
        override fun run() {
            draw()
            handler.postDelayed(this, 1000)
        }
    }

    // the chart brings its own context
    fun with(context: Context) = this

    fun color(color: Int) = apply { this.color = color }

    fun chart(chart: LineChart) = apply { this.chart = chart }

    fun start() {
        // Removing first means a second start doesn't run two loops.
        handler.removeCallbacks(redraw)
        handler.post(redraw)
    }

    fun stop() {
        handler.removeCallbacks(redraw)
    }

    private fun draw() {
        // The sample index becomes x, so x runs from 0 to size minus 1; only the download line
        // takes the set color.
        val download = LineDataSet(StoredData.downloadList.mapIndexed { i, v -> Entry(i.toFloat(), v.toFloat()) }, "download")
        download.color = color
        val upload = LineDataSet(StoredData.uploadList.mapIndexed { i, v -> Entry(i.toFloat(), v.toFloat()) }, "upload")
        chart?.data = LineData(download, upload)
        chart?.invalidate()
    }

    companion object {
        fun getHelper() = GraphHelper()
    }
}
