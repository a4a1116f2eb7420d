/*
 * Drives the config screen that MainActivity's configGen menu item opens, under Robolectric. Each
 * test gets the launch intent from a fresh MainActivity, builds ConfigActivity with it, and acts
 * through views and menu items, draining the main looper after each click so toasts, fragment
 * swaps and finish take effect. Saves are read back through PrefsHelper under vlessCustom and
 * ConfigGenerated and compared with PrefsHelper.Encrpt of the expected value, not plain text. The
 * last test hosts FragmentAdapter on a bare FragmentActivity to check its paging alone.
 */
package com.norrora.v2ray.ui

import android.content.Intent
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.norrora.v2ray.R
import com.norrora.v2ray.TestLoop.idle
import com.norrora.v2ray.util.ParseJson
import com.norrora.v2ray.util.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConfigActivityTest {
    /** The intent that MainActivity's menu item configGen starts. */
    private fun configGenIntent(): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertTrue(main.onOptionsItemSelected(RoboMenuItem(R.id.configGen)))
        // Robolectric records started activities instead of launching them, so the recorded intent
        // is kept and reused to open the config screen.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ConfigActivity::class.java.name, intent.component?.className)
        return intent
    }

    /**
     * setup() runs create, start, post-create, resume and visible; idle() then runs what they
     * posted, such as a fragment commit, before the test reads the frame.
     */
    private fun open(intent: Intent): ConfigActivity =
        Robolectric.buildActivity(ConfigActivity::class.java, intent).setup().get().also { idle() }

    private fun ConfigActivity.shown() = supportFragmentManager.findFragmentById(R.id.frameLayout)
    private fun ConfigActivity.field(id: Int) = findViewById<EditText>(id)
    private fun ConfigActivity.click(id: Int) { findViewById<android.view.View>(id).performClick(); idle() }

    @Test
    fun vlessFormFromMainMenu() {
        val intent = configGenIntent()
        val first = open(intent)
        assertTrue(first.shown() is FragmentVless)

        first.click(R.id.btn_OK)
        assertEquals("Fillup Server Address", ShadowToast.getTextOfLatestToast())
        // The first empty field in form order is named, not the first in the layout.
        val values = linkedMapOf(
            R.id.et_ServerAdress to "vpn.example.org", R.id.et_ServerPort to "443",
            R.id.et_UserID to "b831381d-6324-4d53-ad4f-8cda48b30811", R.id.et_Host to "cdn.example.org",
            R.id.et_Path to "/ws", R.id.et_SNI to "sni.example.org"
        )
        // Filling only address, port and user id leaves host, path and SNI empty, so the expected
        // toast names Host and nothing may be saved.
        listOf(R.id.et_ServerAdress, R.id.et_ServerPort, R.id.et_UserID).forEach { first.field(it).setText(values[it]) }
        first.click(R.id.btn_OK)
        assertEquals("Fillup Host", ShadowToast.getTextOfLatestToast())
        assertFalse(first.isFinishing)
        assertFalse(PrefsHelper.contains("vlessCustom"))

        // linkedMapOf keeps insertion order, so the fields fill in the listed order, and all six
        // are set before the next OK.
        values.forEach { (id, v) -> first.field(id).setText(v) }
        first.click(R.id.btn_OK)
        val expected = ParseJson.VlessConfig(
            "vless", "vpn.example.org", "443", "b831381d-6324-4d53-ad4f-8cda48b30811",
            "cdn.example.org", "/ws", "sni.example.org"
        )
        // The saved value must equal Encrpt of a VlessConfig whose arguments follow the form's
        // order, with vless as the protocol.
        assertEquals(PrefsHelper.Encrpt(expected), PrefsHelper.read("vlessCustom", ""))
        assertEquals("true", PrefsHelper.read("ConfigGenerated", ""))
        assertTrue(first.isFinishing)

        // Reopening refills the form from the kept fields; Cancel closes without a save.
        val second = open(intent)
        values.forEach { (id, v) -> assertEquals(v, second.field(id).text.toString()) }
        second.click(R.id.btn_cancel)
        assertTrue(second.isFinishing)
    }

    @Test
    fun customJsonForm() {
        val activity = open(configGenIntent())
        // Position 1 is the custom JSON choice; idle lets the fragment swap commit before shown()
        // is read.
        activity.findViewById<Spinner>(R.id.spProtocol).setSelection(1)
        idle()
        assertTrue(activity.shown() is CustomFragment)

        activity.click(R.id.btn_OKCustom)
        assertEquals("Empty Config", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertFalse(PrefsHelper.contains("ConfigGenerated"))

        val json = """{"outbounds":[{"protocol":"freedom"}]}"""
        activity.field(R.id.et_CustomConfig).setText(json)
        activity.click(R.id.btn_OKCustom)
        // Custom JSON is stored encrypted exactly as typed, under the same vlessCustom key that
        // the VLESS form uses.
        assertEquals(PrefsHelper.Encrpt(json), PrefsHelper.read("vlessCustom", ""))
        assertEquals("true", PrefsHelper.read("ConfigGenerated", ""))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun upActsAsBack() {
        val activity = open(configGenIntent())
        // android.R.id.home is the up arrow's id; the screen must treat it as back and finish.
        assertTrue(activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home)))
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fragmentAdapterPagesThroughTwoFragments() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pager = ViewPager2(host).apply { id = R.id.frameLayout }
        host.setContentView(pager)
        val pages = listOf(FragmentVless(), CustomFragment())
        pager.adapter = FragmentAdapter(host, pages)
        idle()
        assertEquals(2, pager.adapter!!.itemCount)
        assertTrue(pages[0].isResumed)
        assertNotNull(pages[0].requireView().findViewById<EditText>(R.id.et_ServerAdress))

        pager.currentItem = 1
        idle()
        assertTrue(pages[1].isResumed)
        assertNotNull(pages[1].requireView().findViewById<EditText>(R.id.et_CustomConfig))
        // Moving to page 1 must leave page 0 no longer resumed, so only the current page is
        // resumed at a time.
        assertFalse(pages[0].isResumed)
    }
}
