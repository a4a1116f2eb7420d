/*
 * Collects a full config typed by the user and stores it encrypted under vlessCustom, the same key
 * FragmentVless writes. It then sets the ConfigGenerated flag and closes the host activity. Cancel
 * closes it without saving anything.
 */
package com.norrora.v2ray.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.norrora.v2ray.R
import com.norrora.v2ray.util.PrefsHelper

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class CustomFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
       val view= inflater.inflate(R.layout.fragment_custom, container, false)
        val btn_OKCustom=view.findViewById<Button>(R.id.btn_OKCustom)
        val btn_CancelCustom=view.findViewById<Button>(R.id.btn_CancelCustom)

        btn_OKCustom.setOnClickListener {
            val fullConfig=view.findViewById<EditText>(R.id.et_CustomConfig).text
            // Empty input only shows a toast and keeps the screen open, with nothing written.
            // Whitespace-only text is not empty, so it passes this check.
            if (fullConfig==null || fullConfig.isEmpty()){
                Toast.makeText(activity, "Empty Config", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The text is stored through PrefsHelper.Encrpt under vlessCustom, the key
            // FragmentVless also uses. The ConfigGenerated flag is written second.
            PrefsHelper.write("vlessCustom",PrefsHelper.Encrpt(fullConfig.toString()).toString())
            PrefsHelper.write("ConfigGenerated","true")
            activity?.finish()
        }

        btn_CancelCustom.setOnClickListener {
            activity?.finish()
        }

         return view
    }
}
