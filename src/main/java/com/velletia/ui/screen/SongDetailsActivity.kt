package com.velletia.ui.screen

import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.velletia.api.IDatabase
import com.velletia.ui.db.ConstantData
import com.velletia.ui.unit.AdsConfigure
import com.velletia.ui.unit.NyimboConfig
import com.velletia.ui.unit.NyimboEvent
import org.koin.android.ext.android.inject

class SongDetailsActivity : ComponentActivity() {
    private val databaseApi by inject<IDatabase>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get the position of the song from the intent
        val libraryPosition = intent.getIntExtra("pos", 0)

        // Retrieve song details from the database
        val swahiliTitle = databaseApi.getSwahiliTitles()[libraryPosition]
        val songContent = databaseApi.getDetailsList()[libraryPosition]

        println("Database pos: $libraryPosition")
        println("Content: $songContent")

        // Check if the song is marked as one of the favorites
        val isFavorite =
            ConstantData.getPref(this@SongDetailsActivity, "" + libraryPosition).equals("true", ignoreCase = true)

        // Set up the UI using Composable functions
        setContent {
            // isFavorite is read once here and is not reread while this screen stays open.
            SongDetailsScreen(swahiliTitle, songContent, isFavorite, onBack = {
                // Log when the back button is tapped
                val params = Bundle().apply {
                    putInt("songNumber", libraryPosition)
                }
                NyimboEvent.logEvent("tap_back_on_song_details", params)

                openAd()

            }, onFavorite = { isSave ->
                if (isSave) {
                    // Log when a song is added to favorites
                    val params = Bundle().apply {
                        putInt("songNumber", libraryPosition)
                    }
                    NyimboEvent.logEvent("favorited_song", params)

                    // Save the song as a favorite
                    ConstantData.setPref(
                        applicationContext, libraryPosition.toString(), "true"
                    )
                    Toast.makeText(this@SongDetailsActivity, "Saved", Toast.LENGTH_SHORT).show()
                } else {
                    // Remove the song from favorites
                    ConstantData.removePref(
                        applicationContext, libraryPosition.toString()
                    )
                    Toast.makeText(this@SongDetailsActivity, "Remove From Saved", Toast.LENGTH_SHORT)
                        .show()
                }
            })
        }
    }

    override fun onStart() {
        super.onStart()
    }

    private fun openAd() {
        // With ads disabled, back closes this screen at once; otherwise the dismiss callback does.
        if (!NyimboConfig.isAdsEnable()) return finish()

        //show ads if available
        AdsConfigure.openAdInterstitial(activity = this, onClose = {
            println("Loading new ad...ad closed")
            this@SongDetailsActivity.finish() //close screen on ad dismissed
            AdsConfigure.loadNewInterstitial(context = this@SongDetailsActivity)
        })
    }
}
