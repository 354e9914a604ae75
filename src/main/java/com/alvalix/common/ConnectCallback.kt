/*
 * Receives the connected Account on success, or a ConnectError through the inherited onError.
 */
package com.alvalix.common

import com.alvalix.common.model.Account

interface ConnectCallback : ErrorCallback {
    fun onConnected(account: Account)
}
