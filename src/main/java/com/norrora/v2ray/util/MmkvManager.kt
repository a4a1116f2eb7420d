/*
 * Keeps servers, the selected server and subscriptions in MMKV stores, with configs and
 * subscriptions stored as Gson JSON. The ordered server ids sit as one JSON array in the MAIN
 * store, each config in the SERVER_CONFIG store under its id, and the selected id in the default
 * store. encodeServerConfig and removeServer update all three together, so the list, the configs
 * and the selection stay consistent. Subscriptions live apart in the SUB store under their own
 * ids.
 */
package com.norrora.v2ray.util

import com.google.gson.Gson
import com.norrora.v2ray.dto.ServerConfig
import com.norrora.v2ray.dto.SubscriptionItem
import com.tencent.mmkv.MMKV
import java.util.UUID
import unnamed.cq1

object MmkvManager {
    const val ID_MAIN = "MAIN"
    const val ID_SERVER_CONFIG = "SERVER_CONFIG"
    const val ID_SUB = "SUB"
    const val ID_SETTING = "SETTING"
    private const val KEY_SERVERS = "ANG_CONFIGS"

    /**
     * Each read calls mmkvWithID again rather than holding an instance; MULTI_PROCESS_MODE lets
     * more than one process open the same store.
     */
    private val mainStorage get() = MMKV.mmkvWithID(ID_MAIN, MMKV.MULTI_PROCESS_MODE)
    private val serverStorage get() = MMKV.mmkvWithID(ID_SERVER_CONFIG, MMKV.MULTI_PROCESS_MODE)
    private val subStorage get() = MMKV.mmkvWithID(ID_SUB, MMKV.MULTI_PROCESS_MODE)

    // MainActivity.startV2Ray reads the selected server from the default store under this key
    private val selectedKey get() = cq1.a(-11618990901876L)
    private val defaultStorage get() = MMKV.defaultMMKV()

    fun getSelectServer(): String? = defaultStorage.decodeString(selectedKey)

    fun setSelectServer(guid: String) {
        defaultStorage.encode(selectedKey, guid)
    }

    /**
     * Returns a new list on every call, empty when nothing is stored; changes to it reach the
     * store only through encodeServerList.
     */
    fun decodeServerList(): MutableList<String> =
        mainStorage.decodeString(KEY_SERVERS)?.let { Gson().fromJson(it, Array<String>::class.java).toMutableList() }
            ?: mutableListOf()

    fun encodeServerList(list: List<String>) {
        mainStorage.encode(KEY_SERVERS, Gson().toJson(list))
    }

    fun decodeServerConfig(guid: String): ServerConfig? {
        if (guid.isBlank()) return null
        return serverStorage.decodeString(guid)?.let { Gson().fromJson(it, ServerConfig::class.java) }
    }

    /** Stores the config; a blank guid makes a new server, added to the list and selected when none is. */
    fun encodeServerConfig(guid: String, config: ServerConfig): String {
        // A blank guid gets a 32-character hex id, which is a UUID with its four dashes removed.
        val key = guid.ifBlank { UUID.randomUUID().toString().replace("-", "") }
        serverStorage.encode(key, Gson().toJson(config))
        val list = decodeServerList()
        // Only an id not yet listed is appended, so saving an existing server again keeps both its
        // place and the current selection.
        if (!list.contains(key)) {
            list.add(key)
            encodeServerList(list)
            if (getSelectServer().isNullOrBlank()) setSelectServer(key)
        }
        return key
    }

    fun removeServer(guid: String) {
        if (guid.isBlank()) return
        // The selection is dropped first, so it never names a deleted server.
        if (getSelectServer() == guid) defaultStorage.removeValueForKey(selectedKey)
        val list = decodeServerList()
        list.remove(guid)
        encodeServerList(list)
        serverStorage.removeValueForKey(guid)
    }

    fun decodeSubscriptions(): List<Pair<String, SubscriptionItem>> =
        subStorage.allKeys().sorted().mapNotNull { key -> decodeSubscription(key)?.let { Pair(key, it) } }

    fun decodeSubscription(subId: String): SubscriptionItem? =
        subStorage.decodeString(subId)?.let { Gson().fromJson(it, SubscriptionItem::class.java) }

    /** Stores the subscription; a blank id makes a new one. Returns its id. */
    fun encodeSubscription(subId: String, item: SubscriptionItem): String {
        val key = subId.ifBlank { System.currentTimeMillis().toString() + UUID.randomUUID().toString().take(4) }
        subStorage.encode(key, Gson().toJson(item))
        return key
    }
}
