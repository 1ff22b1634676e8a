/*
 * Builds the main Compose scaffold. The top bar's share and rate buttons call the two callbacks
 * passed in. A two-tab bottom bar sits beneath a body that shows the home or the favourites list
 * for the chosen tab. The chosen tab is one saveable state value: tapping a tab writes it, and
 * that recomposes both the tab highlight and the body. Both lists get the same database API and
 * the scaffold's inner padding.
 */
package com.velletia.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.velletia.api.IDatabase
import com.velletia.ui.R

@Composable
fun MainScreen(databaseApi: IDatabase, shareCallback: () -> Unit, redirectToPlayStore: () -> Unit) {
    // rememberSaveable keeps the chosen tab across activity recreation such as rotation. The
    // screen starts on HOME.
    var destination by rememberSaveable { mutableStateOf(MainNavigation.HOME) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.app_name)) },
                actions = {
                    IconButton(onClick = shareCallback) {
                        // MainScreenTest finds this button and the rate button by their content
                        // descriptions, so these strings are what the tests match.
                        Icon(Icons.Default.Share, contentDescription = stringResource(R.string.share))
                    }
                    IconButton(onClick = redirectToPlayStore) {
                        Icon(Icons.Default.Star, contentDescription = stringResource(R.string.rate))
                    }
                }
            )
        },
        bottomBar = {
            NavigationBar {
                // The tab icons have no content description, so the label text identifies each
                // tab. MainScreenTest clicks the "Favourite" text.
                NavigationBarItem(
                    selected = destination == MainNavigation.HOME,
                    onClick = { destination = MainNavigation.HOME },
                    icon = { Icon(Icons.Default.Home, contentDescription = null) },
                    label = { Text(stringResource(R.string.home)) }
                )
                NavigationBarItem(
                    selected = destination == MainNavigation.FAVOURITE,
                    onClick = { destination = MainNavigation.FAVOURITE },
                    icon = { Icon(Icons.Default.Favorite, contentDescription = null) },
                    label = { Text(stringResource(R.string.favourite)) }
                )
            }
        }
    ) { padding ->
        when (destination) {
            // padding is the space the top and bottom bars take. Passing it on keeps the list from
            // drawing under them.
            MainNavigation.HOME -> HomeScreen(databaseApi, padding)
            MainNavigation.FAVOURITE -> FavouriteScreen(databaseApi, padding)
        }
    }
}
