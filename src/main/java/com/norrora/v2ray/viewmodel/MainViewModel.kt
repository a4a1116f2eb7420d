/*
 * Holds the main screen's server ids and connection state. serverList is an in-memory copy of
 * MmkvManager's list. removeServer, swapServer and appendCustomConfigServer change it together
 * with the store, while reloadServerList rereads it whole. Connection state comes only from
 * broadcasts: startListenBroadcast registers stateReceiver and asks the service for its state, and
 * the replies set isRunning and updateTestResultAction. onCleared unregisters the receiver, so
 * startListenBroadcast has to have run first.
 */
package com.norrora.v2ray.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norrora.v2ray.R
import com.norrora.v2ray.dto.EConfigType
import com.norrora.v2ray.dto.ServerConfig
import com.norrora.v2ray.extension.toast
import com.norrora.v2ray.service.V2RayServiceManager
import com.norrora.v2ray.util.MmkvManager
import java.util.Collections
import org.json.JSONException
import org.json.JSONObject

class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Read once at construction. Changes made straight through MmkvManager show up here only after
     * reloadServerList.
     */
    val serverList: MutableList<String> = MmkvManager.decodeServerList()
    val updateListAction by lazy { MutableLiveData<Int>() }
    val updateTestResultAction by lazy { MutableLiveData<String>() }
    // null until the service reports its state
    val isRunning by lazy { MutableLiveData<Boolean>() }

    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra reads as 0, and codes not listed here are ignored. LiveData.value
            // must be set on the main thread.
            when (intent.getIntExtra(V2RayServiceManager.EXTRA_KEY, 0)) {
                V2RayServiceManager.MSG_STATE_RUNNING -> isRunning.value = true
                V2RayServiceManager.MSG_STATE_NOT_RUNNING, V2RayServiceManager.MSG_STATE_STOP_SUCCESS -> isRunning.value = false
                V2RayServiceManager.MSG_STATE_START_SUCCESS -> {
                    getApplication<Application>().toast(R.string.toast_services_start)
                    isRunning.value = true
                }
                V2RayServiceManager.MSG_STATE_START_FAILURE -> {
                    getApplication<Application>().toast(R.string.toast_services_failure)
                    isRunning.value = false
                }
                V2RayServiceManager.MSG_MEASURE_DELAY_SUCCESS ->
                    updateTestResultAction.value = intent.getStringExtra(V2RayServiceManager.EXTRA_CONTENT)
            }
        }
    }

    /** Listens to the service and asks a running one for its state; none answers when none runs. */
    fun startListenBroadcast() {
        V2RayServiceManager.register(getApplication(), stateReceiver, V2RayServiceManager.ACTION_ACTIVITY)
        V2RayServiceManager.sendMsg(getApplication(), V2RayServiceManager.MSG_REGISTER_CLIENT)
    }

    override fun onCleared() {
        getApplication<Application>().unregisterReceiver(stateReceiver)
        super.onCleared()
    }

    fun reloadServerList() {
        serverList.clear()
        serverList.addAll(MmkvManager.decodeServerList())
        // Posts -1, which is not any row position, to updateListAction after the whole list is
        // replaced.
        updateListAction.value = -1
    }

    fun removeServer(guid: String) {
        serverList.remove(guid)
        MmkvManager.removeServer(guid)
    }

    fun swapServer(fromPosition: Int, toPosition: Int) {
        // Swaps the two entries rather than moving one: [a, b, c] with 0 and 2 becomes [c, b, a].
        // The whole list is then written back. Positions out of range throw.
        Collections.swap(serverList, fromPosition, toPosition)
        MmkvManager.encodeServerList(serverList)
    }

    /** Stores [server], a whole core config, as a custom server; malformed JSON throws. */
    fun appendCustomConfigServer(server: String) {
        val json = try {
            JSONObject(server)
        } catch (e: JSONException) {
            throw IllegalArgumentException("malformed config", e)
        }
        val config = ServerConfig.create(EConfigType.CUSTOM)
        // optString gives "" for a missing key, so a config with no remarks is named by the
        // current time in milliseconds.
        config.remarks = json.optString("remarks").ifEmpty { System.currentTimeMillis().toString() }
        config.fullConfig = server
        // The blank guid makes encodeServerConfig create and list a new id. Adding that same id
        // here keeps serverList in line with the store; nothing is posted to updateListAction.
        serverList.add(MmkvManager.encodeServerConfig("", config))
    }

    fun testCurrentServerRealPing() {
        V2RayServiceManager.sendMsg(getApplication(), V2RayServiceManager.MSG_MEASURE_DELAY)
    }
}
