@file:JvmName("CustomFragmentKt")

package com.norrora.v2ray.ui

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
