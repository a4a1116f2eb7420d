/*
 * Shows the main screen's servers, reading the ordered id list from the activity's view model and
 * each server's details from MmkvManager at bind time. Tapping a row makes it the selected server
 * and rebinds the old and new rows; drags reorder the list, and swipes or the remove button delete
 * a row, except the selected server while the activity has marked the connection running.
 */
package com.norrora.v2ray.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrora.v2ray.databinding.ItemRecyclerMainBinding
import com.norrora.v2ray.dto.EConfigType
import com.norrora.v2ray.helper.ItemTouchHelperAdapter
import com.norrora.v2ray.util.MmkvManager

/** The server rows of the main screen; the selected server's radio is checked. */
class MainRecyclerAdapter(val activity: MainActivity) : RecyclerView.Adapter<MainRecyclerAdapter.MainViewHolder>(),
    ItemTouchHelperAdapter {
    /**
     * Set by the activity through setRunning; only onItemDismiss reads it.
     */
    private var isRunning = false

    fun setRunning(running: Boolean) {
        isRunning = running
    }

    override fun getItemCount() = activity.mainViewModel.serverList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MainViewHolder(ItemRecyclerMainBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val guid = activity.mainViewModel.serverList[position]
        // An id with no stored server leaves the recycled row as it was last bound.
        val config = MmkvManager.decodeServerConfig(guid) ?: return
        holder.binding.tvName.text = config.remarks
        holder.binding.tvType.text = config.configType.name.lowercase()
        holder.binding.tvStatistics.text = if (config.configType == EConfigType.VMESS) {
            // vmess rows show the first endpoint as "address : port"; a null anywhere on the path
            // gives no text.
            config.outboundBean?.settings?.vnext?.get(0)?.let { "${it.address} : ${it.port}" }
        } else ""
        holder.binding.tvSubscription.text = MmkvManager.decodeSubscription(config.subscriptionId)?.remarks.orEmpty()
        // Only the row whose id equals the stored selection is checked.
        holder.binding.btnRadio.isChecked = guid == MmkvManager.getSelectServer()
        holder.binding.infoContainer.setOnClickListener {
            val selected = MmkvManager.getSelectServer()
            if (guid != selected) {
                MmkvManager.setSelectServer(guid)
                // The old selection is found by id because its position may have moved; -1 means
                // it is no longer listed and is skipped.
                activity.mainViewModel.serverList.indexOf(selected).takeIf { it >= 0 }?.let { notifyItemChanged(it) }
                notifyItemChanged(holder.adapterPosition)
            }
        }
        // The button shares the swipe path, so the running-server rule holds for it too.
        holder.binding.layoutRemove.setOnClickListener { onItemDismiss(holder.adapterPosition) }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // The model's order changes first so rows rebound after notifyItemMoved read the new
        // order.
        activity.mainViewModel.swapServer(fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    /** Removes the server, except the one in use while connected. */
    override fun onItemDismiss(position: Int) {
        val guid = activity.mainViewModel.serverList.getOrNull(position) ?: return
        if (isRunning && guid == MmkvManager.getSelectServer()) {
            // Rebinding brings the swiped row back instead of removing it.
            notifyItemChanged(position)
            return
        }
        activity.mainViewModel.removeServer(guid)
        notifyItemRemoved(position)
    }

    class MainViewHolder(val binding: ItemRecyclerMainBinding) : RecyclerView.ViewHolder(binding.root)
}
