/*
 * Receives drag moves and swipe dismissals as adapter positions.
 */
package com.norrora.v2ray.helper

interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
    fun onItemDismiss(position: Int)
}
