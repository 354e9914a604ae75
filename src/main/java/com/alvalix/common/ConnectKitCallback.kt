/*
 * Like ConnectCallback, but onConnected also passes a walletName string with the Account; errors
 * arrive through onError.
 */
package com.alvalix.common

import com.alvalix.common.model.Account

interface ConnectKitCallback : ErrorCallback {
    fun onConnected(walletName: String, account: Account)
}
