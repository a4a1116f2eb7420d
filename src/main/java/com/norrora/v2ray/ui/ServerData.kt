package com.norrora.v2ray.ui

/** A server entry of the saved config, as MainActivity.setSpinner reads it with Gson. */
data class ServerData(val name: String = "")
