/*
 * Adds qrUri to ConnectCallback, which passes a URI string alongside the connected and error
 * results.
 */
package com.alvalix.common

interface WalletConnectCallback : ConnectCallback {
    fun qrUri(qrUri: String)
}
