/*
 * Robolectric tests of SongDetailsActivity, each launched with a "pos" extra the way a row tap
 * launches it. They cover the title and number header, the settings panel (font size, language,
 * save), favourites storage, and the back button with and without an interstitial. The lyrics view
 * is the first TextView in the window's view tree. Analytics events are checked through log lines
 * tagged FirebaseAnalytics.
 */
package com.velletia.ui.screen

import android.app.Application
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velletia.ui.R
import com.velletia.ui.db.ConstantData
import com.velletia.ui.unit.AdsConfigure
import com.velletia.ui.unit.NyimboConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** C3, C4, C5, C7: the song screen, started as a row tap starts it. */
@RunWith(RobolectricTestRunner::class)
class SongDetailsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = stopKoin()

    private fun open(pos: Int) =
        ActivityScenario.launch<SongDetailsActivity>(Intent(app, SongDetailsActivity::class.java).putExtra("pos", pos))

    /**
     * onActivity runs the block on the main thread, so the view is passed out through a local var.
     * !! fails the test if no TextView was found.
     */
    private fun ActivityScenario<SongDetailsActivity>.lyrics(): TextView {
        var found: TextView? = null
        onActivity { found = findTextView(it.window.decorView) }
        return found!!
    }

    /**
     * Walks the tree depth-first with children in order and returns the first TextView. Any other
     * leaf view gives null.
     */
    private fun findTextView(view: View): TextView? = when (view) {
        is TextView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findTextView(view.getChildAt(it)) }
        else -> null
    }

    private fun analytics() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    @Test
    fun showsTheSongsTitleTextAndNumber() {
        // pos 18 shows the title "Kaa Nami" without its "19. " prefix, plus "Song number 19".
        open(18).use {
            compose.onNodeWithText("Kaa Nami").assertExists()
            compose.onNodeWithText("Song number 19").assertExists()
            assertTrue(it.lyrics().text.startsWith("Kaa nami"))
        }
    }

    @Test
    fun aTitleWithoutALeadingNumberStaysWholeWithNumberZero() {
        open(0).use {
            // Swaps in SongDetailsScreen with a title that has no leading number. The whole title
            // is kept and the number shown is 0, even though "2. " appears later in the title.
            it.onActivity { a -> a.setContent { SongDetailsScreen("Amazing Grace 2. Edition", "", false, {}, {}) } }
            compose.onNodeWithText("Amazing Grace 2. Edition").assertExists()
            compose.onNodeWithText("Song number 0").assertExists()
        }
    }

    @Test
    fun settingsPanelSetsFontSizeAndLanguageAndClosesOnATap() {
        open(0).use {
            compose.onNodeWithContentDescription("Settings").performClick()
            // The font slider is the node that exposes ProgressBarRangeInfo. Setting it to 30
            // makes the lyrics 30 sp, which is compared in px using applyDimension.
            compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
                .performSemanticsAction(SemanticsActions.SetProgress) { set -> set(30f) }
            compose.waitForIdle()
            val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30f, app.resources.displayMetrics)
            assertEquals(px, it.lyrics().textSize, 0.01f)

            // A tap on the lyrics closes the settings panel, shown by its heading disappearing.
            it.onActivity { activity -> findTextView(activity.window.decorView)!!.performClick() }
            compose.onNodeWithText("Themes and settings").assertDoesNotExist()

            compose.onNodeWithContentDescription("Settings").performClick()
            compose.onNodeWithText("English").performTouchInput { click() }
            compose.onNodeWithText("The English language is not supported yet.").assertExists()
        }
    }

    @Test
    fun saveStoresTheSongAndASecondTapRemovesIt() {
        open(7).use {
            compose.onNodeWithContentDescription("Settings").performClick()
            compose.onNodeWithText("Save").performClick()
            // Saving stores "true" under the zero-based key "7" and logs favorited_song with
            // songNumber=7. On relaunch the button reads "Saved", and tapping it clears the stored
            // value.
            assertEquals("true", ConstantData.getPref(app, "7"))
            assertEquals("Saved", ShadowToast.getTextOfLatestToast())
            assertTrue(analytics().any { m -> m.startsWith("favorited_song") && "songNumber=7" in m })
        }
        open(7).use {
            compose.onNodeWithContentDescription("Settings").performClick()
            compose.onNodeWithText("Saved").performClick()
            assertEquals("", ConstantData.getPref(app, "7"))
            assertEquals("Remove From Saved", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun backShowsTheInterstitialThenCloses() {
        var ready = false
        // awaitMain idles the main looper until the callback sets ready. takeIf turns false into
        // null, so the wait continues until then.
        AdsConfigure.init(app) { ready = true }
        awaitMain { ready.takeIf { it } }
        open(3).use {
            compose.onNodeWithContentDescription("Back").performClick()
            assertTrue(analytics().any { m -> m.startsWith("tap_back_on_song_details") && "songNumber=3" in m })
            var finishing = false
            it.onActivity { a -> finishing = a.isFinishing }
            // The back tap first shows the interstitial. Only dismissing that dialog finishes the
            // activity.
            assertFalse(finishing)
            ShadowDialog.getLatestDialog().dismiss()
            it.onActivity { a -> finishing = a.isFinishing }
            assertTrue(finishing)
        }
    }

    @Test
    fun backClosesAtOnceWithAdsDisabled() {
        NyimboConfig.isAdsEnable()
        // With the remote-config default ads_enabled set to false, back finishes at once. The
        // finally block puts the XML defaults back, so later tests get them again.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("ads_enabled" to false))
        try {
            open(3).use {
                compose.onNodeWithContentDescription("Back").performClick()
                var finishing = false
                it.onActivity { a -> finishing = a.isFinishing }
                assertTrue(finishing)
            }
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }
}
