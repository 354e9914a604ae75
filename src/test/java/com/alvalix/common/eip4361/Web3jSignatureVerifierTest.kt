/*
 * Signs a fixed message with a fixed key through web3j and checks the verifier. Prefixed
 * signatures verify only for their signer, and unprefixed ones recover the signer's address.
 */
package com.alvalix.common.eip4361

import java.math.BigInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric

class Web3jSignatureVerifierTest {
    private val keys = ECKeyPair.create(BigInteger("4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", 16))
    private val address = Keys.toChecksumAddress(Keys.getAddress(keys))
    private val message = "example.com wants you to sign in with your Ethereum account"

    /**
     * Joins r, s and v into one 65-byte signature, written as 0x-prefixed hex.
     */
    private fun hex(signature: Sign.SignatureData) =
        Numeric.toHexString(signature.r + signature.s + signature.v)

    @Test
    fun verifiesAPrefixedSignatureForItsSignerOnly() {
        val signature = hex(Sign.signPrefixedMessage(message.toByteArray(), keys))
        assertTrue(Web3jSignatureVerifier.verifySignature(address, signature, message))
        // The lower-cased address still verifies, so address case doesn't matter; an unrelated
        // address fails.
        assertTrue(Web3jSignatureVerifier.verifySignature(address.lowercase(), signature, message))
        assertFalse(
            Web3jSignatureVerifier.verifySignature("0x71C7656EC7ab88b098defB751B7401B5f6d8976F", signature, message)
        )
    }

    @Test
    fun recoversTheSignerOfAnUnprefixedSignature() {
        val signature = hex(Sign.signMessage(message.toByteArray(), keys))
        // The recovered address comes back in checksum form, matching the one built from the key.
        assertEquals(address, Web3jSignatureVerifier.recoverAddressFromTypeDataSignature(signature, message))
    }
}
