/*
 * Checks, under Robolectric, the screens reached from the main drawer: each drawer item starts its
 * screen and closes the drawer, the settings mode lands in the MMKV settings store, subscriptions
 * are added, refused and edited, the log screen shows its error, and the scanner returns QR text.
 * Robolectric records started activities instead of launching them, so each next screen is built
 * separately from the recorded intent. Values the app keeps hidden come from cq1.a and are
 * compared as given.
 */
package com.norrora.v2ray.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.norrora.v2ray.R
import com.norrora.v2ray.TestLoop
import com.norrora.v2ray.util.MmkvManager
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.cq1
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    /**
     * idleFor moves the main looper's clock a full second ahead and runs everything due by then,
     * so delayed posts run as well as pending ones.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    // Robolectric draws no frames, so the drawer's slide never advances on its own: let the
    // slide's time pass, then run the frame step (computeScroll) that a drawn frame would run.
    private fun settle(drawer: DrawerLayout) {
        idle(); drawer.computeScroll(); idle()
    }

    @Test
    fun drawerItemsStartTheirScreensAndClose() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        val navView = main.findViewById<NavigationView>(R.id.nav_view)
        val expected = mapOf(
            R.id.settings to SettingsActivity::class.java,
            R.id.sub_setting to SubSettingActivity::class.java,
            R.id.logcat to LogcatActivity::class.java,
        )
        for ((id, screen) in expected) {
            drawer.openDrawer(GravityCompat.START); settle(drawer)
            assertTrue(drawer.isDrawerOpen(GravityCompat.START))
            // performIdentifierAction with flags 0 runs the item as a tap would, through the
            // NavigationView's selection listener.
            navView.menu.performIdentifierAction(id, 0); settle(drawer)
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component?.className)
            assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        }
        // feedback and promotion hand a hidden URL (an opaque token here) to a viewer
        for ((id, hidden) in listOf(R.id.feedback to -17185268517492L, R.id.promotion to -17357067209332L)) {
            drawer.openDrawer(GravityCompat.START); settle(drawer)
            navView.menu.performIdentifierAction(id, 0); settle(drawer)
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(cq1.a(hidden), intent.dataString)
            assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        }
    }

    @Test
    fun settingsModeIsWhatMainActivityReads() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        // The settings screen and this check open the same store id, and MMKV keeps one instance
        // per id, so both see the same values.
        val store = MMKV.mmkvWithID(MmkvManager.ID_SETTING, MMKV.MULTI_PROCESS_MODE)
        val mode = { store.decodeString(cq1.a(-17679189756532L)) }
        settings.findViewById<TextView>(R.id.rb_vpn).performClick()
        // Tapping the VPN radio button must store the value cq1.a gives for this number under the
        // mode key.
        assertEquals(cq1.a(-17739319298676L), mode())
        // the screen opened again shows the stored mode
        val again = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        // A second screen built after the click shows VPN checked, so the screen takes its state
        // from the store, not from a default.
        assertTrue(again.findViewById<android.widget.RadioButton>(R.id.rb_vpn).isChecked)
        settings.findViewById<TextView>(R.id.rb_proxy).performClick()
        assertNotEquals(cq1.a(-17739319298676L), mode())
        assertTrue(mode()!!.isNotEmpty())
    }

    @Test
    fun addSubscriptionThenRefuseInvalidUrlThenEdit() {
        val listCtl = Robolectric.buildActivity(SubSettingActivity::class.java).setup()
        val list = listCtl.get()
        shadowOf(list).clickMenuItem(R.id.add_config)
        val addIntent = shadowOf(list).nextStartedActivity
        assertEquals(SubEditActivity::class.java.name, addIntent.component?.className)

        val add = Robolectric.buildActivity(SubEditActivity::class.java, addIntent).setup().get()
        add.findViewById<TextView>(R.id.et_remarks).text = "sub one"
        // A URL with the ftp scheme and a single slash must be refused: the toast shows, nothing
        // is stored, and the screen stays open.
        add.findViewById<TextView>(R.id.et_url).text = "ftp:/nothing"
        shadowOf(add).clickMenuItem(R.id.save_config)
        assertEquals(add.getString(R.string.toast_invalid_url), ShadowToast.getTextOfLatestToast())
        assertTrue(MmkvManager.decodeSubscriptions().isEmpty())
        assertFalse(add.isFinishing)

        // An https URL to the loopback address passes; the save finishes the screen and stores
        // exactly one entry.
        add.findViewById<TextView>(R.id.et_url).text = "https://127.0.0.1/sub"
        shadowOf(add).clickMenuItem(R.id.save_config)
        assertTrue(add.isFinishing)
        val saved = MmkvManager.decodeSubscriptions().single()
        assertEquals("sub one" to "https://127.0.0.1/sub", saved.second.remarks to saved.second.url)

        // The list screen was built before the save, so it is paused and resumed to make it show
        // the new entry.
        listCtl.pause().resume(); idle()
        val recycler = list.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(1, recycler.adapter!!.itemCount)
        val row = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("sub one", row.findViewById<TextView>(R.id.tv_name).text.toString())

        // editing: the row's edit opens the same entry, prefilled; saving rewrites it
        row.findViewById<android.view.View>(R.id.layout_edit).performClick()
        val editIntent = shadowOf(list).nextStartedActivity
        // The edit intent carries the saved id under EXTRA_SUB_ID, and saving after a rename keeps
        // that id while changing the remarks.
        assertEquals(saved.first, editIntent.getStringExtra(SubEditActivity.EXTRA_SUB_ID))
        val edit = Robolectric.buildActivity(SubEditActivity::class.java, editIntent).setup().get()
        assertEquals("sub one", edit.findViewById<TextView>(R.id.et_remarks).text.toString())
        assertEquals("https://127.0.0.1/sub", edit.findViewById<TextView>(R.id.et_url).text.toString())
        edit.findViewById<TextView>(R.id.et_remarks).text = "renamed"
        shadowOf(edit).clickMenuItem(R.id.save_config)
        val after = MmkvManager.decodeSubscriptions().single()
        assertEquals(saved.first, after.first)
        assertEquals("renamed", after.second.remarks)
    }

    @Test
    fun logcatShowsErrorWhereToolIsAbsent() {
        val logcat = Robolectric.buildActivity(LogcatActivity::class.java).setup().get()
        val text = logcat.findViewById<TextView>(R.id.tv_logcat)
        // The text arrives from background work, so poll keeps running the main looper until it is
        // non-empty or five seconds pass.
        TestLoop.poll { text.text.isNotEmpty() }
        // Where no logcat tool runs, the shown text must be an error that mentions logcat; the
        // text itself serves as the assertion's message.
        assertTrue(text.text.toString(), text.text.contains("logcat"))
    }

    private fun scan(picture: Bitmap): Pair<Int, Intent?> {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "qr.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java).setup().get()
        // The scanner asks for a picture with ACTION_GET_CONTENT as soon as it is set up, and
        // Robolectric records that request instead of opening a picker.
        val request = shadowOf(scanner).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // receiveResult replays the picker's answer with the file URI, which the scanner decodes
        // before it finishes.
        shadowOf(scanner).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
        assertTrue(scanner.isFinishing)
        return shadowOf(scanner).resultCode to shadowOf(scanner).resultIntent
    }

    @Test
    fun scannerReturnsQrTextOrCancels() {
        val matrix = QRCodeWriter().encode("vless://qr-text@127.0.0.1:443", BarcodeFormat.QR_CODE, 200, 200)
        val qr = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        // BitMatrix get(x, y) is true for a dark module, and each pixel is painted black or white
        // to match, one pixel per matrix cell.
        for (x in 0 until 200) for (y in 0 until 200) qr.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val (code, data) = scan(qr)
        assertEquals(Activity.RESULT_OK, code)
        // The same text must be in both extras, under the two keys that cq1.a gives.
        assertEquals("vless://qr-text@127.0.0.1:443", data!!.getStringExtra(cq1.a(-19908277783156L)))
        assertEquals("vless://qr-text@127.0.0.1:443", data.getStringExtra(cq1.a(-19989882161780L)))

        val blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        assertEquals(Activity.RESULT_CANCELED, scan(blank).first)
    }
}
