package app.songbook.core.ui.home;

import java.util.List;

import unnamed.SongTexts;

/**
 * The HTML texts of the 215 songs, index i for song i + 1.
 */
public final class SongContent {
    public static List<String> texts;

    private SongContent() {
    }

    public static void load() {
        texts = SongTexts.INSTANCE.invoke();
    }
}
