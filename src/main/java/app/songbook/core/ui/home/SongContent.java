package app.songbook.core.ui.home;

import java.util.List;

import unnamed.DatabaseImplDetails2;

/**
 * The HTML texts of the 215 songs, index i for song i + 1.
 */
public final class SongContent {
    public static List<String> texts;

    private SongContent() {
    }

    public static void load() {
        texts = DatabaseImplDetails2.INSTANCE.invoke();
    }
}
