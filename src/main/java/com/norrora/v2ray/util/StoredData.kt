package com.norrora.v2ray.util

/** The live speeds and the graph's sample windows. */
object StoredData {
    private const val WINDOW = 60
    var downloadSpeed: Long = 0
    var uploadSpeed: Long = 0
    // Each list starts as a window of zeros; a new sample replaces one of them
    val downloadList: MutableList<Long> = MutableList(WINDOW) { 0L }
    val uploadList: MutableList<Long> = MutableList(WINDOW) { 0L }
    // samples are kept once the graph has been started
    var isSetData = false

    /** Zeroes the speeds and refills both windows with zeros. */
    fun setZero() {
        downloadSpeed = 0
        uploadSpeed = 0
        downloadList.clear()
        uploadList.clear()
        repeat(WINDOW) {
            downloadList.add(0L)
            uploadList.add(0L)
        }
        isSetData = true
    }
}
