package com.norrora.v2ray.dto

enum class EConfigType(val value: Int) {
    VMESS(1),
    // a server whose whole core config is its JSON text
    CUSTOM(2);
}
