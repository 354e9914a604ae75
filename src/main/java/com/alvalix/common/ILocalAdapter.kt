/*
 * Suspending calls that import a wallet from a private key or a mnemonic and return its Account,
 * and that export a key by address, which may return null.
 */
package com.alvalix.common

import com.alvalix.common.model.Account

interface ILocalAdapter {

    suspend fun importWalletFromPrivateKey(privateKey: String): Account

    suspend fun importWalletFromMnemonic(mnemonic: String): Account

    suspend fun exportWalletPrivateKey(address: String): String?

}
