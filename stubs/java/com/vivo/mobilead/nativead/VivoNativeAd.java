/*
 * Stand-in for the vivo ad SDK, which no registry serves (see README): a native ad request. An
 * empty pos id fails; any other gives one ad with a title, a description and an icon that is one
 * of Android's own drawables, so that it needs no network.
 */
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;

import java.util.Collections;

public class VivoNativeAd {
    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String posId = params.getPosId();
                if (TextUtils.isEmpty(posId)) {
                    listener.onNoAD(new AdError(402, "pos id is empty"));
                    return;
                }
                listener.onADLoaded(Collections.singletonList(new NativeResponse("vivo ad " + posId,
                        "Native ad for pos id " + posId, "android.resource://android/drawable/sym_def_app_icon", listener)));
            }
        });
    }
}
