/*
 * Shows a form for a vless server's address, port, user ID, host, path and SNI, prefilled from
 * preferences. On OK, every field must be non-empty. The raw values are then saved field by field
 * and built into a config by ParseJson.VlessConfig. That config is stored encrypted under
 * vlessCustom, ConfigGenerated is set, and the host activity closes. Cancel closes it without
 * saving.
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
import com.norrora.v2ray.util.ParseJson
import com.norrora.v2ray.util.PrefsHelper

class FragmentVless : Fragment() {
    /**
     * These are bound in onCreateView. Touching any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _serverAddress: EditText
    lateinit var _serverPort: EditText
    lateinit var _host: EditText
    lateinit var _userID: EditText
    lateinit var _path: EditText
    lateinit var _sni:EditText
    lateinit var _btnOK:Button
    lateinit var _btnCancel:Button


    //region Functions



    private fun generateConfig() {
        // Checks the fields in a fixed order and reports only the first empty one. For example, an
        // empty port and an empty host give "Fillup Server Port". "Success" also serves as the
        // marker that every field is filled.
        val message =
        if (_serverAddress.text.isEmpty()) "Fillup Server Address"
        else if (_serverPort.text.isEmpty()) "Fillup Server Port"
        else if (_userID.text.isEmpty()) "Fillup UserID"
        else if (_host.text.isEmpty()) "Fillup Host"
        else if (_path.text.isEmpty()) "Fillup Path"
        else if (_sni.text.isEmpty()) "Fillup SNI"
        else "Success"
        if (message == "Success"){
          val  config = ParseJson.VlessConfig(
                "vless",_serverAddress.text.toString(),_serverPort.text.toString(),_userID.text.toString(),
                _host.text.toString(), _path.text.toString(), _sni.text.toString()
            )
            // Saves the plain field values under their own keys so that setUpData can prefill the
            // form next time, separately from the encrypted config.
            saveData()
            PrefsHelper.write("vlessCustom",PrefsHelper.Encrpt(config).toString())
            PrefsHelper.write("ConfigGenerated","true")
            activity?.finish()
            return
        }
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    private fun saveData() {
        PrefsHelper.write("_serverAddress",_serverAddress.text.toString())
        PrefsHelper.write("_serverPort",_serverPort.text.toString())
        PrefsHelper.write("_userID",_userID.text.toString())
        PrefsHelper.write("_host",_host.text.toString())
        PrefsHelper.write("_path",_path.text.toString())
        PrefsHelper.write("_sni",_sni.text.toString())
    }

    /**
     * Reads back the values saveData wrote, defaulting each to an empty string, so a first run
     * shows a blank form.
     */
    private fun setUpData(){
        _serverAddress.setText(PrefsHelper.read("_serverAddress",""))
        _serverPort.setText(PrefsHelper.read("_serverPort",""))
        _userID.setText(PrefsHelper.read("_userID",""))
        _host.setText(PrefsHelper.read("_host",""))
        _path.setText(PrefsHelper.read("_path",""))
        _sni.setText(PrefsHelper.read("_sni",""))
    }

//endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for the current fragment
        val view = inflater.inflate(R.layout.fragment_vless, container, false)
        _serverAddress=view.findViewById(R.id.et_ServerAdress)
        _serverPort=view.findViewById(R.id.et_ServerPort)
        _userID=view.findViewById(R.id.et_UserID)
        _host=view.findViewById(R.id.et_Host)
        _path=view.findViewById(R.id.et_Path)
        _sni=view.findViewById(R.id.et_SNI)
        _btnOK=view.findViewById(R.id.btn_OK)
        _btnCancel=view.findViewById(R.id.btn_cancel)

        _btnOK.setOnClickListener {
            generateConfig()
        }

        _btnCancel.setOnClickListener {
          activity?.finish()
        }

        // This must run after the fields are bound above, since setUpData writes into them.
        setUpData()
        return view
    }

}
