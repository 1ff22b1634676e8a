/*
 * Robolectric Compose tests that launch MainActivity and drive the main screen by text and content
 * description. They cover search filtering, opening a song from a filtered row, the favourites
 * tab, sharing and rating. Activities that the screen starts are only read back from the shadow
 * application, so no screen other than the main one runs. createEmptyComposeRule lets each test
 * launch its own activity through ActivityScenario.
 */
package com.velletia.ui.screen

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.velletia.ui.db.ConstantData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C2, C3 (the tap), C6, C8, C9: the main screen. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = stopKoin()

    /**
     * Finds the one node that accepts text, then clears it before typing. Each call therefore
     * replaces the query instead of appending to it.
     */
    private fun search(text: String) = compose.onNode(hasSetTextAction()).run {
        performTextClearance()
        performTextInput(text)
    }

    @Test
    fun searchFiltersOnEitherTitleIgnoringCase() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("1. Mungu Mtukufu Aliye Bwana").assertExists()
            search("kaa nami")
            compose.onNodeWithText("19. Kaa Nami").assertExists()
            compose.onNodeWithText("1. Mungu Mtukufu Aliye Bwana").assertDoesNotExist()
            search("STAY WITH")
            compose.onNodeWithText("19. Kaa Nami").assertExists()
            search("no such hymn")
            // Counts nodes whose text contains ". ", as every numbered title does. Zero means no
            // song row is left.
            assertEquals(0, compose.onAllNodes(hasText(". ", substring = true)).fetchSemanticsNodes().size)
        }
    }

    @Test
    fun tappingAFilteredRowOpensThatSong() {
        ActivityScenario.launch(MainActivity::class.java).use {
            search("kaa nami")
            compose.onNodeWithText("19. Kaa Nami").performClick()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(SongDetailsActivity::class.java.name, started.component?.className)
            // The filtered row at the top still sends 18, its index in the full list.
            assertEquals(18, started.getIntExtra("pos", -1))
        }
    }

    @Test
    fun favouritesTabListsSavedSongsAndOpensThem() {
        // Saves song 5 (index 4) as a favourite before launch, so the favourites tab shows it.
        ConstantData.setPref(app, "4", "true")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("Favourite").performClick()
            compose.onNodeWithText("1. Mungu Mtukufu Aliye Bwana").assertDoesNotExist()
            compose.onNodeWithText("5. Kwa Yote Aliyotenda").performClick()
            assertEquals(4, shadowOf(app).nextStartedActivity.getIntExtra("pos", -1))
        }
    }

    @Test
    fun shareStartsTheChooserWithTheShareText() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithContentDescription("Share").performClick()
            val chooser = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The untyped getParcelableExtra is deprecated from API 33, hence the suppression.
            @Suppress("DEPRECATION")
            val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("Share Nyimbo Za Injili With Others!", shared.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun rateOpensThePlayStoreOrElseTheWebPage() {
        val page = "details?id=com.velletia.nyimbozainjili"
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithContentDescription("Rate").performClick()
            assertEquals("https://play.google.com/store/apps/$page", shadowOf(app).nextStartedActivity.dataString)

            // addResolveInfoForIntent only makes this intent resolvable if its action, package and
            // data match what the rate action builds.
            val store = Intent(Intent.ACTION_VIEW).setPackage("com.android.vending")
            shadowOf(app.packageManager).addResolveInfoForIntent(
                store.setData(android.net.Uri.parse("market://$page")),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" } }
            )
            compose.onNodeWithContentDescription("Rate").performClick()
            val started = shadowOf(app).nextStartedActivity
            assertEquals("market://$page", started.dataString)
            assertEquals("com.android.vending", started.`package`)
        }
    }
}
