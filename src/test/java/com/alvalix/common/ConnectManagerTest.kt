/*
 * Drives the ConnectManager object under Robolectric. It reads the redirect URL and Basic
 * credentials, and notifies chain-change listeners through add, remove, clear and setChain. Each
 * listener built by listener() records "name:id:type" into seen, which the assertions compare.
 */
package com.alvalix.common

import com.alvalix.common.model.Chain
import com.particle.base.model.ChainType
import network.particle.chains.ChainInfo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConnectManagerTest {
    private val seen = mutableListOf<String>()

    private fun listener(name: String) = object : ChainChangeCallback {
        override fun onChainChange(chain: Chain) {
            seen += "$name:${chain.id}:${chain.type}"
        }
    }

    @Before
    fun init() {
        ConnectManager.init(RuntimeEnvironment.getApplication(), ChainInfo(1, "Ethereum"), Chain(1, ChainType.EVM))
        ConnectManager.clearChainChangeCallbacks()
    }

    @Test
    fun redirectUrlAndCredentialsComeFromTheManifestMetaData() {
        assertEquals("connectexample-app-id://", ConnectManager.getRedirectUrl())
        // Base64 of "example-project-id:example-client-key"
        assertEquals(
            "Basic ZXhhbXBsZS1wcm9qZWN0LWlkOmV4YW1wbGUtY2xpZW50LWtleQ==",
            ConnectManager.getParticleBasicCredentials(),
        )
    }

    @Test
    fun setChainNotifiesOnlyOnChangeAndPastAFailingListener() {
        ConnectManager.addChainChangeCallback(object : ChainChangeCallback {
            override fun onChainChange(chain: Chain) = throw IllegalStateException("listener fails")
        })
        ConnectManager.addChainChangeCallback(listener("a"))
        // This equals the chain set in init, so no listener is notified. The next two calls differ
        // first by type, then by id, and each reaches "a" even though the throwing listener was
        // added before it.
        ConnectManager.setChain(Chain(1, ChainType.EVM))
        ConnectManager.setChain(Chain(1, ChainType.Solana))
        ConnectManager.setChain(Chain(137, ChainType.Solana))
        assertEquals(listOf("a:1:Solana", "a:137:Solana"), seen)
        assertEquals(137L, ConnectManager.chainId)
    }

    @Test
    fun removedAndClearedListenersAreNotNotified() {
        val a = listener("a")
        ConnectManager.addChainChangeCallback(a)
        ConnectManager.addChainChangeCallback(listener("b"))
        // Only "b" is left to see chain 56; after clearing, the switch to 1 reaches no one.
        ConnectManager.removeChainChangeCallback(a)
        ConnectManager.setChain(Chain(56, ChainType.EVM))
        ConnectManager.clearChainChangeCallbacks()
        ConnectManager.setChain(Chain(1, ChainType.EVM))
        assertEquals(listOf("b:56:EVM"), seen)
    }
}
