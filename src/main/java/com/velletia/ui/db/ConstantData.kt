/*
 * Writes, reads and removes string values in the private SharedPreferences file MySharedPref. Each
 * call reopens the file from the given Context. Writes use apply, which updates memory at once and
 * saves to disk in the background.
 */
package com.velletia.ui.db

import android.content.Context
import android.content.SharedPreferences

object ConstantData {
    fun removePref(context: Context, key: String?) {
        val sharedPreferences =
            context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.remove(key)
        editor.apply()
    }

    fun setPref(context: Context, key: String?, value: String?) {
        val sharedPreferences =
            context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun getPref(context: Context, key: String?): String? {
        val sharedPreferences =
            context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
        // A missing key returns an empty string, not null.
        return sharedPreferences.getString(key, "")
    }
}
