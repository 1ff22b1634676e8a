/*
 * Shows one song's title and HTML-formatted text, picked by the "pos" index into
 * HomeFragment.allSongs, with a banner ad, text-size buttons, a favourite toggle and a back
 * button. The favourite toggle writes the song index into the "MySharedPref" preferences that
 * FavouriteActivity reads to build its list. An interstitial ad is requested only when
 * HomeFragment's shared counter has reached 3.
 */
package com.velletia.nyimbozainjili.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velletia.nyimbozainjili.R;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import songbook.app.ui.home.support.BannerLoader;
import songbook.app.ui.home.support.DetailsAdCallback;

public class Details extends Activity {
    public TextView detailsView, titleView;
    public int position;
    public ImageView backButton;
    /**
     * Starting size passed to setTextSize, which TextView reads as scaled pixels; the plus and
     * minus buttons change it one step at a time.
     */
    public int textSize = 20;

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        detailsView = findViewById(R.id.tvDetails);

        LinearLayout adView = findViewById(R.id.adv);
        BannerLoader.load(this, adView);

        // A missing "pos" extra falls back to 0, so the first song in allSongs is shown.
        position = getIntent().getIntExtra("pos", 0);
        backButton = findViewById(R.id.imgBack);

        titleView = findViewById(R.id.tvSongTitle);

        //Getting Title Corresponding Position
        this.titleView.setText(HomeFragment.allSongs.get(position).title);
        // The details string is parsed as HTML, so its markup is rendered rather than shown as raw
        // tags.
        detailsView.setText(Html.fromHtml(HomeFragment.allSongs.get(position).details));


        //AdMob Interstitial Ad Code Starts Here

        if (HomeFragment.currentIndex == 3) {
            InterstitialAd.load(this, getResources().getString(R.string.adMobInterstitialAd), null, new DetailsAdCallback(this));
            // Resetting the counter to 0 means the interstitial is not requested again until the
            // counter reaches 3 once more.
            HomeFragment.currentIndex = 0;
        }

        //AdMob Interstitial Ad Code Ends Here

        findViewById(R.id.imgPlus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textSize += 1;
                detailsView.setTextSize(textSize);

            }
        });

        findViewById(R.id.imgMinus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 12 is the smallest size, as on the current song screen's slider.
                if (textSize > 12) textSize -= 1;
                detailsView.setTextSize(textSize);

            }
        });


        findViewById(R.id.imgFavourite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved entry uses the song index as both key and value, e.g. "5" → "5". A
                // missing key reads as "", so the first tap saves and the next tap removes it.
                if (getSharedPreferences("MySharedPref", MODE_PRIVATE).getString(position + "", "").equalsIgnoreCase("")) {
                    getApplicationContext().getSharedPreferences("MySharedPref", MODE_PRIVATE)
                            .edit().putString(position + "", position + "").apply();

                    Toast.makeText(Details.this, "Saved", Toast.LENGTH_SHORT).show();
                } else {
                    getApplicationContext().getSharedPreferences("MySharedPref", MODE_PRIVATE)
                            .edit().remove(position + "").apply();

                    Toast.makeText(Details.this, "Remove From Saved", Toast.LENGTH_SHORT).show();
                }

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
