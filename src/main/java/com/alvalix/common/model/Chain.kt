/*
 * Chain id paired with its ChainType; equal only when both match.
 */
package com.alvalix.common.model

import com.particle.base.model.ChainType

data class Chain(val id: Long, val type: ChainType)
