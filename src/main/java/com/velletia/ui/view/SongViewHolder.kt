/*
 * Draws one song as a full-width clickable card with a title line above a muted content line. A
 * tap starts SongDetailsActivity with the index in the "pos" extra.
 */
package com.velletia.ui.view

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.velletia.ui.screen.SongDetailsActivity

/**
 * One song row; a tap opens the song whose index in the full list is [number].
 */
@Composable
fun SongViewHolder(number: Int, title: String, content: String) {
    val context = LocalContext.current
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The index goes in as an Int under "pos", which is what the details screen reads.
                // For example, the row "19. Kaa Nami" carries 18.
                context.startActivity(Intent(context, SongDetailsActivity::class.java).putExtra("pos", number))
            }
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = title, color = MaterialTheme.colorScheme.onSurface)
            // outline gives the second line a dimmer theme colour than the onSurface title.
            Text(text = content, color = MaterialTheme.colorScheme.outline)
        }
    }
}
