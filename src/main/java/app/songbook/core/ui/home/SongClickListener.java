package app.songbook.core.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velletia.nyimbozainjili.ui.home.Details;
import com.velletia.nyimbozainjili.ui.home.HomeFragment;

/**
 * Opens Details for the song of the tapped row, and counts the songs opened for the interstitial
 * that Details shows on every third one.
 */
public class SongClickListener implements View.OnClickListener {
    private final HomeFragment.SongAdapter adapter;
    private final int position;

    public SongClickListener(HomeFragment.SongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        HomeFragment.currentIndex++;
        context.startActivity(new Intent(context, Details.class).putExtra("pos", adapter.songs.get(position).id));
    }
}
