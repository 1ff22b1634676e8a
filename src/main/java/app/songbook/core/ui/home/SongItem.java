package app.songbook.core.ui.home;

/**
 * One song of HomeFragment: id is its index in HomeFragment.allSongs.
 */
public class SongItem {
    public final int id;
    public final String title;
    public final String englishTitle;
    public final String details;

    public SongItem(int id, String title, String englishTitle, String details) {
        this.id = id;
        this.title = title;
        this.englishTitle = englishTitle;
        this.details = details;
    }
}
