/*
 * Base for the result callbacks in this package, which receive a ConnectError through onError when
 * an operation fails.
 */
package com.alvalix.common

import com.alvalix.common.model.ConnectError

interface ErrorCallback {
    fun onError(error: ConnectError)
}
