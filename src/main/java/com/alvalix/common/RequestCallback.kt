/*
 * Delivers the raw string response of an adapter request, or a ConnectError via onError.
 */
package com.alvalix.common

interface RequestCallback : ErrorCallback {
    fun onRequestCallback(response: String)
}
