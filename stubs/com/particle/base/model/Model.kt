// Stand-in for the maker's base library: the model types these files use, with only the members
// they use.
package com.particle.base.model

enum class ChainType { EVM, Solana }

class DAppMetadata

class UserInfo

interface ResultCallback

data class AnalyticsBody(
    val loginType: String,
    val chainId: Long,
    val address: String,
    val receiveAddress: String,
    val eventName: String,
)
