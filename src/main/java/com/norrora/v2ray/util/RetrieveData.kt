/*
 * Turns the device's total traffic counters into per-second speeds by comparing each reading with
 * the one kept from the previous call.
 */
package com.norrora.v2ray.util

import android.net.TrafficStats
import android.os.SystemClock

object RetrieveData {
    private var lastRx = -1L
    private var lastTx = -1L
    private var lastTime = 0L

    /** Download and upload speed, in that order: bytes per second since the previous call. */
    fun findData(): List<Long> {
        val rx = TrafficStats.getTotalRxBytes()
        val tx = TrafficStats.getTotalTxBytes()
        val now = SystemClock.elapsedRealtime()
        // coerceAtLeast(1) keeps two calls in the same millisecond from dividing by zero.
        val seconds = (now - lastTime).coerceAtLeast(1) / 1000.0
        val first = lastRx < 0 || lastTx < 0
        // The first call, or a counter that went down, gives 0. For example, 14000 bytes after
        // 10000, over 1000 ms, gives 4000.
        val down = if (first || rx < lastRx) 0L else ((rx - lastRx) / seconds).toLong()
        val up = if (first || tx < lastTx) 0L else ((tx - lastTx) / seconds).toLong()
        lastRx = rx
        lastTx = tx
        lastTime = now
        return listOf(down, up)
    }
}
