/*
 * Suspends in a pointer input block and reports each tap to onLanguage with the fixed language
 * passed in.
 */
package com.velletia.ui.screen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

private suspend fun PointerInputScope.detectLanguageTap(
    onLanguage: (SupportLanguage) -> Unit,
    language: SupportLanguage,
) {
    detectTapGestures { onLanguage(language) }
}
