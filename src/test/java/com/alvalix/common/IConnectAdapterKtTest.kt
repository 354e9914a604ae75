/*
 * Checks how an adapter's name picks its analytics login type, and what analytics records on
 * connect and sign success. The adapters are proxies whose every call returns the given name.
 */
package com.alvalix.common

import com.alvalix.common.model.Chain
import com.particle.base.analytics.AnalyticsLoginType
import com.particle.base.model.ChainType
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.lang.reflect.Proxy
import network.particle.chains.ChainInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IConnectAdapterKtTest {
    // Only getName() is called on the adapter.
    private fun adapter(name: String) = Proxy.newProxyInstance(
        IConnectAdapter::class.java.classLoader, arrayOf(IConnectAdapter::class.java)
    ) { _, _, _ -> name } as IConnectAdapter

    @Test
    fun activeLoginTypeMatchesNamesExactly() {
        assertEquals(AnalyticsLoginType.METAMASK, activeLoginType(adapter("MetaMask")))
        assertEquals(AnalyticsLoginType.PRIVATE_KEY, activeLoginType(adapter("Solana Connect")))
        // Matching is case-sensitive: lower-case "metamask" falls to OTHER, just like an unknown
        // name.
        assertEquals(AnalyticsLoginType.OTHER, activeLoginType(adapter("metamask")))
        assertEquals(AnalyticsLoginType.OTHER, activeLoginType(adapter("Unknown")))
    }

    @Test
    fun connectAndSignSuccessHandAnalyticsTheirBody() {
        ConnectManager.init(RuntimeEnvironment.getApplication(), ChainInfo(56, "BNB"), Chain(56, ChainType.EVM))
        val out = ByteArrayOutputStream()
        val console = System.out
        // AnalyticsService.active prints its body, so System.out is swapped for a buffer and
        // restored in finally even if a call throws.
        System.setOut(PrintStream(out, true))
        try {
            activeConnectSuccess(adapter("ImToken"), "0xabc")
            activeSignSuccess(adapter("Phantom"), "0xdef")
        } finally {
            System.setOut(console)
        }
        // The expected bodies hold the login type as the lower-cased enum name and chain 56 from
        // init. They also hold the given address in both address fields and the action's
        // lower-cased name as the event.
        assertEquals(
            listOf(
                "analytics: AnalyticsBody(loginType=im_token, chainId=56, address=0xabc, receiveAddress=0xabc, eventName=login)",
                "analytics: AnalyticsBody(loginType=phantom, chainId=56, address=0xdef, receiveAddress=0xdef, eventName=sign)",
            ),
            out.toString().trim().lines(),
        )
    }
}
