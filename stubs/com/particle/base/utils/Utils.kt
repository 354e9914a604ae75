// Stand-in for the maker's base library encoders; each hands on to the JDK, web3j or novacrypto.
package com.particle.base.utils

import io.github.novacrypto.base58.Base58
import java.util.Base64
import org.web3j.utils.Numeric

object Base64Utils {
    fun encode(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)
}

object HexUtils {
    fun encodeWithPrefix(bytes: ByteArray): String = Numeric.toHexString(bytes)
}

object Base58Utils {
    fun encode(bytes: ByteArray): String = Base58.base58Encode(bytes)
}
