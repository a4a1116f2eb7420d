/*
 * Checks ConfigUtil's version comparison, AESCrypt's round trip and failures, and the path from an
 * encrypted config file to ConfigUtil's readers and MainActivity's server spinner. The config test
 * writes JSON, encrypted with the key cq1.a gives, into the file name cq1.a gives under the app's
 * files dir, then reads it back through ConfigUtil.
 */
package com.norrora.v2ray.util

import android.content.Context
import android.widget.Spinner
import org.robolectric.RuntimeEnvironment
import com.norrora.v2ray.R
import com.norrora.v2ray.ui.MainActivity
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.cq1

@RunWith(RobolectricTestRunner::class)
class CryptoConfigTest {

    @Test
    fun versionCompareReadsNumbersNotText() {
        // Parts are compared as numbers: 10 > 9 makes 1.10 newer, though it sorts before 1.9 as
        // text, and equal versions are not newer.
        assertTrue(ConfigUtil.versionCompare("1.10", "1.9"))
        assertFalse(ConfigUtil.versionCompare("1.9", "1.10"))
        assertFalse(ConfigUtil.versionCompare("2.3", "2.3"))
        // Missing parts count as 0: a longer version is newer only when its extra part is.
        assertTrue(ConfigUtil.versionCompare("1.2.1", "1.2"))
        assertFalse(ConfigUtil.versionCompare("1.2", "1.2.1"))
        assertFalse(ConfigUtil.versionCompare("1.2.0", "1.2"))
    }

    @Test
    fun aesRoundTripAndFailures() {
        // Non-ASCII characters check that the round trip keeps multi-byte characters whole.
        val text = """{"name":"Zain","note":"ünïcode"}"""
        val sealed = AESCrypt.encrypt("secret", text)
        assertNotEquals(text, sealed)
        assertEquals(text, AESCrypt.decrypt("secret", sealed))
        // Each failure case must throw some Exception; the exact type is not pinned.
        assertThrows(Exception::class.java) { AESCrypt.decrypt("wrong", sealed) }
        // Cut short, the cipher text is no longer whole blocks.
        assertThrows(Exception::class.java) { AESCrypt.decrypt("secret", sealed.dropLast(4)) }
        assertThrows(Exception::class.java) { AESCrypt.decrypt("secret", "not base64 !") }
    }

    @Test
    fun savedConfigFileFeedsConfigUtilAndServerSpinner() {
        val context = RuntimeEnvironment.getApplication() as Context
        val json = JSONObject()
            .put(cq1.a(-15913958197876L), "2.5")
            .put("servers", JSONArray().put(JSONObject().put("name", "Zain 1")).put(JSONObject().put("name", "Other")))
            .put("timerOff", true)
        File(context.filesDir, cq1.a(-20135911049844L))
            .writeText(AESCrypt.encrypt(cq1.a(-14741432126068L), json.toString()))

        // getServersArray returns the servers array in file order, so index 1 is Other.
        val servers = ConfigUtil.getServersArray(context)
        assertEquals(2, servers.length())
        assertEquals("Other", servers.getJSONObject(1).getString("name"))
        assertEquals("2.5", ConfigUtil.getVersion(context))
        assertEquals(true, ConfigUtil.setTimer(context))

        // Created only: a laid-out spinner would fire its selection, which reads hidden fields.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        // Creation alone fills the spinner from the same file: two entries.
        assertEquals(2, activity.findViewById<Spinner>(R.id.spServer).adapter.count)
    }
}
