/*
 * A saved subscription: its display remarks and its URL.
 */
package com.norrora.v2ray.dto

data class SubscriptionItem(
    var remarks: String = "",
    var url: String = ""
)
