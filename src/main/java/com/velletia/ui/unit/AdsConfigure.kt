/*
 * Keeps a single interstitial ad for the app, loads it after Mobile Ads starts, and shows it on
 * request. Work runs in coroutines on the IO dispatcher, and each ad load switches to the main
 * thread. init should be called first; loadNewInterstitial replaces the stored ad, and
 * openAdInterstitial reads it. A failed load leaves the stored ad null, so showing just runs the
 * close callback.
 */
package com.velletia.ui.unit

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("FunctionName")

object AdsConfigure : CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.IO
    /**
     * Holds the most recent load result and is null after a failed load.
     */
    private var mInterstitialAd : InterstitialAd? = null

    fun init(context: Context, onReady :()-> Unit){

        launch {
            initializeMobileAds(context)
            val ad = try {
                // A load failure arrives here as the RuntimeException from
                // initializeInterstitialAd and is caught, so onReady still runs with no ad.
                withContext(Dispatchers.Main){
                    initializeInterstitialAd(context)
                }
            }catch (e: Exception){
                NyimboEvent.logEvent("unableToLoadFirstAd")
                e.printStackTrace()
                null
            }
            mInterstitialAd = ad

            // onReady runs on the main thread whether or not an ad loaded.
            withContext(Dispatchers.Main){
                onReady()
            }

        }

    }

    fun loadNewInterstitial(context: Context) {
            launch {
                // The old ad is overwritten only when the coroutine finishes, and with null if the
                // load failed.
                mInterstitialAd = try {
                    withContext(Dispatchers.Main){
                        initializeInterstitialAd(context)
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                    null
                }
            }
    }

    fun openAdInterstitial(activity: Activity, onClose :()-> Unit){

        mInterstitialAd?.let {
            it.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    onClose()
                }
                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    onClose()
                }

            }
        }

        // show returns Unit, so the Elvis branch runs only when no ad is stored, closing at once.
        mInterstitialAd?.show(activity) ?:  onClose()

    }

    private suspend fun initializeMobileAds(context: Context): Boolean {
        // This suspends until the SDK completion listener fires; the status is ignored and the
        // result is always true.
        return suspendCoroutine {
            MobileAds.initialize(context) { initializationStatus ->
                it.resume(true)
            }
        }
    }

    private suspend fun initializeInterstitialAd(context: Context) : InterstitialAd{
        // This turns the load callbacks into a suspend result: it resumes with the ad, or throws
        // after logging the error code.
        return suspendCoroutine {
            InterstitialAd.load(
                context,
                "ca-app-pub-0000000000000000/0000000000",
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        it.resume(interstitialAd)
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        val bundle = Bundle()
                        bundle.putInt("code",adError.code)
                        NyimboEvent.logEvent("ad_not_loaded", bundle)
                        it.resumeWithException(RuntimeException("onAdFailedToLoad"))
                    }
                })
        }
    }


}
