// Stand-in for MPAndroidChart's chart data (see LineChart): plain holders.
package com.github.mikephil.charting.data

class Entry(val x: Float, val y: Float)

class LineDataSet(val values: List<Entry>, val label: String) {
    var color: Int = 0
}

class LineData(vararg sets: LineDataSet) {
    val dataSets: List<LineDataSet> = sets.toList()
}
