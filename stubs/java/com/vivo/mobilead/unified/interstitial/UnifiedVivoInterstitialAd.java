/*
 * Stand-in for the vivo ad SDK, which no registry serves (see README): an interstitial, picture or
 * video.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoInterstitialAd extends StandInAd {
    public UnifiedVivoInterstitialAd(Activity activity, UnifiedVivoInterstitialAdListener listener, AdParams params) {
        super(params, listener);
    }

    public void showAd() {
        show();
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showVideoAd(Activity activity) {
        show();
    }
}
