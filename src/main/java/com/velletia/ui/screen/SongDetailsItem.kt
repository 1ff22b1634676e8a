/*
 * Draws one numbered line for a lazy list: a Row puts a 1-based number before the text, both in
 * the theme's onBackground colour at the caller's font size.
 */
package com.velletia.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit

@Composable
fun LazyItemScope.SongDetailsItem(index: Int, fontSize: TextUnit, text: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.fillMaxWidth()
    ) {
        // index is 0-based, so index 0 shows as "1. ".
        Text(text = "${index + 1}. ", color = MaterialTheme.colorScheme.onBackground, fontSize = fontSize)
        // A lineHeight equal to fontSize keeps wrapped lines tight, and Alignment.Top keeps the
        // number beside the first line.
        Text(text = text, color = MaterialTheme.colorScheme.onBackground, fontSize = fontSize, lineHeight = fontSize)
    }
}
