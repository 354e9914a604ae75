/*
 * Checks the EIP-4361 text round trip and its encodings on two messages: required, with only the
 * mandatory values, and full, with every optional field set.
 */
package com.alvalix.common.eip4361

import io.github.novacrypto.base58.Base58
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.web3j.utils.Numeric

class Eip4361MessageTest {
    /**
     * Leaves description empty and version at its default, which the expected text shows as
     * "Version: 1" with no description line.
     */
    private val required = Eip4361Message(
        host = "example.com",
        address = "0x71C7656EC7ab88b098defB751B7401B5f6d8976F",
        uri = "https://example.com/login",
        nonce = "n0nce42",
        chainId = 5,
    )
    private val full = required.copy(
        description = "Sign in to Example.",
        version = 2,
        issuedAt = "2026-12-17T10:00:00Z",
        expirationTime = "2026-12-18T10:00:00Z",
        notBefore = "2026-12-17T09:00:00Z",
        requestId = "req-7",
        resources = listOf("ipfs://bafy", "https://example.com/terms"),
    )

    @Test
    fun writesTheEip4361TextAndReadsItBack() {
        val header = "example.com wants you to sign in with your Ethereum account:\n" +
            "0x71C7656EC7ab88b098defB751B7401B5f6d8976F\n\n"
        // Without a description, the address is followed by two blank lines before "URI:"; full
        // puts its description between them.
        assertEquals(
            header + "\nURI: https://example.com/login\nVersion: 1\nChain ID: 5\nNonce: n0nce42",
            required.toString(),
        )
        assertEquals(
            header + "Sign in to Example.\n\nURI: https://example.com/login\nVersion: 2\nChain ID: 5\n" +
                "Nonce: n0nce42\nIssued At: 2026-12-17T10:00:00Z\nExpiration Time: 2026-12-18T10:00:00Z\n" +
                "Not Before: 2026-12-17T09:00:00Z\nRequest ID: req-7\nResources:\n- ipfs://bafy\n" +
                "- https://example.com/terms",
            full.toString(),
        )
        assertEquals(required, Eip4361Message.fromString(required.toString()))
        assertEquals(full, Eip4361Message.fromString(full.toString()))
    }

    @Test
    fun textThatIsNotAMessageThrows() {
        assertThrows(IllegalArgumentException::class.java) { Eip4361Message.fromString("hello") }
        // Cut just before the Nonce line, the text still has seven lines and a valid header, so
        // the parser fails only on the missing Nonce.
        val noNonce = required.toString().substringBefore("\nNonce:")
        assertThrows(IllegalArgumentException::class.java) { Eip4361Message.fromString(noNonce) }
    }

    @Test
    fun hexAndBase58EncodeTheText() {
        val text = full.toString().toByteArray()
        // toHex must be lower-case, and both the hex and the Base58 forms must decode back to the
        // bytes of toString().
        assertEquals(full.toHex().lowercase(), full.toHex())
        assertArrayEquals(text, Numeric.hexStringToByteArray(full.toHex().removePrefix("0x")))
        assertArrayEquals(text, Base58.base58Decode(full.toBase58()))
    }
}
