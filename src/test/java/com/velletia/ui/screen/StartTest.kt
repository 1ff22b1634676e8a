/*
 * Checks the launch path. Building SplashScreen must, after its start-up work, start MainActivity
 * and finish itself, and the intent it started must then show the song list. awaitMain, which
 * SongDetailsTest also uses, polls the main looper for up to 10 seconds.
 */
package com.velletia.ui.screen

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C1: the launcher splash initialises ads and config, then opens the song list. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun splashOpensMainActivityWithTheSongs() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // nextStartedActivity stays null until the splash starts MainActivity, so awaitMain keeps
        // idling until it appears.
        val next = awaitMain { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        ActivityScenario.launch<MainActivity>(next).use {
            compose.onNodeWithText("1. Mungu Mtukufu Aliye Bwana").assertExists()
            println(compose.onRoot(useUnmergedTree = true).printToString())
        }
    }
}

/** Runs the main looper until [value] gives non-null: work started on Dispatchers.IO comes back there. */
fun <T> awaitMain(value: () -> T?): T {
    // Each pass idles the main looper, checks value(), then sleeps 10 ms. A non-null result
    // returns at once, and after 10 s the loop gives up with an AssertionError.
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("timed out waiting on the main looper")
}
