/*
 * Shows a short toast from a string resource id or from literal text.
 */
package com.norrora.v2ray.extension

import android.content.Context
import android.widget.Toast

fun Context.toast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun Context.toast(message: CharSequence) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
