/*
 * Edits one subscription: the form is prefilled from the stored item under the id in the intent,
 * and the save menu item checks both fields, writes them back through MmkvManager under that id
 * and closes the screen. When no stored item is found for the id, the form starts blank.
 */
package com.norrora.v2ray.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.norrora.v2ray.R
import com.norrora.v2ray.databinding.ActivitySubEditBinding
import com.norrora.v2ray.dto.SubscriptionItem
import com.norrora.v2ray.extension.toast
import com.norrora.v2ray.util.MmkvManager
import com.norrora.v2ray.util.Utils

/** Adds a subscription, or edits the one named by [EXTRA_SUB_ID]. */
class SubEditActivity : BaseActivity() {
    private lateinit var binding: ActivitySubEditBinding
    /**
     * Lazy so the intent is read only after the activity has one.
     */
    private val subId by lazy { intent.getStringExtra(EXTRA_SUB_ID).orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.title_sub_edit)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        MmkvManager.decodeSubscription(subId)?.let {
            binding.etRemarks.setText(it.remarks)
            binding.etUrl.setText(it.url)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sub_edit, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.save_config -> {
            saveSubscription()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun saveSubscription() {
        // Both fields are trimmed, so whitespace-only remarks count as empty.
        val remarks = binding.etRemarks.text.toString().trim()
        val url = binding.etUrl.text.toString().trim()
        if (remarks.isEmpty()) {
            toast(R.string.toast_none_data)
            return
        }
        // A URL that fails Utils.isValidUrl keeps the screen open with the entered text.
        if (!Utils.isValidUrl(url)) {
            toast(R.string.toast_invalid_url)
            return
        }
        // Stores a new item under the same id that was loaded, replacing the old remarks and URL.
        MmkvManager.encodeSubscription(subId, SubscriptionItem(remarks, url))
        toast(R.string.toast_success)
        finish()
    }

    companion object {
        const val EXTRA_SUB_ID = "subId"
    }
}
