/*
 * ConnectManager.setChain calls this listener with the new chain, but only when the chain's id or
 * type changes.
 */
package com.alvalix.common

import com.alvalix.common.model.Chain

interface ChainChangeCallback {
    fun onChainChange(chain: Chain)
}
