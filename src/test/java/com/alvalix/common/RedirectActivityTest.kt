/*
 * Sends the library's redirect URL through Android intent resolution and RedirectActivity under
 * Robolectric. It checks that the activity hands the callback the exact Uri and finishes.
 */
package com.alvalix.common

import android.content.Intent
import android.net.Uri
import com.alvalix.common.model.Chain
import com.particle.base.model.ChainType
import network.particle.chains.ChainInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RedirectActivityTest {
    @Test
    fun theRedirectUrlOpensRedirectActivityWhichHandsTheCallbackItsUri() {
        val app = RuntimeEnvironment.getApplication()
        ConnectManager.init(app, ChainInfo(1, "Ethereum"), Chain(1, ChainType.EVM))
        val uri = Uri.parse(ConnectManager.getRedirectUrl() + "sign?signature=0x12")
        val intent = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving a browsable VIEW intent to RedirectActivity shows that the manifest's intent
        // filter matches the redirect scheme.
        assertEquals(RedirectActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)

        var received: Uri? = null
        // Registered before create(), because onCreate invokes the callback at once and then calls
        // finish().
        ConnectManager.handleRedirectResult { received = it }
        val activity = Robolectric.buildActivity(RedirectActivity::class.java, intent).create().get()
        assertEquals(uri, received)
        assertTrue(activity.isFinishing)
    }
}
