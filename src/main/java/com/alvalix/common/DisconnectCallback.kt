package com.alvalix.common

interface DisconnectCallback : ErrorCallback {
    /**
     * Fired once the account is disconnected; failures arrive through the inherited onError.
     */
    fun onDisconnected()
}
