/*
 * Lets the user pick a protocol from a spinner and shows the matching config form in the
 * frameLayout container. Each change of selection swaps in a fresh fragment.
 */
package com.norrora.v2ray.ui

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import androidx.fragment.app.Fragment

import com.norrora.v2ray.R

class ConfigActivity:BaseActivity() {


    private val sp_protocols by lazy{findViewById<Spinner>(R.id.spProtocol)}
    private val protocols by lazy {resources.getStringArray(R.array.protocols)}

    /**
     * Replaces whatever fragment occupies frameLayout and commits the transaction. It also
     * overwrites the activity title, so the "Generate Config" title set in onCreate lasts only
     * until the first swap.
     */
    fun replaceFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.frameLayout, fragment)
        fragmentTransaction.commit()
        title = "One Shield V2ray"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_config)
        title = "Generate Config"
        sp_protocols?.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedItem = parent?.getItemAtPosition(position).toString()
                // Matches the displayed item text exactly. Any entry in the spinner other than
                // "Vless" or "Custom Full Json" leaves the current fragment in place.
                if (selectedItem == "Vless")
                    replaceFragment(FragmentVless())
                else if (selectedItem=="Custom Full Json")
                    replaceFragment(CustomFragment())

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("Not yet implemented")
            }

        }

    }
}
