/*
 * Groups four views in one holder whose fields are final and set once in the constructor. The
 * constructor keeps each reference as given, without checks. Callers then read the root, banner
 * container, search field and song list directly.
 */
package app.songbook.core.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of fragment_home, looked up once by HomeFragment.
 */
public final class HomeBinding {
    public final LinearLayout root;
    public final LinearLayout bannerAd;
    public final EditText etSearch;
    public final RecyclerView recyclerView;

    public HomeBinding(LinearLayout root, LinearLayout bannerAd, EditText etSearch, RecyclerView recyclerView) {
        this.root = root;
        this.bannerAd = bannerAd;
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
    }
}
