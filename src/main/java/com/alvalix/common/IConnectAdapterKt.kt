/*
 * Maps an adapter's name to an analytics login type and reports login and sign events to
 * AnalyticsService, tagged with ConnectManager's current chain id. JvmName fixes the Java class
 * name that holds these top-level functions.
 */
@file:JvmName("IConnectAdapterKt")

package com.alvalix.common

import com.particle.base.analytics.AnalyticsAction
import com.particle.base.analytics.AnalyticsLoginType
import com.particle.base.analytics.AnalyticsService
import com.particle.base.analytics.value
import com.particle.base.model.AnalyticsBody

/**
 * The match is exact and case-sensitive, so a name such as "metamask" in lowercase falls to OTHER.
 * EVM Connect and Solana Connect both map to PRIVATE_KEY.
 */
fun activeLoginType(adapter: IConnectAdapter) = when (adapter.getName()) {
    "Particle" -> AnalyticsLoginType.PARTICLE
    "EVM Connect" -> AnalyticsLoginType.PRIVATE_KEY
    "Solana Connect" -> AnalyticsLoginType.PRIVATE_KEY
    "AuthCore" -> AnalyticsLoginType.PARTICLE
    "WalletConnect" -> AnalyticsLoginType.WALLETCONNECT
    "MetaMask" -> AnalyticsLoginType.METAMASK
    "Phantom" -> AnalyticsLoginType.PHANTOM
    "Rainbow" -> AnalyticsLoginType.RAINBOW
    "Trust" -> AnalyticsLoginType.TRUST
    "ImToken" -> AnalyticsLoginType.IM_TOKEN
    "BitKeep" -> AnalyticsLoginType.BIT_KEEP
    else -> AnalyticsLoginType.OTHER
}

/**
 * Reads ConnectManager.chainId, so it throws if init has not run; the same address fills both
 * address and receiveAddress.
 */
fun activeConnectSuccess(adapter: IConnectAdapter, address: String) {
    AnalyticsService.active(
        AnalyticsBody(
            loginType = value(activeLoginType(adapter)),
            chainId = ConnectManager.chainId,
            address = address,
            receiveAddress = address,
            eventName = value(AnalyticsAction.LOGIN),
        )
    )
}
fun activeSignSuccess(adapter: IConnectAdapter, address: String) {
    AnalyticsService.active(
        AnalyticsBody(
            loginType = value(activeLoginType(adapter)),
            chainId = ConnectManager.chainId,
            address = address,
            receiveAddress = address,
            eventName = value(AnalyticsAction.SIGN),
        )
    )
}
