/*
 * Renders the detail screen for one song: a themed surface, a top bar with a back action, and a
 * body with the song text, its number, an ad banner and a settings panel. Content holds the
 * screen's local state: font size, chosen language, saved flag and whether the panel is open. It
 * passes that state down to ControlsView, whose callbacks write it back, so each slider move or
 * tap recomposes the text with the new values. Song text arrives as an HTML string, is parsed by
 * HtmlCompat into a Spanned, and is shown in a platform TextView through AndroidView so its link
 * spans stay clickable. A second SongsDetailsContent overload takes plain text and splits it into
 * verses shown as a list.
 */
package com.velletia.ui.screen

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.velletia.ui.R
import com.velletia.ui.theme.NyimboZaInjili2Theme
import com.velletia.ui.theme.md_theme_light_onPrimaryContainer
import com.velletia.ui.view.AdBanner

/**
 * Computed anew on every read, building a fresh Regex each time rather than caching one.
 */
private val String.containsHtmlTags: Boolean
    get() {
        // Matches a "<", then any run of double-quoted strings, single-quoted strings or
        // characters other than quotes and ">", then a closing ">". Quoted parts may hold ">"
        // without ending the match, so <a title="x>y"> counts as one tag, while "a < b" with no
        // closing ">" does not match.
        val regex = Regex("<(\"[^\"]*\"|'[^']*'|[^'\">])*>")

        return regex.containsMatchIn(input = this)
    }

/**
 * Wraps the screen in the app theme and a full-size surface painted with the theme background,
 * then hands the title, back handler, saved flag, content and favorite callback on to
 * SongDetailsColumn.
 */
@Composable
fun SongDetailsScreen(
    title: String,
    content: String,
    saved: Boolean,
    onBack: () -> Unit,
    onFavorite: (Boolean) -> Unit
) {
    NyimboZaInjili2Theme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            SongDetailsColumn(title, onBack, saved, content, onFavorite)
        }
    }
}

/**
 * The title is drawn small in the outline color, and the navigation slot holds a 24dp back arrow
 * that calls onBack. The actions slot is empty, and the bar takes the screen background color so
 * it blends with the body.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun NavBar(title: String, onBack: () -> Unit) {
    TopAppBar(
        title = {
            Text(
                text = title,
                fontSize = 15.sp,
                color = MaterialTheme.colorScheme.outline,
                modifier = Modifier.padding(8.dp)
            )
        },
        navigationIcon = {

            IconButton(
                onClick = onBack
            ) {
                Image(
                    ImageVector.vectorResource(id = R.drawable.ic_arrow_back),
                    modifier = Modifier.size(24.dp),
                    contentDescription = stringResource(R.string.back)
                )
            }
        },
        actions = {},
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.background,
        )
    )
}

/**
 * songNumber is used only to fill the R.string.song_number text below the song. All four state
 * holders are remembered without keys, so they survive recomposition but reset only when Content
 * leaves and re-enters composition.
 */
@Composable
internal fun Content(saved: Boolean, content: String, songNumber: Int, onFavorite: (Boolean) -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Starts at 19sp; the slider in ControlsView can move it anywhere within 12..36.
        var fontSize by remember { mutableStateOf(19.sp) }
        var language by remember { mutableStateOf(SupportLanguage.SWAHILI) }

        // Seeded once from saved. Because remember has no key, a later change of the saved
        // argument does not reach isSaved, and the local toggle is what ControlsView shows.
        var isSaved by remember {
            mutableStateOf(saved)
        }
        var isOpenSettings by remember {
            mutableStateOf(false)
        }

        // Any tap on the column closes the settings panel. pointerInput keyed on Unit installs the
        // detector once, and it only writes state, so it never needs restarting.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    detectTapGestures {
                        isOpenSettings = false
                    }
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the Swahili choice shows the song; any other language shows a fixed "not
            // supported" message sized with the same font setting.
            if (language == SupportLanguage.SWAHILI) {
                // COMPACT mode parses the HTML into a Spanned with block elements separated by
                // single line breaks, which selects the Spanned overload below. Its trailing
                // lambda is that overload's onClick, so clicks on the text view also close the
                // panel.
                SongsDetailsContent(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 20.dp),
                    content = HtmlCompat.fromHtml(
                        content,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    ),
                    fontSize = fontSize
                ) {
                    isOpenSettings = false
                }
            } else {
                Text(
                    text = stringResource(id = R.string.english_language_is_not_support),
                    color = MaterialTheme.colorScheme.onBackground,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(horizontal = 20.dp),
                    fontSize = fontSize,
                    lineHeight = fontSize
                )
            }
            // Shown below the song text in both language modes, with songNumber filling the string
            // resource's placeholder.
            Text(
                text = stringResource(id = R.string.song_number, songNumber),
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.outline
            )
            AdBanner()
        }

        // The panel and the floating button share the bottom-end corner and replace each other:
        // opening the panel removes the button, and tapping the column brings it back.
        if (isOpenSettings) {
            // onFontSize turns the slider's raw float into sp, e.g. 24.5f becomes 24.5.sp.
            // onFavorite flips isSaved first and then passes the new value up, so the caller
            // receives the state after the tap, e.g. true when an unsaved song is saved.
            ControlsView(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(16.dp),
                isSaved = isSaved,
                selectedLanguage = language,
                fontSize = fontSize,
                onFontSize = {
                    fontSize = it.sp
                },
                onFavorite = {
                    isSaved = !isSaved
                    onFavorite.invoke(isSaved)
                },
                onLanguage = {
                    language = it
                }
            )
        } else {
            FloatingActionButton(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(16.dp),
                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                onClick = { isOpenSettings = true }
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_settings),
                    modifier = Modifier.size(24.dp),
                    contentDescription = stringResource(R.string.settings)
                )
            }
        }
    }
}

/**
 * Holds no state of its own: every value arrives as a parameter and every change leaves through a
 * callback. The caller must therefore write new values back for the slider, language check mark
 * and save button to change.
 */
@Composable
private fun ControlsView(
    modifier: Modifier,
    isSaved: Boolean,
    selectedLanguage: SupportLanguage,
    fontSize: TextUnit,
    onFontSize: (Float) -> Unit,
    onFavorite: () -> Unit,
    onLanguage: (SupportLanguage) -> Unit
) {
    Card(
        modifier = modifier.fillMaxWidth(0.9f),
        shape = RoundedCornerShape(10),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
            contentColor = MaterialTheme.colorScheme.onSecondaryContainer
        )
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = stringResource(id = R.string.themes_and_settings),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 24.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.font_size),
                color = MaterialTheme.colorScheme.outline
            )
            // Shows fontSize.value as a plain number, taken to be sp as set by Content. It reports
            // floats within 12..36, and with no steps set the values are continuous.
            Slider(
                value = fontSize.value,
                onValueChange = onFontSize,
                modifier = Modifier.fillMaxWidth(0.8f),
                valueRange = 12f..36f,
                colors = SliderDefaults.colors(
                    thumbColor = MaterialTheme.colorScheme.primary,
                    activeTrackColor = MaterialTheme.colorScheme.primary
                )
            )

            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.language),
                color = MaterialTheme.colorScheme.outline
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .height(36.dp)
                    .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(50)),
                verticalAlignment = Alignment.Top
            ) {
                // Entries follow the enum's declaration order; the index from withIndex is used
                // below to skip the separator after the last entry.
                for ((idx, l) in SupportLanguage.values().withIndex()) {
                    Row(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(horizontal = 8.dp)
                            .pointerInput(Unit) {
                                detectTapGestures {
                                    onLanguage(l)
                                }
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The check icon is added only for the selected entry, which therefore is
                        // 16dp wider than the others.
                        if (selectedLanguage == l) {
                            Icon(
                                imageVector = Icons.Default.Check,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp)
                            )
                        }
                        Text(text = l.displayName, modifier = Modifier.padding(horizontal = 8.dp))
                    }

                    // A 1dp outline-colored bar separates neighbouring entries, so n languages
                    // give n - 1 bars.
                    if (idx != SupportLanguage.values().lastIndex) {
                        Spacer(
                            modifier = Modifier
                                .width(1.dp)
                                .fillMaxHeight()
                                .background(MaterialTheme.colorScheme.outline)
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))
            Row(modifier = Modifier, verticalAlignment = Alignment.Top) {
                // The weighted spacer takes the free width and pushes the save button to the row's
                // end.
                Spacer(modifier = Modifier.weight(1f))
                // Icon and label both follow isSaved: filled bookmark and the "saved" text when
                // true, outline bookmark and the "save" text when false.
                TextButton(onClick = onFavorite) {
                    Image(
                        painter = painterResource(
                            id = if (isSaved) {
                                R.drawable.ic_bookmark_filled
                            } else {
                                R.drawable.ic_bookmark
                            }
                        ),
                        modifier = Modifier.size(24.dp),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = if (isSaved) {
                            stringResource(R.string.saved)
                        } else {
                            stringResource(R.string.save)
                        },
                        color = MaterialTheme.colorScheme.onSecondaryContainer
                    )
                }
            }
        }
    }
}

/**
 * Plain-text overload that lists the content as verses, each followed by a divider.
 */
@Composable
private fun SongsDetailsContent(
    modifier: Modifier,
    content: String,
    fontSize: TextUnit
) {
    // Groups the trimmed, non-empty lines into verses; a line starting with "<number>." opens a new verse
    val contentList = remember(content) {
        // Example: the lines "1. First", "A", "B", "2.", "C" build [""], then ["A"], ["A\nB"],
        // ["A\nB", ""], ["A\nB", "C"]. The numbered line's own text is dropped; it only starts a
        // new verse.
        val list = arrayListOf<String>()
        content.lines()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .forEach { s ->
                if (Regex("^\\d+\\.").containsMatchIn(s)) {
                    // An empty entry marks a verse just opened, and the next line replaces it
                    // instead of being joined after a newline. Two numbered lines in a row, or a
                    // numbered last line, leave the empty entry in place as a blank verse.
                    list.add("")
                } else if (list.isEmpty()) {
                    // Lines before the first numbered line form their own leading verse.
                    list.add(s)
                } else {
                    val last = list[list.lastIndex]
                    list[list.lastIndex] = (if (last.isEmpty()) "" else last + "\n") + s
                }
            }
        list
    }

    LazyColumn(modifier = modifier) {
        // Even-indexed verses sit flush and odd-indexed ones are inset 20dp on both sides, so
        // verses 0 and 2 are flush while 1 and 3 are indented. Each verse adds two list items,
        // text then divider, so a divider also follows the last verse.
        contentList.forEachIndexed { idx, t ->
            item {
                Text(
                    modifier = Modifier
                        .padding(
                            vertical = 10.dp,
                            horizontal = if (idx % 2 == 0) 0.dp else (20.dp)
                        )
                        .fillMaxWidth(),
                    lineHeight = fontSize,
                    fontSize = fontSize,
                    text = t,
                    color = MaterialTheme.colorScheme.onBackground
                )
            }

            item {
                Divider(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                )
            }
        }
    }
}

/**
 * HTML overload: shows an already parsed Spanned in a platform TextView inside a vertically
 * scrolling box and calls onClick when the view is clicked.
 */
@Composable
private fun SongsDetailsContent(
    modifier: Modifier,
    content: Spanned,
    fontSize: TextUnit,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // factory runs once, when the view is created. update runs then and again whenever content
        // or fontSize change, reapplying text, color, size and layout params, which is why slider
        // moves resize the text. The color is the fixed light-theme onPrimaryContainer rather than
        // a MaterialTheme value, so it does not follow the active scheme.
        AndroidView(
            factory = { context ->
                TextView(context).apply {
                    // LinkMovementMethod makes URL and other clickable spans parsed from the HTML
                    // respond to taps.
                    movementMethod = LinkMovementMethod.getInstance()
                    // COMPLEX_UNIT_SP makes the platform read the number as sp, matching Compose's
                    // unit, so 19.sp here equals 19.sp in a Compose Text.
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.value)
                    setOnClickListener {
                        onClick.invoke()
                    }
                }
            },
            update = {
                it.text = content
                it.setTextColor(
                    md_theme_light_onPrimaryContainer.toArgb()
                )
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.value)
                it.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        )
    }
}
