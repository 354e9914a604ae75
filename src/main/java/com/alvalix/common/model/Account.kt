/*
 * Connected account, compared and printed by its public address alone.
 */
package com.alvalix.common.model

data class Account(val publicAddress: String)
