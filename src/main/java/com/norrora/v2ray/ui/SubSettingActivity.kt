/*
 * Lists the stored subscriptions and opens SubEditActivity to add one or to edit one by id. The
 * list is reloaded from MmkvManager in every onResume, so items saved in SubEditActivity appear
 * when the user returns; the inner adapter reads the activity's subscriptions field directly.
 */
package com.norrora.v2ray.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrora.v2ray.R
import com.norrora.v2ray.databinding.ActivitySubSettingBinding
import com.norrora.v2ray.databinding.ItemRecyclerSubSettingBinding
import com.norrora.v2ray.dto.SubscriptionItem
import com.norrora.v2ray.util.MmkvManager

/** The saved subscriptions; add and edit open SubEditActivity. */
class SubSettingActivity : BaseActivity() {
    /**
     * Pairs of subscription id and item, replaced whole on resume; the adapter indexes it by
     * position.
     */
    var subscriptions: List<Pair<String, SubscriptionItem>> = listOf()
    /**
     * An inner class instance, so it can reach subscriptions and start activities from the rows.
     */
    private val adapter = SubAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySubSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.title_sub_setting)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        subscriptions = MmkvManager.decodeSubscriptions()
        // The whole list may have changed while away, so every row is redrawn.
        adapter.notifyDataSetChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sub_setting, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.add_config -> {
            // No id extra is passed, so SubEditActivity starts with a blank form.
            startActivity(Intent(this, SubEditActivity::class.java))
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    inner class SubAdapter : RecyclerView.Adapter<SubAdapter.Holder>() {
        override fun getItemCount() = subscriptions.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemRecyclerSubSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // subId is captured per row for that row's edit click.
            val (subId, item) = subscriptions[position]
            holder.binding.tvName.text = item.remarks
            holder.binding.tvUrl.text = item.url
            holder.binding.layoutEdit.setOnClickListener {
                startActivity(Intent(this@SubSettingActivity, SubEditActivity::class.java).putExtra(SubEditActivity.EXTRA_SUB_ID, subId))
            }
        }

        inner class Holder(val binding: ItemRecyclerSubSettingBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
