/*
 * Recovers the Ethereum address that signed a message from a hex signature and can compare it with
 * an expected address. Both recovery paths split the signature in getSignatureData, recover the
 * public key with web3j Sign, derive the address and return it in checksum form. They differ only
 * in whether the personal-message prefix is applied before hashing.
 */
package com.alvalix.common.eip4361

import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric

object Web3jSignatureVerifier {
    private fun getAddressUsedToSignHashedPrefixedMessage(
        signedHash: String,
        originalMessage: String
    ): String {
        val signatureData = getSignatureData(signedHash)
        // The recovered public key is turned into an address through its base-16 string and
        // returned in mixed-case checksum form.
        return Keys.toChecksumAddress(
            Keys.getAddress(
                Sign.signedPrefixedMessageToKey(
                    originalMessage.toByteArray(),
                    signatureData
                ).toString(16)
            )
        )
    }

    private fun getAddressUsedToSignHashedMessage(
        signedHash: String,
        originalMessage: String
    ): String {
        val signatureData = getSignatureData(signedHash)
        return Keys.toChecksumAddress(
            Keys.getAddress(
                Sign.signedMessageToKey(
                    originalMessage.toByteArray(),
                    signatureData
                ).toString(16)
            )
        )
    }

    // Splits a 0x-prefixed 65-byte signature into r, s and v.
    private fun getSignatureData(signedHash: String): Sign.SignatureData {
        // A 132-character input splits into "0x" plus 64 hex chars for r (Numeric drops the
        // prefix), then 64 chars for s and 2 for v; shorter input throws, and extra characters are
        // ignored.
        val r = signedHash.substring(0, 66)
        val s = signedHash.substring(66, 130)
        val v = signedHash.substring(130, 132)

        return Sign.SignatureData(
            Numeric.hexStringToByteArray(v)[0],
            Numeric.hexStringToByteArray(r),
            Numeric.hexStringToByteArray(s)
        )
    }

    fun verifySignature(
        address: String,
        signedMessage: String,
        originalMessage: String
    ): Boolean {
        val recoverAddress = recoverAddressFromSignature(signedMessage, originalMessage)
        // The comparison ignores case because the recovered address is checksummed, so a lowercase
        // expected address still matches.
        return address.equals(recoverAddress, true)
    }

    fun recoverAddressFromSignature(
        signedMessage: String,
        originalMessage: String
    ): String {
        return getAddressUsedToSignHashedPrefixedMessage(signedMessage, originalMessage)
    }

    /**
     * Unlike recoverAddressFromSignature, originalMessage is hashed without the personal-message
     * prefix.
     */
    fun recoverAddressFromTypeDataSignature(
        signedMessage: String,
        originalMessage: String
    ): String {
        return getAddressUsedToSignHashedMessage(signedMessage, originalMessage)
    }
}
