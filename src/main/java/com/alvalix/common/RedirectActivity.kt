package com.alvalix.common

import android.app.Activity
import android.os.Bundle

/**
 * Receives the wallet's redirect to getRedirectUrl(). The app declares it in its own manifest with
 * a VIEW intent filter for its "connect<app_id>" scheme; it hands the Uri to the callback that
 * handleRedirectResult registered, then finishes.
 */
class RedirectActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.data?.let { ConnectManager.redirectCallback?.invoke(it) }
        finish()
    }
}
