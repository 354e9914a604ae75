/*
 * Holds the app-private "connect" SharedPreferences; call init before reading preferences, else
 * the lateinit access throws.
 */
package com.alvalix.common.utils

import android.content.Context
import android.content.SharedPreferences

object PrefUtils {
    lateinit var preferences: SharedPreferences
        private set

    fun init(context: Context) {
        preferences = context.getSharedPreferences("connect", Context.MODE_PRIVATE)
    }
}
