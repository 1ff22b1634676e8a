package com.velletia.ui.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * A function object that ignores the offset it gets and closes settings by setting the shared
 * isOpenSettings state to false.
 */
private class SettingsDismiss(
    private val isOpenSettings: MutableState<Boolean>,
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        isOpenSettings.value = false
    }
}
