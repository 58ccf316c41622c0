/* Stand-in for the vivo ad SDK, which no registry serves (see README). */
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.StandInAdListener;

public interface UnifiedVivoInterstitialAdListener extends StandInAdListener {
}
