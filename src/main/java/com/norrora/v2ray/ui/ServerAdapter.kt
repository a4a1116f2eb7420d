/*
 * Supplies the rows for a list or drop-down of ServerData entries. Each row shows the entry's name
 * and an icon chosen by searching the lowercased name for keywords. getView builds the row for the
 * current item from servers_item, and getDropDownView builds each open-list row from
 * servers_items. Both reuse a recycled row when one is passed and keep its ItemHolder in the
 * view's tag, so the id lookups happen once per inflated row. The keyword chain is repeated in
 * both methods, so a keyword added to one must be added to the other to keep the two kinds of row
 * showing the same icon.
 */
package com.norrora.v2ray.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.norrora.v2ray.R
import java.util.Locale

/**
 * dataSource is read on every call, so assigning a new list changes what later calls return. Rows
 * are only redrawn once the adapter's observers are told, for example through BaseAdapter's
 * notifyDataSetChanged. Every position passed in must be within 0 until dataSource.size, or
 * List.get throws IndexOutOfBoundsException.
 */
class ServerAdapter(val context: Context, var dataSource: List<ServerData>) : BaseAdapter() {

    /**
     * Obtained once from the constructor's context and reused for every row that either view
     * method inflates.
     */
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Returns the row for the given position and inflates a new row only when there is none to
     * recycle.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ItemHolder

        // A null convertView means no recycled row is available, so a new one is inflated. Passing
        // attachToRoot false leaves it to the parent to attach the returned view.
        if (convertView == null) {
            view = inflater.inflate(R.layout.servers_item, parent, false)
            holder = ItemHolder(view)
            // Storing the holder in the tag lets a later call that passes this view as convertView
            // skip the findViewById lookups.
            view.tag = holder
        } else {
            view = convertView
            // The cast assumes every recycled view came from one of this adapter's inflations,
            // whose tag is an ItemHolder. A view with any other tag would throw
            // ClassCastException.
            holder = convertView.tag as ItemHolder
        }

        // Name and icon are both set on every call, including for recycled rows, so no text or
        // image from an earlier position stays visible.
        holder.nameView.text = dataSource[position].name
        // Lowercased in the root locale, so the ASCII keywords below match on any device locale.
        val n = dataSource[position].name.lowercase(Locale.ROOT)

        // Pick the icon from the first keyword found in the server name
        when {
            // Branches are tested from top to bottom and only the first match runs, so the order
            // decides the icon when a name holds several keywords. For example, "home wifi data"
            // hits the second branch and gets ic_data before any later keyword is tried.
            n.contains("sts") -> {
                holder.iconView.setImageResource(R.drawable.ic_smart)
            }
            n.contains("data") || n.contains("wifi") -> {
                holder.iconView.setImageResource(R.drawable.ic_data)
            }
            n.contains("etisalat") -> {
                holder.iconView.setImageResource(R.drawable.ic_etisalat)
            }
            // This two-letter keyword matches those letters anywhere in the name, such as in
            // "module", so every branch below it is skipped for such names.
            n.contains("du") -> {
                holder.iconView.setImageResource(R.drawable.ic_du)
            }
            n.contains("zain") -> {
                holder.iconView.setImageResource(R.drawable.ic_zain)
            }
            n.contains("viber") -> {
                holder.iconView.setImageResource(R.drawable.ic_viber)
            }
            n.contains("telegram") -> {
                holder.iconView.setImageResource(R.drawable.ic_telegram)
            }
            n.contains("skype") -> {
                holder.iconView.setImageResource(R.drawable.ic_skype)

            }
            n.contains("snapchat") -> {
                holder.iconView.setImageResource(R.drawable.ic_snapchat)

            }
            n.contains("instgram") -> {
                holder.iconView.setImageResource(R.drawable.ic_instagram)

            }
            n.contains("imo") -> {
                holder.iconView.setImageResource(R.drawable.ic_imo)

            }
            n.contains("tnt") -> {
                holder.iconView.setImageResource(R.drawable.ic_tnt)

            }
            n.contains("lebera") -> {
                holder.iconView.setImageResource(R.drawable.ic_lebera)

            }
            // Like the other short keywords, this matches its letters anywhere in the name, so a
            // name containing them stops here before the remaining branches are tried.
            n.contains("tm") -> {
                holder.iconView.setImageResource(R.drawable.ic_tm)
            }
            n.contains("sun") -> {
                holder.iconView.setImageResource(R.drawable.ic_sun)

            }
            n.contains("smart") -> {
                holder.iconView.setImageResource(R.drawable.ic_smart)

            }
            n.contains("sts") -> {
                holder.iconView.setImageResource(R.drawable.ic_smart)
            }
            n.contains("globe") -> {
                holder.iconView.setImageResource(R.drawable.ic_globe)
            }
            n.contains("diti") -> {
                holder.iconView.setImageResource(R.drawable.ic_dito)
            }
            n.contains("gomo") -> {
                holder.iconView.setImageResource(R.drawable.ic_gomo)
            }
            n.contains("oman") -> {
                holder.iconView.setImageResource(R.drawable.ic_oman)
            }
            n.contains("oreedoo") -> {
                holder.iconView.setImageResource(R.drawable.ic_ooredoo)

            }
            n.contains("claro") -> {
                holder.iconView.setImageResource(R.drawable.ic_claro)

            }
            n.contains("orange") -> {
                holder.iconView.setImageResource(R.drawable.ic_orange)

            }
            n.contains("stc") -> {
                holder.iconView.setImageResource(R.drawable.ic_stc)

            }
            n.contains("mobily") -> {
                holder.iconView.setImageResource(R.drawable.ic_mobily)

            }
            n.contains("vivobee") -> {
                holder.iconView.setImageResource(R.drawable.ic_vivobee)

            }
            n.contains("vivobe") -> {
                holder.iconView.setImageResource(R.drawable.ic_vivobee)

            }
            n.contains("vodafone") -> {
                holder.iconView.setImageResource(R.drawable.ic_vodafone)

            }
            n.contains("ooredoo") -> {
                holder.iconView.setImageResource(R.drawable.ic_ooredoo)

            }
            n.contains("dhiraagu") -> {
                holder.iconView.setImageResource(R.drawable.ic_dhiraagu)

            }
            n.contains("lebara") -> {
                holder.iconView.setImageResource(R.drawable.ic_lebera)

            }
            n.contains("jio") -> {
                holder.iconView.setImageResource(R.drawable.ic_jio)

            }
            n.contains("airtel") -> {
                holder.iconView.setImageResource(R.drawable.ic_airtel)

            }
            n.contains("digi") -> {
                holder.iconView.setImageResource(R.drawable.ic_digi)

            }
            n.contains("starhub") -> {
                holder.iconView.setImageResource(R.drawable.ic_starhub)

            }
            n.contains("imagin") -> {
                holder.iconView.setImageResource(R.drawable.ic_imagin)

            }
            n.contains("whatsapp") -> {
                holder.iconView.setImageResource(R.drawable.ic_whatsapp)

            }
            n.contains("facebook") -> {
                holder.iconView.setImageResource(R.drawable.ic_facebook)

            }
            n.contains("twitter") -> {
                holder.iconView.setImageResource(R.drawable.ic_twitter)

            }
            n.contains("youtube") -> {
                holder.iconView.setImageResource(R.drawable.ic_youtube)

            }
            n.contains("wechat") -> {
                holder.iconView.setImageResource(R.drawable.ic_wechat)

            }
            n.contains("netflix") -> {
                holder.iconView.setImageResource(R.drawable.ic_netflix)

            }
            n.contains("tiktok") -> {
                holder.iconView.setImageResource(R.drawable.ic_tiktok)

            }
            n.contains("dito") -> {
                holder.iconView.setImageResource(R.drawable.ic_dito)

            }
            n.contains("zong") -> {
                holder.iconView.setImageResource(R.drawable.zong)

            }





            else -> {
                // Fallback when no keyword matches. For example, "server 1" contains none of the
                // keywords above and gets the launcher icon. Because this branch also sets an
                // image, a recycled row's previous icon is replaced in every case.
                holder.iconView.setImageResource(R.mipmap.ic_launcher)

            }
        }

        // Returns either the fresh or the recycled view, now bound to this position.
        return view
    }

    /**
     * Builds each row of the open drop-down list with the same recycle-and-bind steps as getView,
     * but from its own layout.
     */
    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {

        val view: View
        val holder: ItemHolder

        if (convertView == null) {
            // This inflates servers_items, not servers_item. ItemHolder is shared, so this layout
            // must also contain views with the ids tvServerName and pImages.
            view = inflater.inflate(R.layout.servers_items, parent, false)
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ItemHolder
        }
        holder.nameView.text = dataSource[position].name
        // Lowercased in the device's default locale. The keywords are compared against this text,
        // so "WiFi" in a name matches "wifi".
        val n = dataSource[position].name.lowercase(Locale.getDefault())

        // Pick the icon from the first keyword found in the server name
        when {
            // Same ordered chain as in getView, so a drop-down row's icon depends on the same
            // first match. A change to either chain should be mirrored in the other.
            n.contains("sts") -> {
                holder.iconView.setImageResource(R.drawable.ic_smart)
            }
            n.contains("data") || n.contains("wifi") -> {
                holder.iconView.setImageResource(R.drawable.ic_data)
            }
            n.contains("etisalat") -> {
                holder.iconView.setImageResource(R.drawable.ic_etisalat)
            }
            n.contains("du") -> {
                holder.iconView.setImageResource(R.drawable.ic_du)
            }
            n.contains("zain") -> {
                holder.iconView.setImageResource(R.drawable.ic_zain)
            }
            n.contains("viber") -> {
                holder.iconView.setImageResource(R.drawable.ic_viber)
            }
            n.contains("telegram") -> {
                holder.iconView.setImageResource(R.drawable.ic_telegram)
            }
            n.contains("skype") -> {
                holder.iconView.setImageResource(R.drawable.ic_skype)

            }
            n.contains("snapchat") -> {
                holder.iconView.setImageResource(R.drawable.ic_snapchat)

            }
            n.contains("instgram") -> {
                holder.iconView.setImageResource(R.drawable.ic_instagram)

            }
            n.contains("imo") -> {
                holder.iconView.setImageResource(R.drawable.ic_imo)

            }
            n.contains("tnt") -> {
                holder.iconView.setImageResource(R.drawable.ic_tnt)

            }
            n.contains("lebera") -> {
                holder.iconView.setImageResource(R.drawable.ic_lebera)

            }
            n.contains("tm") -> {
                holder.iconView.setImageResource(R.drawable.ic_tm)
            }
            n.contains("sun") -> {
                holder.iconView.setImageResource(R.drawable.ic_sun)

            }
            n.contains("smart") -> {
                holder.iconView.setImageResource(R.drawable.ic_smart)

            }
            n.contains("sts") -> {
                holder.iconView.setImageResource(R.drawable.ic_smart)
            }
            n.contains("globe") -> {
                holder.iconView.setImageResource(R.drawable.ic_globe)
            }
            n.contains("diti") -> {
                holder.iconView.setImageResource(R.drawable.ic_dito)
            }
            n.contains("gomo") -> {
                holder.iconView.setImageResource(R.drawable.ic_gomo)
            }
            n.contains("oman") -> {
                holder.iconView.setImageResource(R.drawable.ic_oman)
            }
            n.contains("oreedoo") -> {
                holder.iconView.setImageResource(R.drawable.ic_ooredoo)

            }
            n.contains("claro") -> {
                holder.iconView.setImageResource(R.drawable.ic_claro)

            }
            n.contains("orange") -> {
                holder.iconView.setImageResource(R.drawable.ic_orange)

            }
            n.contains("stc") -> {
                holder.iconView.setImageResource(R.drawable.ic_stc)

            }
            n.contains("mobily") -> {
                holder.iconView.setImageResource(R.drawable.ic_mobily)

            }
            n.contains("vivobee") -> {
                holder.iconView.setImageResource(R.drawable.ic_vivobee)

            }
            n.contains("vivobe") -> {
                holder.iconView.setImageResource(R.drawable.ic_vivobee)

            }
            n.contains("vodafone") -> {
                holder.iconView.setImageResource(R.drawable.ic_vodafone)

            }
            n.contains("ooredoo") -> {
                holder.iconView.setImageResource(R.drawable.ic_ooredoo)

            }
            n.contains("dhiraagu") -> {
                holder.iconView.setImageResource(R.drawable.ic_dhiraagu)

            }
            n.contains("lebara") -> {
                holder.iconView.setImageResource(R.drawable.ic_lebera)

            }
            n.contains("jio") -> {
                holder.iconView.setImageResource(R.drawable.ic_jio)

            }
            n.contains("airtel") -> {
                holder.iconView.setImageResource(R.drawable.ic_airtel)

            }
            n.contains("digi") -> {
                holder.iconView.setImageResource(R.drawable.ic_digi)

            }
            n.contains("starhub") -> {
                holder.iconView.setImageResource(R.drawable.ic_starhub)

            }
            n.contains("imagin") -> {
                holder.iconView.setImageResource(R.drawable.ic_imagin)

            }
            n.contains("whatsapp") -> {
                holder.iconView.setImageResource(R.drawable.ic_whatsapp)

            }
            n.contains("facebook") -> {
                holder.iconView.setImageResource(R.drawable.ic_facebook)

            }
            n.contains("twitter") -> {
                holder.iconView.setImageResource(R.drawable.ic_twitter)

            }
            n.contains("youtube") -> {
                holder.iconView.setImageResource(R.drawable.ic_youtube)

            }
            n.contains("wechat") -> {
                holder.iconView.setImageResource(R.drawable.ic_wechat)

            }
            n.contains("netflix") -> {
                holder.iconView.setImageResource(R.drawable.ic_netflix)

            }
            n.contains("tiktok") -> {
                holder.iconView.setImageResource(R.drawable.ic_tiktok)

            }
            n.contains("dito") -> {
                holder.iconView.setImageResource(R.drawable.ic_dito)

            }
            n.contains("zong") -> {
                holder.iconView.setImageResource(R.drawable.zong)

            }





            else -> {
                // Launcher icon when no keyword matches, replacing any icon that a recycled
                // drop-down row still showed.
                holder.iconView.setImageResource(R.mipmap.ic_launcher)

            }
        }


        return view
    }

    /**
     * The row count is the current list size, so an empty list reports zero rows.
     */
    override fun getCount(): Int {

        return dataSource.size
    }

    /**
     * Returns the ServerData at this position typed as Any?, so callers must cast it back to
     * ServerData to use its fields.
     */
    override fun getItem(position: Int): Any? {

        return dataSource[position]
    }

    /**
     * The id is just the position, so it identifies a row only until the list changes. After a
     * reorder, the same id can refer to a different server.
     */
    override fun getItemId(position: Int): Long {

        return position.toLong()
    }

    /**
     * Caches a row's two child views so that binding only sets the text and the image.
     */
    class ItemHolder(row: View) {
        /**
         * If a layout lacks either id, the !! throws NullPointerException when the row is first
         * created, so both servers_item and servers_items need a TextView tvServerName and an
         * ImageView pImages.
         */
        val nameView: TextView = row.findViewById(R.id.tvServerName)!!
        val iconView: ImageView = row.findViewById(R.id.pImages)!!
    }

}
