/*
 * Builds one VMESS server entry from fixed values and saves it. createServer makes a ServerConfig
 * and sets its remarks. It then fills the first vnext entry, the first servers entry and the
 * stream settings, where each is present, and stores the result through MmkvManager. Address, id,
 * host, path and security all come from StringDecoder.decode constants, not from parameters.
 * VlessConfig is separate: it only joins its arguments into a string.
 */
package com.norrora.v2ray.util

import com.norrora.v2ray.dto.EConfigType
import com.norrora.v2ray.dto.ServerConfig
import com.norrora.v2ray.dto.V2rayConfig

import unnamed.StringDecoder

object ParseJson {

    /**
     * Evaluated once on first use; createServer passes it to ServerConfig.create, so every created
     * entry has this type.
     */
    private val createConfigType by lazy { EConfigType.VMESS }

    /**
     * Only address and port are written; config is accepted but not read.
     */
    private fun saveServers(server: V2rayConfig.OutboundBean.OutSettingsBean.ServersBean, port: Int, config: ServerConfig) {
        server.address = StringDecoder.decode(-21295552219764L)
        server.port = port
    }

    private fun saveStreamSettings(streamSetting: V2rayConfig.OutboundBean.StreamSettingsBean) {
        val network = StringDecoder.decode(-20990609541748L)
        val headerType = StringDecoder.decode(-21003494443636L)
        val host = StringDecoder.decode(-21020674312820L)
        val path = StringDecoder.decode(-21076508887668L)

        val sni = StringDecoder.decode(-21110868626036L)

        val security = StringDecoder.decode(-21136638429812L)

        // host and path are reused across several parameters; the returned object is handed
        // straight to populateTlsSettings, so transport settings must be filled before TLS.
        val tlsSetting = streamSetting.populateTransportSettings(StringDecoder.decode(-21153818298996L), StringDecoder.decode(-21166703200884L), host, path,
            path, host, path, StringDecoder.decode(-21235422677620L),path)
        streamSetting.populateTlsSettings(StringDecoder.decode(-21274077383284L), true, tlsSetting)
    }
    private fun saveVnext(vnext: V2rayConfig.OutboundBean.OutSettingsBean.VnextBean, port: Int, config: ServerConfig) {
        vnext.address = StringDecoder.decode(-21347091827316L)
        vnext.port = port
        // users[0] is indexed directly, so an empty users list throws IndexOutOfBoundsException.
        vnext.users[0].id = StringDecoder.decode(-21398631434868L)
        // User security is set only for VMESS entries; other types keep what create gave them.
        if (config.configType == EConfigType.VMESS) {
            vnext.users[0].security = StringDecoder.decode(-21557545224820L)
        }
    }
    /**
     * Output is the arguments in the order protocol, address, port, userid, sni, host, path, each
     * placed between decoded fragments and inserted as given.
     */
    fun VlessConfig(protocol: String,address: String,port: String,
                    userid: String, host: String, path: String, sni: String):String
    {
        return StringDecoder.decode(-21763703655028L) +protocol+ StringDecoder.decode(-24551137430132L) + address + StringDecoder.decode(-24890439846516L) + port + StringDecoder.decode(-24993519061620L) + userid +
                StringDecoder.decode(-25435900693108L)+ sni + StringDecoder.decode(-26522527418996L) + host + StringDecoder.decode(-26874714737268L) + path+ StringDecoder.decode(-27025038592628L)
    }

    fun createServer() {
        val config = ServerConfig.create(createConfigType)



        config.remarks=StringDecoder.decode(-20956249803380L)



        // The safe-call chain skips the step when outboundBean, settings or vnext is null, but
        // get(0) still throws on an empty list; both entries use port 443.
        config.outboundBean?.settings?.vnext?.get(0)?.let { vnext ->
            saveVnext(vnext, 443, config)
        }
        config.outboundBean?.settings?.servers?.get(0)?.let { server ->
            saveServers(server, 443, config)
        }

        config.outboundBean?.streamSettings?.let { streamSetting ->
            saveStreamSettings(streamSetting)
        }


        // Each call builds a fresh config and stores it under the same decoded key.
        MmkvManager.encodeServerConfig(StringDecoder.decode(-20986314574452L), config)
    }
}
