/*
 * Error code and message, compared and printed as a pair.
 */
package com.alvalix.common.model

data class ConnectError(val code: Int, val message: String)
