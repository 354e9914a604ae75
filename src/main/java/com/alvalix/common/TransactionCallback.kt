package com.alvalix.common

/**
 * Delivers the id of a sent transaction, or a ConnectError through onError.
 */
interface TransactionCallback: ErrorCallback {
    fun onTransaction(transactionId: String)
}
