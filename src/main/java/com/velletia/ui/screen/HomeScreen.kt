/*
 * Shows a search field above a scrolling list of songs from the database, and narrows the list as
 * the user types. The typed text is kept in remembered state, so each keystroke recomposes the
 * column, fetches the songs again and recomputes the filtered list. Each match is drawn as a
 * SongViewHolder followed by a 16 dp gap.
 */
package com.velletia.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velletia.api.IDatabase
import com.velletia.ui.view.SongViewHolder

@Composable
fun HomeScreen(databaseApi: IDatabase, padding: PaddingValues) {
    // The caller's padding goes on the outer Column, so both the field and the list sit inside it.
    Column(modifier = Modifier.padding(padding)) {

        // The text starts empty, and contains("") is true for every string, so every song shows
        // until something is typed.
        var searchText: String by remember { mutableStateOf("") }
        OutlinedTextField(
            value = searchText,
            onValueChange = { searchText = it },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            trailingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
            shape = RoundedCornerShape(25),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedTrailingIconColor = MaterialTheme.colorScheme.primary,
            ),
        )


        // Typing "ab" keeps a pair whose first part is "Abba", since both sides are lowercased
        // before the contains check.
        val allSongs = databaseApi.getAllSongs()
        // Case-insensitive match on either part of the song pair
        val filteredSongs: List<Pair<String, String>> = remember(allSongs, searchText) { allSongs.filter { it.first.lowercase().contains(searchText.lowercase()) || it.second.lowercase().contains(searchText.lowercase()) } }
        // indexOf returns the first equal pair, so two equal pairs in allSongs both get the first
        // one's index.
        LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 0.dp)) {
            // A row opens its song by the song's index in allSongs, whatever the search leaves.
            itemsIndexed(filteredSongs) { _, item ->
                SongViewHolder(allSongs.indexOf(item), item.first, item.second)
                // The spacer follows every row, including the last one.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
