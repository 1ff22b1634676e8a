package songbook.app.ui.home.support;

import java.util.List;

import unnamed.DatabaseImpl;

/**
 * The Swahili song titles, "N. Title" at index N - 1.
 */
public final class SongData {
    public static final List<String> items = new DatabaseImpl().getSwahiliTitles();

    private SongData() {
    }
}
