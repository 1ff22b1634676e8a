/*
 * Fetches and activates Firebase Remote Config, then runs the caller's callback whether the fetch
 * succeeds or fails, so startup never waits on a successful fetch.
 */
package com.velletia.ui.unit

import android.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.velletia.ui.R

object NyimboConfig {
    /**
     * Set up on first access. Until a fetch activates, reads such as isAdsEnable return the values
     * from the XML defaults.
     */
    private val remoteConfig: FirebaseRemoteConfig by lazy {
        Firebase.remoteConfig.apply {
            setConfigSettingsAsync(remoteConfigSettings {
                // Repeat fetches within an hour are served from the cached values.
                minimumFetchIntervalInSeconds = 3600
            })
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }

    fun isAdsEnable() = remoteConfig.getBoolean("ads_enabled")

    fun init(onReady: () -> Unit) {
        remoteConfig.fetchAndActivate()
            .addOnSuccessListener {
                onReady()
            }.addOnFailureListener { e ->
                Log.e("NyimboConfig", "fetchAndActivate", e)
                NyimboEvent.logEvent("unableToLoadConfig")
                onReady()
            }
    }
}
