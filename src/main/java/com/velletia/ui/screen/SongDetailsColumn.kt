/*
 * Lays out a song screen from the top: a nav bar with the title minus its number prefix, an 8 dp
 * gap, then Content. Content gets the number parsed from the title, the saved flag and the
 * favorite callback.
 */
package com.velletia.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SongDetailsColumn(
    title: String,
    onBack: () -> Unit,
    saved: Boolean,
    content: String,
    onFavorite: (Boolean) -> Unit
) {
    Column(
        modifier =
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Titles start with the song number ("12. Title"); 0 when there is none
        val songNumber = remember(title) {
            // Keyed on title, so parsing reruns only when the title changes. For "12. Hallelujah",
            // indexOf gives 2, so the substring is "12", which parses to 12.
            try {
                title.substring(0, title.indexOf(". ")).toInt()
            } catch (_: Exception) {
                0
            }
        }
        val displayTitle = remember(title) {
            // Removes the prefix built from the parsed number, so "12. Hallelujah" becomes
            // "Hallelujah".
            title.replace("$songNumber. ", "")
        }
        NavBar(
            title = displayTitle,
            onBack = onBack
        )
        Spacer(modifier = Modifier.height(8.dp))
        Content(
            saved = saved,
            content = content,
            songNumber = songNumber,
            onFavorite = onFavorite
        )
    }
}
