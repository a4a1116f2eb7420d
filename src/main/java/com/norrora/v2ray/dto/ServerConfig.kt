/*
 * Describes one saved server, either an outbound to be wrapped in a core config or a custom
 * server's whole JSON, and builds an empty server of either type.
 */
package com.norrora.v2ray.dto

data class ServerConfig(
    val configType: EConfigType,
    var subscriptionId: String = "",
    var remarks: String = "",
    var outboundBean: V2rayConfig.OutboundBean? = null,
    // a custom server's whole JSON config
    var fullConfig: String? = null
) {
    companion object {
        fun create(configType: EConfigType): ServerConfig = when (configType) {
            // A vmess server starts with exactly one vnext and one user, so parsers can index
            // element 0 of each without checks.
            EConfigType.VMESS -> ServerConfig(
                configType, outboundBean = V2rayConfig.OutboundBean(
                    protocol = "vmess",
                    settings = V2rayConfig.OutboundBean.OutSettingsBean(
                        vnext = listOf(V2rayConfig.OutboundBean.OutSettingsBean.VnextBean(
                            users = listOf(V2rayConfig.OutboundBean.OutSettingsBean.VnextBean.UsersBean())))
                    ),
                    streamSettings = V2rayConfig.OutboundBean.StreamSettingsBean()
                )
            )
            EConfigType.CUSTOM -> ServerConfig(configType)
        }
    }
}
