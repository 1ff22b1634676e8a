/*
 * Lists the favourite songs by filtering the database's full song list against per-song
 * preferences and showing the matches in a scrolling column. The filter is cached with remember
 * keyed on the song list, so preferences are re-read only when that list changes by equality.
 */
package com.velletia.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.velletia.api.IDatabase
import com.velletia.ui.db.ConstantData
import com.velletia.ui.view.SongViewHolder

@Composable
fun FavouriteScreen(databaseApi: IDatabase, padding: PaddingValues) {
    Column(
        modifier = Modifier.padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val context = LocalContext.current
        // getAllSongs runs on every recomposition; only the filtering below is cached.
        val data = databaseApi.getAllSongs()

        // A song is a favourite when the preference stored under its index is "true"
        val filteredData = remember(data) {
            // For example, if only indices 0 and 2 have "TRUE" or "true" stored, filteredData
            // holds those two songs in their original order.
            data.filterIndexed { index, _ ->
                ConstantData.getPref(
                    context,
                    "$index"
                ).equals("true", ignoreCase = true)
            }
        }

        // With two equal songs, indexOf gives both rows the earlier position.
        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)) {
            // Each row carries the song's index in the full list, the same as its preference key.
            itemsIndexed(filteredData) { _, item ->
                SongViewHolder(
                    number = data.indexOf(item),
                    title = item.first,
                    content = item.second
                )
                // The spacer follows every row, including the last.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
