package com.alvalix.common.utils

import android.content.Context
import android.content.pm.PackageManager

object AppUtils {
    /**
     * The app's manifest <meta-data> value of that name, or "" where it has none.
     */
    fun getMetaData(context: Context, name: String): String {
        val info = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(name)?.toString().orEmpty()
    }
}
