/*
 * Process-wide singleton that holds the app context, the active chain, the chain info, dApp
 * metadata and a debug flag for connection code to read. init must run first, because context,
 * chain and chainInfo are lateinit and throw UninitializedPropertyAccessException until it sets
 * them; init also initialises PrefUtils with the context. setChain stores a new chain only when
 * its id or type differs, then notifies each registered ChainChangeCallback. The callback set is
 * backed by a ConcurrentHashMap, and the credentials and redirect URL are built from the app's
 * manifest meta-data.
 */
package com.alvalix.common

import android.content.Context
import android.net.Uri
import com.alvalix.common.model.Chain
import com.alvalix.common.utils.AppUtils
import com.alvalix.common.utils.PrefUtils
import com.particle.base.model.ChainType
import com.particle.base.model.DAppMetadata
import com.particle.base.utils.Base64Utils
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import network.particle.chains.ChainInfo

object ConnectManager {
    /**
     * Set by handleRedirectResult and internal, so code in this module can pass it a redirect Uri;
     * only one handler is kept, and a later call replaces it.
     */
    internal var redirectCallback: ((Uri) -> Unit)? = null
    fun handleRedirectResult(callback: (Uri) -> Unit) {
        redirectCallback = callback
    }

    lateinit var context: Context
        private set
    lateinit var chain: Chain
        private set
    /**
     * chainId and chainType read the lateinit chain, so they throw before init.
     */
    val chainId: Long get() = chain.id
    val chainType: ChainType get() = chain.type
    var walletConnectSupportChains: List<ChainInfo>? = null
        private set

    lateinit var chainInfo: ChainInfo
        private set
    var dAppData: DAppMetadata? = null
        private set
    var isDebug: Boolean = false
        private set

    fun init(
        context: Context,
        chainInfo: ChainInfo,
        chain: Chain,
        dAppData: DAppMetadata? = null,
        isDebug: Boolean = false
    ) {
        this.context = context
        this.chain = chain
        this.dAppData = dAppData
        this.chainInfo = chainInfo
        PrefUtils.init(context)
        this.isDebug = isDebug
    }

    fun getRedirectUrl(): String {
        val appId = AppUtils.getMetaData(context, "particle.network.app_id")
        return "connect${appId}://"
    }

    fun getParticleBasicCredentials(): String {
        val particleProjectId =
            AppUtils.getMetaData(context, "particle.network.project_id")
        val particleProjectClientKey =
            AppUtils.getMetaData(context, "particle.network.project_client_key")
        // Joins the project id and client key as id:key, Base64-encodes the result and prefixes it
        // with Basic, which is the HTTP Basic authorization form.
        val credential = "${particleProjectId}:${particleProjectClientKey}"
        return "Basic ${
            Base64Utils.encode(
                credential.toByteArray()
            )
        }"
    }

    private val chainCallbacks: MutableSet<ChainChangeCallback> =
        Collections.newSetFromMap(ConcurrentHashMap<ChainChangeCallback, Boolean>())

    fun addChainChangeCallback(cb: ChainChangeCallback) {
        chainCallbacks.add(cb)
    }

    fun setWalletConnectV2SupportChainInfos(chainInfos: List<ChainInfo>) {
        this.walletConnectSupportChains = chainInfos
    }

    fun removeChainChangeCallback(cb: ChainChangeCallback) {
        chainCallbacks.remove(cb)
    }

    fun clearChainChangeCallbacks() {
        chainCallbacks.clear()
    }

    fun setChain(chain: Chain) {
        // A chain with the same id and type is ignored entirely, so no callbacks fire and any
        // other differing fields are not stored.
        if (this.chain.id != chain.id || this.chain.type != chain.type) {
            this.chain = chain
            chainCallbacks.forEach {
                // A listener that throws is logged and skipped, so the remaining listeners still
                // run.
                try {
                    it.onChainChange(this.chain)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun setChainInfo(chainInfo: ChainInfo) {
        this.chainInfo = chainInfo
    }
}
