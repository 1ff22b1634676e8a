/*
 * Adapts a Kotlin lambda into a View click listener that runs it on every click.
 */
package com.velletia.ui.screen

import android.view.View

private class SongDetailsClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        action()
    }
}
