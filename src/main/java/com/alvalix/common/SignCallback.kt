/*
 * Delivers a single signature string, or a ConnectError through the inherited onError.
 */
package com.alvalix.common

interface SignCallback: ErrorCallback {
    fun onSigned(signature: String)
}
