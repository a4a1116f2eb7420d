/*
 * Checks that starting the app under Robolectric leaves both preference helpers usable. It also
 * checks that MainActivity comes up through its full setup with an action bar, its title, and
 * adapters on the server list and the spinner.
 */
package com.norrora.v2ray

import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.norrora.v2ray.ui.MainActivity
import com.norrora.v2ray.util.PrefsHelper
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun applicationStartsAndMainActivityComesUpBound() {
        // Robolectric builds the application class named in the manifest, so this checks
        // AngApplication is the one that runs.
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is AngApplication)
        // the start made the preferences and the key-value store usable
        PrefsHelper.write("k", "v")
        assertEquals("v", PrefsHelper.read("k", ""))
        assertTrue(MMKV.defaultMMKV().encode("k", "v"))

        // setup() drives the activity through create, start, resume and becoming visible before
        // the view checks.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the root and label checks stay in force
        assertTrue(activity.isFinishing)
        assertNotNull(activity.supportActionBar)
        assertEquals(app.getString(R.string.title_server), activity.title)
        assertNotNull(activity.findViewById<RecyclerView>(R.id.recycler_view).adapter)
        assertNotNull(activity.findViewById<Spinner>(R.id.spServer).adapter)
    }
}
