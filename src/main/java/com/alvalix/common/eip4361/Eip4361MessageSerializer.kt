package com.alvalix.common.eip4361

/**
 * Writes the EIP-4361 text: lines joined by "\n", no newline at the end, the description line only
 * when it is not empty, and each optional field only when it is not null.
 */
object Eip4361MessageSerializer {
    internal const val HEADER = " wants you to sign in with your Ethereum account:"

    fun toString(message: Eip4361Message): String = with(message) {
        val lines = mutableListOf(host + HEADER, address, "")
        if (description.isNotEmpty()) lines += description
        lines += listOf("", "URI: $uri", "Version: $version", "Chain ID: $chainId", "Nonce: $nonce")
        issuedAt?.let { lines += "Issued At: $it" }
        expirationTime?.let { lines += "Expiration Time: $it" }
        notBefore?.let { lines += "Not Before: $it" }
        requestId?.let { lines += "Request ID: $it" }
        resources?.let { list -> lines += "Resources:"; list.forEach { lines += "- $it" } }
        lines.joinToString("\n")
    }
}
