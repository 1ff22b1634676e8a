/*
 * Robolectric tests of the view-based home list, song details and favourites screens, driven
 * through their real layouts and click listeners. Each test starts with HomeFragment in a bare
 * FragmentActivity and the shared open counter reset to zero. Song screens are then built from the
 * intent that a row tap records on the shadow application. Koin is stopped after every test, since
 * starting it while it is already running fails.
 */
package com.velletia.nyimbozainjili.ui.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdView
import com.velletia.nyimbozainjili.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** E1-E3: the earlier version's screens, started on their own. */
@RunWith(RobolectricTestRunner::class)
class EarlierVersionTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var host: FragmentActivity

    @Before
    fun startHomeFragment() {
        // currentIndex is static and counts opened songs. Without this reset, the every-third
        // interstitial count would carry over from an earlier test.
        HomeFragment.currentIndex = 0
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously. idle() then runs whatever the fragment
        // posted to the main looper.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        idle()
    }

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Robolectric does not lay views out by itself. The list is therefore measured and laid out at
     * 320 by 2000 px, and only then does RecyclerView create holders for the rows that fit.
     */
    private fun rows(activity: Activity): RecyclerView = activity.findViewById<RecyclerView>(R.id.recyclerView).apply {
        measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 320, 2000)
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that were not laid out, so this only
     * works for positions within the 2000 px height.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Clicks the row's layBack view and takes the intent that click started from the shadow
     * application. It then builds Details from that intent, so the screen gets the same "pos"
     * extra it would on a device.
     */
    private fun openTappedSong(row: View): Details {
        row.findViewById<View>(R.id.layBack).performClick()
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(Details::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun homeListsTheSongsWithBannersAndSearchesEitherTitle() {
        val list = rows(host)
        // 215 rows, one per song. After start-up, the banner container's first child is an AdView.
        assertEquals(215, list.adapter!!.itemCount)
        assertTrue(host.findViewById<LinearLayout>(R.id.bannerAd).getChildAt(0) is AdView)
        assertEquals(View.VISIBLE, list.row(4).findViewById<View>(R.id.bannerAds).visibility)
        assertEquals(View.GONE, list.row(5).findViewById<View>(R.id.bannerAds).visibility)
        // allSongs is zero-based, so song 19 sits at index 18.
        assertEquals("19. Kaa Nami", HomeFragment.allSongs[18].title)
        assertTrue(HomeFragment.allSongs[18].details.startsWith("Kaa nami"))

        val search = host.findViewById<EditText>(R.id.etSearch)
        // The search also matches the English title and ignores case, so "ABIDE WITH" leaves
        // exactly one row.
        search.setText("ABIDE WITH")
        assertEquals(1, rows(host).adapter!!.itemCount)
        search.setText("no such hymn")
        assertEquals(0, rows(host).adapter!!.itemCount)
        // Clearing the text brings back all 215 rows.
        search.setText("")
        assertEquals(215, rows(host).adapter!!.itemCount)

        search.setText("kaa nami")
        val row = rows(host).row(0)
        assertEquals("19. Kaa Nami", row.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Abide with Me", row.findViewById<TextView>(R.id.tvEnglishTitle).text.toString())
        // The filtered row is at position 0, yet it opens index 18 in the full list. Opening it
        // raises currentIndex from 0 to 1.
        val details = openTappedSong(row)
        assertEquals(18, details.position)
        assertEquals(1, HomeFragment.currentIndex)
    }

    @Test
    fun detailsShowsTheSongStepsTextSizeTogglesFavouriteAndShowsEveryThirdInterstitial() {
        val list = rows(host)
        // After two opened songs no dialog has been shown. After the third, the interstitial
        // dialog is showing and currentIndex is back to 0.
        openTappedSong(list.row(0))
        openTappedSong(list.row(1))
        assertNull(ShadowDialog.getLatestDialog())
        val details = openTappedSong(list.row(2))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(0, HomeFragment.currentIndex)

        assertEquals("3. Uniumegee Mkate Hai", details.titleView.text.toString())
        assertTrue(details.detailsView.text.startsWith("Uniumegee Mkate Hai"))
        // One plus tap gives 21, so the step is 1. Two minus taps then give 19 sp, which is
        // checked in px using scaledDensity.
        details.findViewById<ImageView>(R.id.imgPlus).performClick()
        assertEquals(21, details.textSize)
        details.findViewById<ImageView>(R.id.imgMinus).performClick()
        details.findViewById<ImageView>(R.id.imgMinus).performClick()
        assertEquals(19f * app.resources.displayMetrics.scaledDensity, details.detailsView.textSize, 0.01f)

        // Favourites are keyed by the zero-based song index as a string, so song 3 stores "2"
        // under "2". A second tap removes the key.
        val prefs = app.getSharedPreferences("MySharedPref", 0)
        details.findViewById<ImageView>(R.id.imgFavourite).performClick()
        assertEquals("2", prefs.getString("2", null))
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        details.findViewById<ImageView>(R.id.imgFavourite).performClick()
        assertFalse(prefs.contains("2"))
        assertEquals("Remove From Saved", ShadowToast.getTextOfLatestToast())

        details.findViewById<ImageView>(R.id.imgBack).performClick()
        assertTrue(details.isFinishing)
    }

    @Test
    fun favouritesListTheSavedSongsAndOpenTheTappedOne() {
        // Seeds songs 19 and 5 as favourites before the activity reads the preferences on start.
        app.getSharedPreferences("MySharedPref", 0).edit().putString("18", "18").putString("4", "4").commit()
        val favourites = Robolectric.buildActivity(FavouriteActivity::class.java).setup().get()
        val list = rows(favourites)
        assertEquals(2, list.adapter!!.itemCount)
        // Row order is not assumed. Each row's title is looked up in songTitles, and both its
        // English title and the "pos" it starts are checked against that index.
        for (position in 0..1) {
            val row = list.row(position)
            val title = row.findViewById<TextView>(R.id.tvTitle).text.toString()
            val song = HomeFragment.songTitles.indexOf(title)
            assertEquals(HomeFragment.englishTitles[song], row.findViewById<TextView>(R.id.tvEnglishTitle).text.toString())
            row.findViewById<View>(R.id.layBack).performClick()
            assertEquals(song, shadowOf(app).nextStartedActivity.getIntExtra("pos", -1))
        }
        favourites.findViewById<ImageView>(R.id.imgBack).performClick()
        assertTrue(favourites.isFinishing)
    }
}
