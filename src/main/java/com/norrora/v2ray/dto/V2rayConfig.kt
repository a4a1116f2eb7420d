/*
 * Models the core's JSON config as nested data classes: a list of inbounds, by default one local
 * socks listener, and a list of outbounds, each with protocol settings and stream settings.
 * Callers build an outbound, fill its stream settings with populateTransportSettings and then
 * populateTlsSettings, passing the server name the first returns into the second, and Gson turns
 * the tree into the text the core reads. The var fields of the endpoint and user beans are changed
 * in place after construction.
 */
package com.norrora.v2ray.dto

/** A core config: the beans serialise with Gson into the core's JSON. */
data class V2rayConfig(
    val inbounds: List<InboundBean> = listOf(InboundBean()),
    val outbounds: List<OutboundBean>
) {
    data class InboundBean(
        val tag: String = "socks",
        val port: Int = 10808,
        val listen: String = "127.0.0.1",
        val protocol: String = "socks"
    )

    /**
     * settings and streamSettings stay null unless set, and Gson's default handling leaves null
     * fields out of the JSON.
     */
    data class OutboundBean(
        val tag: String = "proxy",
        val protocol: String,
        val settings: OutSettingsBean? = null,
        val streamSettings: StreamSettingsBean? = null
    ) {
        /**
         * ServerConfig.create fills vnext for vmess; servers holds plain address and port pairs;
         * either list may be null.
         */
        data class OutSettingsBean(
            val vnext: List<VnextBean>? = null,
            val servers: List<ServersBean>? = null
        ) {
            /**
             * users is a read-only list, but its beans are edited in place, as
             * AngConfigManager.parseVmess does with the user at index 0.
             */
            data class VnextBean(
                var address: String = "",
                var port: Int = 443,
                val users: List<UsersBean>
            ) {
                /**
                 * A client identity; security defaults to auto and alterId to 0.
                 */
                data class UsersBean(
                    var id: String = "",
                    var alterId: Int = 0,
                    var security: String = "auto"
                )
            }

            data class ServersBean(
                var address: String = "",
                var port: Int = 443
            )
        }

        /**
         * network names the transport whose settings field populateTransportSettings fills;
         * security and tlsSettings are set by populateTlsSettings.
         */
        data class StreamSettingsBean(
            var network: String = "tcp",
            var security: String = "",
            var tcpSettings: TcpSettingsBean? = null,
            var kcpSettings: KcpSettingsBean? = null,
            var wsSettings: WsSettingsBean? = null,
            var httpSettings: HttpSettingsBean? = null,
            var quicSettings: QuicSettingsBean? = null,
            var grpcSettings: GrpcSettingsBean? = null,
            var tlsSettings: TlsSettingsBean? = null
        ) {
            /**
             * request is only built for tcp with an http header type.
             */
            data class HeaderBean(val type: String = "none", val request: RequestBean? = null)
            data class RequestBean(val path: List<String>, val headers: Map<String, List<String>>)
            data class TcpSettingsBean(val header: HeaderBean = HeaderBean())
            data class KcpSettingsBean(val header: HeaderBean = HeaderBean(), val seed: String? = null)
            /**
             * The Host header map stays empty unless a host was given.
             */
            data class WsSettingsBean(val path: String = "", val headers: Map<String, String> = emptyMap())
            data class HttpSettingsBean(val host: List<String> = emptyList(), val path: String = "")
            data class QuicSettingsBean(val security: String = "none", val key: String = "", val header: HeaderBean = HeaderBean())
            data class GrpcSettingsBean(val serviceName: String = "", val multiMode: Boolean = false)
            data class TlsSettingsBean(val allowInsecure: Boolean = false, val serverName: String = "")

            /**
             * Fills the settings of [transport] (tcp, kcp, ws, h2, quic or grpc) and returns the
             * server name that TLS should present: the first host, where the transport has one.
             */
            fun populateTransportSettings(
                transport: String, headerType: String?, host: String?, path: String?, seed: String?,
                quicSecurity: String?, key: String?, mode: String?, serviceName: String?
            ): String {
                /**
                 * Splits the comma list and drops blanks: " a.com, ,b.com" gives [a.com, b.com],
                 * and a null host gives an empty list.
                 */
                val hosts = host.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }
                var sni = ""
                /**
                 * network is set first, so an unknown transport is still recorded while no
                 * settings field is filled and no server name is returned; the h2 case overrides
                 * it below.
                 */
                network = transport
                /**
                 * Only the chosen transport's field is assigned; the fields of other transports
                 * keep whatever they already held.
                 */
                when (transport) {
                    "tcp" -> tcpSettings = if (headerType == "http") {
                        // Only the http header case yields a server name; plain tcp leaves it
                        // unset.
                        sni = hosts.firstOrNull().orEmpty()
                        // Paths split like hosts, so "/a, ,/b" gives [/a, /b], and a result with
                        // no paths falls back to ["/"]; every host goes into the Host header.
                        TcpSettingsBean(HeaderBean("http", RequestBean(
                            path.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }.ifEmpty { listOf("/") },
                            mapOf("Host" to hosts))))
                    } else TcpSettingsBean()
                    "kcp" -> kcpSettings = KcpSettingsBean(HeaderBean(headerType ?: "none"), seed?.ifEmpty { null })
                    "ws" -> {
                        sni = hosts.firstOrNull().orEmpty()
                        // A missing path becomes "/", and the Host header is only added when a
                        // first host exists.
                        wsSettings = WsSettingsBean(path.orEmpty().ifEmpty { "/" }, if (sni.isEmpty()) emptyMap() else mapOf("Host" to sni))
                    }
                    "h2", "http" -> {
                        // "http" is stored as "h2", so both spellings give the same network.
                        network = "h2"
                        sni = hosts.firstOrNull().orEmpty()
                        // Unlike ws, every host is kept here, not only the first.
                        httpSettings = HttpSettingsBean(hosts, path.orEmpty().ifEmpty { "/" })
                    }
                    "quic" -> quicSettings = QuicSettingsBean(quicSecurity?.ifEmpty { null } ?: "none", key.orEmpty(), HeaderBean(headerType ?: "none"))
                    "grpc" -> grpcSettings = GrpcSettingsBean(serviceName.orEmpty(), mode == "multi")
                }
                /**
                 * No name comes back for kcp, quic, grpc, plain tcp or an unknown transport.
                 */
                return sni
            }

            /**
             * security keeps whatever string is passed, but tlsSettings exists only when it is
             * exactly "tls"; any other value clears it to null.
             */
            fun populateTlsSettings(streamSecurity: String, allowInsecure: Boolean, sni: String) {
                security = streamSecurity
                tlsSettings = if (streamSecurity == "tls") TlsSettingsBean(allowInsecure, sni) else null
            }
        }
    }
}
