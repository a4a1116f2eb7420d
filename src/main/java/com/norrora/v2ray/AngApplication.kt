package com.norrora.v2ray

import android.app.Application
import com.norrora.v2ray.util.PrefsHelper
import com.tencent.mmkv.MMKV

class AngApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // PrefsHelper must be ready before any screen reads it
        PrefsHelper.init(this)
        MMKV.initialize(this)
    }
}
