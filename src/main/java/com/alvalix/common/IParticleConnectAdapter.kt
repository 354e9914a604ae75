/*
 * Declares an account-and-security page opener with an optional web callback, chain switching
 * through ChainInfo, unique message and typed-data signing, and a getter for the current UserInfo,
 * which may be null.
 */
package com.alvalix.common

import com.particle.base.data.WebOutput
import com.particle.base.data.WebServiceCallback
import com.particle.base.model.ResultCallback
import com.particle.base.model.UserInfo
import network.particle.chains.ChainInfo

interface IParticleConnectAdapter {

    fun openAccountAndSecurity(callback: WebServiceCallback<WebOutput>? = null)

    fun switchChain(chain: ChainInfo, callback: ResultCallback)

    fun signMessageUnique(
        publicAddress: String,
        message: String,
        callback: SignCallback,
    )

    fun signTypedDataUnique(
        publicAddress: String,
        data: String,
        callback: SignCallback,
    )

    fun getUserInfo(): UserInfo?

}
