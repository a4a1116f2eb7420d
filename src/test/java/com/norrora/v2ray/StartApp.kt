/*
 * Starts MainActivity under Robolectric, runs its pending main-looper work, then prints the title
 * and the window's visible view tree depth-first, two spaces deeper per level.
 */
package com.norrora.v2ray

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norrora.v2ray.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The README's start command: launches the launcher activity as the host does and prints its screen. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        println("== ${activity.title}")
        show(activity.window.decorView, "")
    }

    private fun show(view: View, indent: String) {
        // A hidden view skips its whole subtree, children included.
        if (view.visibility != View.VISIBLE) return
        // Only positive ids can have an entry name; an id the resources don't know throws, and
        // runCatching turns that into null.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        if (view is TextView && view.text.isNotEmpty()) println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}: ${view.text}")
        else if (id != null && view !is ViewGroup) println("$indent${view.javaClass.simpleName} #$id")
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), "$indent  ")
    }
}
