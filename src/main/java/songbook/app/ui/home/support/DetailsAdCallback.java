package songbook.app.ui.home.support;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.velletia.nyimbozainjili.ui.home.Details;

/**
 * Shows the interstitial on the Details screen that asked for it once it has loaded.
 */
public class DetailsAdCallback extends InterstitialAdLoadCallback {
    private final Details details;

    public DetailsAdCallback(Details details) {
        this.details = details;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        details.interstitialAd = interstitialAd;
        interstitialAd.show(details);
    }
}
