// Stand-in for MMKV, whose native library can't load on the JVM: a small key-value store, one per
// store id, kept in the app's SharedPreferences. Only the members that the app calls.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    fun decodeString(key: String?): String? = prefs.getString(key, null)

    fun removeValueForKey(key: String) {
        prefs.edit().remove(key).commit()
    }

    fun allKeys(): Array<String> = prefs.all.keys.toTypedArray()

    companion object {
        const val SINGLE_PROCESS_MODE = 1
        const val MULTI_PROCESS_MODE = 2
        private const val DEFAULT_ID = "mmkv.default"
        private lateinit var context: Context
        private val stores = HashMap<String, MMKV>()

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            stores.clear()
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun mmkvWithID(id: String, mode: Int): MMKV = synchronized(stores) {
            stores.getOrPut(id) { MMKV(context.getSharedPreferences("mmkv.$id", Context.MODE_PRIVATE)) }
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID(DEFAULT_ID, SINGLE_PROCESS_MODE)
    }
}
