package com.alvalix.common.model

/**
 * Whether a wallet can be used on this device, as IConnectAdapter.getReadyState reports it.
 */
enum class WalletReadyState {
    Installed,
    NotDetected,
    Unsupported,
}
