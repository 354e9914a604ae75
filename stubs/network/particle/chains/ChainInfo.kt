// Stand-in for the maker's chains library: only the chain and currency data these files use.
package network.particle.chains

data class ChainInfo(val id: Long, val name: String)

data class NativeCurrency(val name: String, val symbol: String, val decimals: Int)
