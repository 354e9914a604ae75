/*
 * Holds the fields of a sign-in message and converts it to and from text. fromString hands parsing
 * to Eip4361MessageParser and toString hands formatting to Eip4361MessageSerializer. toHex and
 * toBase58 both encode the UTF-8 bytes of that serialized text.
 */
package com.alvalix.common.eip4361

import com.alvalix.common.ConnectManager
import com.particle.base.utils.Base58Utils
import com.particle.base.utils.HexUtils
import java.util.UUID

data class Eip4361Message(
    val host: String,
    val address: String,
    val description: String = "",
    val uri: String,
    val nonce: String = UUID.randomUUID().toString(),
    val version: Int = 1,
    val chainId: Long = ConnectManager.chainId,
    val issuedAt: String? = null,
    val expirationTime: String? = null,
    val notBefore: String? = null,
    val requestId: String? = null,
    val resources: List<String>? = null
) {
    companion object {

        fun fromString(message: String): Eip4361Message {
            return Eip4361MessageParser.fromString(message)
        }

        /**
         * Only host, uri and address are set; every other field takes its default, including a new
         * nonce.
         */
        fun createWithRequiredParameter(host: String, uri: String, address: String): Eip4361Message {
            return Eip4361Message(
                host = host,
                address = address,
                uri = uri
            )
        }
    }

    override fun toString(): String {
        return Eip4361MessageSerializer.toString(this)
    }

    fun toHex(): String {
        return HexUtils.encodeWithPrefix(toString().toByteArray())
    }

    fun toBase58(): String {
        return Base58Utils.encode(toString().toByteArray())
    }
}
