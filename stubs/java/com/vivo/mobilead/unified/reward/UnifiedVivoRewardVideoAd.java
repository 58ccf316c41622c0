/* Stand-in for the vivo ad SDK, which no registry serves (see README): a reward video. */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoRewardVideoAd extends StandInAd {
    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(params, listener);
    }

    public void showAd(Activity activity) {
        show();
    }
}
