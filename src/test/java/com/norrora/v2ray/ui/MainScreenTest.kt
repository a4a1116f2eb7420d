/*
 * Checks MainActivity and its server list under Robolectric, with the ad service answering no fill
 * unless MobileAds.fillNextAd() was called just before a load. ServerAdapter is tested alone with
 * a bare FrameLayout parent; the other tests build the activity, drain the main looper, and act
 * through views and menu items, reading dialogs from ShadowDialog and started activities from the
 * activity's shadow. Hidden preference names come from cq1.a and are compared as given.
 */
package com.norrora.v2ray.ui

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.ads.MobileAds
import com.norrora.v2ray.R
import com.norrora.v2ray.TestLoop.idle
import com.norrora.v2ray.util.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import unnamed.cq1

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private fun main(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * createdFromResId gives the resource id the icon's drawable was loaded from, so the chosen
     * icon can be compared by id.
     */
    private fun View.iconRes() = shadowOf(findViewById<ImageView>(R.id.pImages).drawable).createdFromResId

    @Test
    fun serverAdapterPicksIconByKeyword() {
        val context = RuntimeEnvironment.getApplication() as Context
        val parent = FrameLayout(context)
        // Row 0's name contains ZAIN and gets ic_zain; row 1's name has no keyword and gets the
        // launcher icon.
        val adapter = ServerAdapter(context, listOf(ServerData("ZAIN Kuwait"), ServerData("Plain server")))

        val row = adapter.getView(0, null, parent)
        assertEquals("ZAIN Kuwait", row.findViewById<TextView>(R.id.tvServerName).text.toString())
        assertEquals(R.drawable.ic_zain, row.iconRes())
        // A recycled row keeps its holder and gets the fallback icon for a name with no keyword.
        assertSame(row, adapter.getView(1, row, parent))
        assertEquals(R.mipmap.ic_launcher, row.iconRes())

        val drop = adapter.getDropDownView(0, null, parent)
        assertEquals(R.drawable.ic_zain, drop.iconRes())
        assertEquals(R.mipmap.ic_launcher, adapter.getDropDownView(1, drop, parent).iconRes())
    }

    @Test
    fun mainScreenWithoutSavedConfig() {
        val activity = main()
        assertEquals(0, activity.findViewById<Spinner>(R.id.spServer).adapter.count)
        assertEquals("1.0", activity.findViewById<TextView>(R.id.tvConfigVersion).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layTimer).visibility)
    }

    @Test
    fun addTimeDialogWaitsForAdThenGrantsReward() {
        val activity = main()
        val addTime = activity.findViewById<Button>(R.id.btn_addTime)

        addTime.performClick()
        idle() // the ad service answers: no fill
        var dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // While no ad has loaded, the dialog shows its progress bar and hides the watch button.
        assertEquals(View.VISIBLE, dialog.findViewById<ProgressBar>(R.id.progressBar1).visibility)
        assertEquals(View.GONE, dialog.findViewById<Button>(R.id.btnWatchAds).visibility)
        dialog.findViewById<Button>(R.id.btnWatchCancel).performClick()
        idle()
        assertFalse(dialog.isShowing)

        // The reward is read from a preferences file and key named only through cq1.a; the value
        // read before the reward is the baseline.
        val prefs = activity.getSharedPreferences(cq1.a(-7710570662516L), 0)
        val before = prefs.getLong(cq1.a(-7779290139252L), 0)
        // fillNextAd makes only the next load succeed, so it must come right before the click that
        // starts the load.
        MobileAds.fillNextAd()
        addTime.performClick()
        idle()
        dialog = ShadowDialog.getLatestDialog()
        val watch = dialog.findViewById<Button>(R.id.btnWatchAds)
        assertEquals(View.VISIBLE, watch.visibility)
        assertEquals(View.GONE, dialog.findViewById<ProgressBar>(R.id.progressBar1).visibility)
        // Showing the rewarded ad grants its reward at once, so one click closes the dialog and
        // adds the time.
        watch.performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertEquals(before + 10800000L, prefs.getLong(cq1.a(-7779290139252L), 0))
    }

    @Test
    fun aboutDialogShowsWhatsAppNumber() {
        val activity = main()
        assertTrue(activity.onOptionsItemSelected(RoboMenuItem(R.id.menuAbout)))
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val icon = dialog.findViewById<ImageView>(R.id.iv_whatsapplink)
        icon.performClick()
        assertEquals(View.GONE, icon.visibility)
        assertEquals(View.VISIBLE, dialog.findViewById<TextView>(R.id.whatsappnumber).visibility)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun configResetClearsPrefsAndRestarts() {
        val activity = main()
        PrefsHelper.write("ConfigGenerated", "true")
        assertTrue(activity.onOptionsItemSelected(RoboMenuItem(R.id.configReset)))
        assertFalse(PrefsHelper.contains("ConfigGenerated"))
        // onCreate has already called finish() (root and label checks), so isFinishing says
        // nothing new here; the restart is what configReset adds.
        assertTrue(activity.isFinishing)
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
    }
}
