package com.alvalix.common

/**
 * Marker for the options an adapter's connect takes.
 */
interface ConnectConfig
