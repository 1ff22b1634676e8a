/*
 * Sends named events, with optional parameters, to Firebase Analytics. init has no setup of its
 * own and calls onReady straight away.
 */
package com.velletia.ui.unit

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.velletia.ui.R

object NyimboEvent {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private val remoteConfig: FirebaseRemoteConfig by lazy {
        Firebase.remoteConfig.apply {
            setConfigSettingsAsync(remoteConfigSettings {
                minimumFetchIntervalInSeconds = 3600
            })
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }

    /**
     * Runs the callback synchronously on the caller's thread, so it returns only after onReady has
     * finished.
     */
    fun init(onReady: () -> Unit) {
        onReady()
    }

    /**
     * A null bundle logs the event with no parameters.
     */
    fun logEvent(name: String, parameters: Bundle? = null) {
        Firebase.analytics.logEvent(name, parameters)
    }
}
