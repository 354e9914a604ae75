// Stand-in for the maker's analytics: the analytics server can't be had, so AnalyticsService
// prints the body it is given and sends nothing.
package com.particle.base.analytics

import com.particle.base.model.AnalyticsBody

enum class AnalyticsLoginType {
    PARTICLE, PRIVATE_KEY, WALLETCONNECT, METAMASK, PHANTOM, RAINBOW, TRUST, IM_TOKEN, BIT_KEEP, OTHER
}

enum class AnalyticsAction { LOGIN, SIGN }

/** The entry's wire string. */
fun value(entry: Enum<*>): String = entry.name.lowercase()

object AnalyticsService {
    fun active(body: AnalyticsBody) {
        println("analytics: $body")
    }
}
