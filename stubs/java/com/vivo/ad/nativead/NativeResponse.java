/*
 * Stand-in for the vivo ad SDK, which no registry serves (see README): one loaded native ad, icon
 * only.
 */
package com.vivo.ad.nativead;

import android.view.View;

import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.Collections;
import java.util.List;

public class NativeResponse {
    /** The material mode of an ad that has an icon and no image. */
    private static final int MODE_ICON = 0;

    private final String title;
    private final String desc;
    private final String iconUrl;
    private final NativeAdListener listener;

    public NativeResponse(String title, String desc, String iconUrl, NativeAdListener listener) {
        this.title = title;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getImgUrl() {
        return Collections.emptyList();
    }

    public int getMaterialMode() {
        return MODE_ICON;
    }

    /** A click on clickView is the ad's click, reported to the listener that loaded it. */
    public void registerView(VivoNativeAdContainer container, View adMarkView, View clickView) {
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(NativeResponse.this);
            }
        });
    }
}
