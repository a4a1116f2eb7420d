// Stand-in for the proxy core that runs a config (a native library, not served here). It checks
// that the config is JSON, keeps a running state, and measures a connection delay by opening a TCP
// connection to the first outbound's address and port. It forwards no traffic.
package libv2ray

import java.net.InetSocketAddress
import java.net.Socket
import org.json.JSONObject

class V2RayPoint {
    var configureFileContent: String = ""
    var isRunning = false
        private set

    /** Starts the core; a config that is not JSON throws. */
    fun runLoop() {
        JSONObject(configureFileContent)
        isRunning = true
    }

    fun stopLoop() {
        isRunning = false
    }

    /** Milliseconds to connect to the first outbound's server; throws when it can't. */
    fun measureDelay(): Long {
        check(isRunning) { "core not running" }
        val settings = JSONObject(configureFileContent).getJSONArray("outbounds").getJSONObject(0).getJSONObject("settings")
        val server = (settings.optJSONArray("vnext") ?: settings.getJSONArray("servers")).getJSONObject(0)
        val start = System.currentTimeMillis()
        Socket().use { it.connect(InetSocketAddress(server.getString("address"), server.getInt("port")), 5000) }
        return System.currentTimeMillis() - start
    }
}
