/*
 * Opens Details for a favourites row. It finds the row's title in HomeFragment.songTitles and
 * sends that index as the "pos" extra, so the adapter only needs titles, not song indices.
 */
package songbook.app.ui.home.support;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velletia.nyimbozainjili.ui.home.Details;
import com.velletia.nyimbozainjili.ui.home.FavouriteActivity;
import com.velletia.nyimbozainjili.ui.home.HomeFragment;

import java.util.Arrays;

/**
 * Opens Details for the saved song of the tapped favourites row, by its index among all songs.
 */
public class FavouriteClickListener implements View.OnClickListener {
    private final FavouriteActivity.SongAdapter adapter;
    private final int position;

    public FavouriteClickListener(FavouriteActivity.SongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        // indexOf compares with equals and returns the first match. If the title is not found it
        // returns -1, and -1 is then sent as "pos".
        int song = Arrays.asList(HomeFragment.songTitles).indexOf(adapter.titles[position]);
        context.startActivity(new Intent(context, Details.class).putExtra("pos", song));
    }
}
