/*
 * Delivers the list of signatures from a batch sign, or a ConnectError via onError.
 */
package com.alvalix.common

interface SignAllCallback: ErrorCallback {
    fun onSigned(signatures: List<String>)
}
