/*
 * Contract for a wallet adapter. It reports its name, icon, URL, supported chain types, ready
 * state and known accounts, then connects, disconnects, logs in and signs for a given public
 * address. Most operations deliver results through a callback that also carries errors via
 * onError; connected and verify instead return a Boolean directly. Signing and sending come in
 * overloads, one taking ITransactionData objects and one taking transaction strings, and each
 * takes an optional chainId that defaults to null. The value of getName selects the analytics
 * login type in IConnectAdapterKt.
 */
package com.alvalix.common

import com.alvalix.common.eip4361.Eip4361Message
import com.alvalix.common.model.Account
import com.alvalix.common.model.WalletReadyState
import com.particle.base.iaa.FeeMode
import com.particle.base.model.ChainType
import org.p2p.solanaj.core.ITransactionData

interface IConnectAdapter {

    fun getName(): String

    fun getIcon(): String

    fun getUrl(): String

    fun getSupportChains(): List<ChainType?>

    fun getReadyState(): WalletReadyState

    fun getAccounts(): List<Account>

    /**
     * Generic over a nullable ConnectConfig subtype, so a caller may pass a null config; the
     * callback may be null as well.
     */
    fun <T : ConnectConfig?> connect(config: T, callback: ConnectCallback?)

    fun disconnect(publicAddress: String, callback: DisconnectCallback?)

    fun connected(publicAddress: String): Boolean

    fun login(publicAddress: String, message: Eip4361Message, callback: SignCallback?)

    fun verify(publicAddress: String, signedMessage: String, originalMessage: String): Boolean

    fun request(
        publicAddress: String,
        method: String,
        params: List<Any>,
        callback: RequestCallback?,
    )

    fun signAndSendTransaction(
        publicAddress: String,
        transaction: ITransactionData,
        callback: TransactionCallback,
        chainId: Long? = null,
    )

    fun signTransaction(
        publicAddress: String,
        transaction: ITransactionData,
        callback: SignCallback,
        chainId: Long? = null,
    )

    fun signAllTransactions(
        publicAddress: String,
        transactions: List<ITransactionData>,
        callback: SignAllCallback,
        chainId: Long? = null,
    )

    fun signAndSendTransaction(
        publicAddress: String,
        transaction: String,
        callback: TransactionCallback,
        chainId: Long? = null,
    )

    /**
     * Differs from the string overload above only by the extra FeeMode argument.
     */
    fun signAndSendTransaction(
        publicAddress: String,
        transaction: String,
        feeMode: FeeMode,
        callback: TransactionCallback,
        chainId: Long? = null,
    )

    fun signTransaction(
        publicAddress: String,
        transaction: String,
        callback: SignCallback,
        chainId: Long? = null,
    )

    fun signAllTransactions(
        publicAddress: String,
        transactions: Array<String>,
        callback: SignAllCallback,
        chainId: Long? = null,
    )

    fun signMessage(
        publicAddress: String,
        message: String,
        callback: SignCallback,
        chainId: Long? = null,
    )

    fun signTypedData(
        publicAddress: String,
        data: String,
        callback: SignCallback,
        chainId: Long? = null,
    )

}
