/*
 * Lets the user pick VPN or proxy-only mode and saves each tap at once to the multi-process
 * settings store, which V2RayVpnService reads on its next start. Both choices are disabled when
 * the caller marks the connection running.
 */
package com.norrora.v2ray.ui

import android.os.Bundle
import android.widget.RadioButton
import com.norrora.v2ray.R
import com.norrora.v2ray.databinding.ActivitySettingsBinding
import com.norrora.v2ray.util.MmkvManager
import com.tencent.mmkv.MMKV
import unnamed.cq1

/** The connection mode, VPN or proxy only, under the key and value that MainActivity reads. */
class SettingsActivity : BaseActivity() {
    /**
     * Multi-process mode lets the service's process see the same values.
     */
    private val settingsStorage by lazy { MMKV.mmkvWithID(MmkvManager.ID_SETTING, MMKV.MULTI_PROCESS_MODE) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySettingsBinding.inflate(layoutInflater).root)
        title = getString(R.string.title_settings)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val vpn = findViewById<RadioButton>(R.id.rb_vpn)
        val proxy = findViewById<RadioButton>(R.id.rb_proxy)
        // Only the VPN value checks the VPN radio; a missing key or any other value,
        // MODE_PROXY_ONLY included, checks proxy.
        val isVpn = settingsStorage.decodeString(cq1.a(-17679189756532L)) == cq1.a(-17739319298676L)
        if (isVpn) vpn.isChecked = true else proxy.isChecked = true
        // the mode can't change under a running connection
        val running = intent.getBooleanExtra(cq1.a(-17142318844532L), false)
        vpn.isEnabled = !running
        proxy.isEnabled = !running
        // Each tap writes immediately; there is no separate save step.
        vpn.setOnClickListener { settingsStorage.encode(cq1.a(-17679189756532L), cq1.a(-17739319298676L)) }
        proxy.setOnClickListener { settingsStorage.encode(cq1.a(-17679189756532L), MODE_PROXY_ONLY) }
    }

    companion object {
        const val MODE_PROXY_ONLY = "proxy_only"
    }
}
