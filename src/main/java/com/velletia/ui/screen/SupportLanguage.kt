/*
 * Lists the supported languages, each with a display name string.
 */
package com.velletia.ui.screen

enum class SupportLanguage(val displayName: String) {
    SWAHILI("Swahili"),
    ENGLISH("English"),
}
