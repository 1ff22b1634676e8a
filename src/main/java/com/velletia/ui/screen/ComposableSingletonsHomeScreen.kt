package com.velletia.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

// Shared composable lambdas of the home screen
object ComposableSingletonsHomeScreen {
    // Search icon
    internal val searchIcon: @Composable () -> Unit =
        { Icon(imageVector = Icons.Default.Search, contentDescription = null) }
}
