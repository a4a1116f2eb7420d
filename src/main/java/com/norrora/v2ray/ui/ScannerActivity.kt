/*
 * Opens the system picker for an image as soon as it is created, decodes a QR or other barcode
 * from the chosen picture with ZXing and finishes with the text as its result. Cancelling the
 * picker or a failed decode ends with RESULT_CANCELED; only the failed decode shows a toast.
 */
package com.norrora.v2ray.ui

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.norrora.v2ray.R
import com.norrora.v2ray.extension.toast
import unnamed.cq1

/** Reads a QR code from a picture that the user picks, and hands its text back to MainActivity. */
class ScannerActivity : BaseActivity() {

    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val text = uri?.let { decode(it) }
        if (text == null) {
            if (uri != null) toast(R.string.toast_failure)
            setResult(RESULT_CANCELED)
        } else {
            // The same text is put under two extra keys.
            setResult(RESULT_OK, Intent().putExtra(cq1.a(-19908277783156L), text).putExtra(cq1.a(-19989882161780L), text))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.title_scanner)
        pickPicture.launch("image/*")
    }

    /**
     * A picture BitmapFactory can't read gives a null bitmap, which throws below and lands in the
     * same catch as a stream error or no code found.
     */
    private fun decode(uri: Uri): String? = try {
        val bitmap = contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
        // ZXing takes the packed pixels of the whole bitmap, one int per pixel, with the row
        // stride equal to the width.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
