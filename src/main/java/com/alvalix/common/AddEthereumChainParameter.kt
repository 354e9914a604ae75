/*
 * Value holder for a chain's id, name, native currency and RPC URLs, plus optional block explorer
 * URLs that may be null.
 */
package com.alvalix.common

import network.particle.chains.NativeCurrency

data class AddEthereumChainParameter(
    val chainId: String,
    val chainName: String,
    val nativeCurrency: NativeCurrency,
    val rpcUrls: List<String>,
    val blockExplorerUrls: List<String>?,
)
