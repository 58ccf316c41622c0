/*
 * Stand-in for the vivo ad SDK, which no registry serves (see README): what the interstitial,
 * reward video and float icon listeners share.
 */
package com.vivo.mobilead.unified.base;

public interface StandInAdListener {
    void onAdReady();

    void onAdFailed(VivoAdError error);

    void onAdClick();

    void onAdShow();

    void onAdClose();
}
