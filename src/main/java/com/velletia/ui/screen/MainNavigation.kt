/*
 * Defines a two-value enum whose constants are HOME and FAVOURITE.
 */
package com.velletia.ui.screen

internal enum class MainNavigation {
    HOME, FAVOURITE
}
