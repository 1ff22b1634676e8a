/*
 * Draws the inside of a favorite button: a 16 dp star icon, an 8 dp gap and a label, both in the
 * theme's primary color. isSaved picks either the filled star with the remove-favorite text or the
 * outlined star with the favorite text.
 */
package com.velletia.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velletia.ui.R

@Composable
private fun RowScope.FavoriteButtonContent(isSaved: Boolean) {
    // The icon has no content description because the label text beside it already names the
    // action.
    Icon(
        imageVector = if (isSaved) Icons.Default.Star else Icons.Default.StarOutline,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = MaterialTheme.colorScheme.primary
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(
        text =
            stringResource(
                if (isSaved) R.string.remove_favorite else R.string.favorite
            ),
        color = MaterialTheme.colorScheme.primary
    )
}
