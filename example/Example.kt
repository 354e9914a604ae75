// The library's example: what an app does with it, run under Robolectric as the Android host of
// the example app (AndroidManifest.xml beside it). Run with: mvn -B -q test -Pexample
package com.alvalix.example

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.alvalix.common.ChainChangeCallback
import com.alvalix.common.ConnectManager
import com.alvalix.common.eip4361.Eip4361Message
import com.alvalix.common.eip4361.Web3jSignatureVerifier
import com.alvalix.common.model.Chain
import com.particle.base.model.ChainType
import network.particle.chains.ChainInfo
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric

@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val context = RuntimeEnvironment.getApplication()
        ConnectManager.init(context, ChainInfo(1, "Ethereum"), Chain(1, ChainType.EVM))
        println("redirect url: ${ConnectManager.getRedirectUrl()}")
        println("credentials: ${ConnectManager.getParticleBasicCredentials()}")

        ConnectManager.addChainChangeCallback(object : ChainChangeCallback {
            override fun onChainChange(chain: Chain) = println("chain changed: $chain")
        })
        ConnectManager.setChain(Chain(137, ChainType.EVM))

        // The wallet's key pair; the wallet signs the sign-in message with it.
        val keys = Keys.createEcKeyPair()
        val address = Keys.toChecksumAddress(Keys.getAddress(keys))
        val message = Eip4361Message.createWithRequiredParameter("example.com", "https://example.com/login", address)
        println("message:\n$message")
        println("hex: ${message.toHex()}")
        println("base58: ${message.toBase58()}")
        println("read back equal: ${Eip4361Message.fromString(message.toString()) == message}")
        val signed = Sign.signPrefixedMessage(message.toString().toByteArray(), keys)
        val signature = Numeric.toHexString(signed.r + signed.s + signed.v)
        println("signature: $signature")
        println("verified: ${Web3jSignatureVerifier.verifySignature(address, signature, message.toString())}")

        // The wallet opens the redirect URL; the app's manifest routes it to the library's Activity.
        ConnectManager.handleRedirectResult { println("redirect received: $it") }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ConnectManager.getRedirectUrl() + "sign?signature=$signature"))
        val target = context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        println("redirect opens: $target")
        Robolectric.buildActivity(Class.forName(target).asSubclass(Activity::class.java), intent).create()
    }
}
