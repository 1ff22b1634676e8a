/*
 * Builds the list of saved songs from the keys stored in "MySharedPref" by the favourite button on
 * the details screen. Each key is parsed as a song index and looked up in HomeFragment's title
 * arrays. The matching titles go into the static arrays selectedTitles and selectedEnglishTitles,
 * which the inner SongAdapter reads by row position. A row tap is passed to FavouriteClickListener
 * along with that position.
 */
package com.velletia.nyimbozainjili.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velletia.nyimbozainjili.R;

import songbook.app.ui.home.support.FavouriteClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FavouriteActivity extends Activity {
    public List<String> savedKeys = new ArrayList();


    /**
     * Static, so other classes read the current favourites list without holding this activity;
     * each onCreate replaces it.
     */
    public static String[] selectedTitles = new String[0];
    public static List<String> selectedEnglishTitles = new ArrayList();

    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_favourite);
        backButton = findViewById(R.id.imgBack);

        Map<String, ?> keys = getSharedPreferences("MySharedPref", MODE_APPEND).getAll();

        List<String> savedkeysList = new ArrayList();

        // Only the keys are used; they come in the map's own iteration order, not in song order.
        for (Map.Entry<String, ?> entry : keys.entrySet())
            savedkeysList.add(entry.getKey());

        savedKeys = savedkeysList;

        // Sized to the number of saved keys, so the adapter shows one row per saved entry.
        selectedTitles = new String[savedKeys.size()];
        selectedEnglishTitles = new ArrayList<>();

        // For each saved key, every title index is checked against it. For example, keys "3" and
        // "7" give selectedTitles = {songTitles[3], songTitles[7]} and add englishTitles 3 and 7
        // in the same order.
        for (int j = 0; j < savedKeys.size(); j++) {
            for (int i = 0; i < HomeFragment.songTitles.length; i++) {
                // Keys must be numeric strings like those written by the details screen, because
                // Integer.parseInt throws on anything else.
                if (Integer.parseInt(savedKeys.get(j)) == i) {
                    selectedTitles[j] = HomeFragment.songTitles[i];
                    selectedEnglishTitles.add(HomeFragment.englishTitles.get(i));
                }
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FavouriteActivity.this, RecyclerView.VERTICAL, false);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new SongAdapter(FavouriteActivity.this, selectedTitles));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public class SongAdapter extends RecyclerView.Adapter {

        public LayoutInflater inflater;
        public String[] titles;

        public SongAdapter(Context context, String[] titles) {
            inflater = LayoutInflater.from(context);
            this.titles = titles;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adp_tips_list, parent, false);
            SongViewHolder holder = new SongViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            SongViewHolder songViewHolder = (SongViewHolder) holder;
            try {

                // The English title comes from the static list, not the array given to this
                // adapter, so both must stay in the same row order.
                songViewHolder.englishTitle.setText(selectedEnglishTitles.get(position));
                songViewHolder.titleView.setText(titles[position].toString());

                // The listener gets this adapter and the row index; what a tap does is decided by
                // FavouriteClickListener.
                songViewHolder.layout.setOnClickListener(new FavouriteClickListener(this, position));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        public class SongViewHolder extends RecyclerView.ViewHolder {
            public TextView englishTitle, titleView;
            public LinearLayout layout;

            public SongViewHolder(View itemView) {
                super(itemView);

                englishTitle = itemView.findViewById(R.id.tvEnglishTitle);
                titleView = itemView.findViewById(R.id.tvTitle);
                layout = itemView.findViewById(R.id.layBack);

            }
        }


        @Override
        public int getItemCount() {
            // Equals the number of saved keys, because the adapter is given selectedTitles.
            return titles.length;
        }
    }


}
