package com.velletia.ui.screen

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.velletia.api.IDatabase
import com.velletia.ui.theme.NyimboZaInjili2Theme
import org.koin.android.ext.android.inject

class MainActivity : ComponentActivity() {
    // Inject API through Koin
    private val databaseApi by inject<IDatabase>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            NyimboZaInjili2Theme() {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    MainScreen(
                        databaseApi = databaseApi,
                        shareCallback = { showShareSheet() }, redirectToPlayStore = { redirectToPlayStore() })
                }
            }
        }
    }

    /**
     * Redirects the user to the Google Play Store page for this app.
     */
    private fun redirectToPlayStore() {
        val appPackageName = packageName // Get the app's package name
        val playStoreUri =
            "market://details?id=$appPackageName".toUri() // URI to launch Google Play Store
        val intent = Intent(Intent.ACTION_VIEW, playStoreUri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Limits resolution to the Play Store app, so the query below comes back empty when
            // that app is not installed.
            setPackage("com.android.vending") // Ensure it opens in the Play Store
        }
        val resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // Checked first because startActivity throws ActivityNotFoundException when nothing
        // matches; the browser fallback runs no such check.
        if (resolveInfoList.isNotEmpty()) {
            startActivity(intent)
        } else {
            // If Play Store is unavailable, open in browser
            val webIntent = Intent(
                Intent.ACTION_VIEW,
                "https://play.google.com/store/apps/details?id=$appPackageName".toUri()
            )
            startActivity(webIntent)
        }
    }

    /**
     * Hides the system bars (status and navigation) for an immersive fullscreen experience.
     */
    private fun hideSystemUI() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowInsetsControllerCompat(
            window,
            window.decorView.findViewById(android.R.id.content)
        )
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    internal fun showShareSheet() {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, "Share Nyimbo Za Injili With Others!")
        }

        // The chooser title is fixed, and so is the shared text above; no song data is included.
        val chooserIntent = Intent.createChooser(shareIntent, "Share via")

        val resInfoList =
            packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)

        // Package names are matched by substring, so any package containing "sms", "whatsapp" or
        // "twitter" qualifies. The first one in query order wins, and break keeps later hits from
        // replacing it.
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            // Prefer SMS, WhatsApp or Twitter when one of them is available
            if (packageName.contains("sms") || packageName.contains("whatsapp")
                || packageName.contains("twitter")
            ) {
                chooserIntent.putExtra(Intent.EXTRA_INTENT, shareIntent.setPackage(packageName))
                break // Stop after setting the package
            }
        }
        // If nothing matched, the shared intent has no package set.
        startActivity(chooserIntent)
    }
}
