/* Stand-in for the vivo ad SDK, which no registry serves (see README). */
package com.vivo.mobilead.unified.base;

import android.text.TextUtils;

public class AdParams {
    private final String posId;
    private final int refreshIntervalSeconds;
    private final String appTitle;
    private final String appDesc;

    private AdParams(Builder builder) {
        posId = builder.posId;
        refreshIntervalSeconds = builder.refreshIntervalSeconds;
        appTitle = builder.appTitle;
        appDesc = builder.appDesc;
    }

    public String getPosId() {
        return posId;
    }

    public int getRefreshIntervalSeconds() {
        return refreshIntervalSeconds;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public String getAppDesc() {
        return appDesc;
    }

    /** The failure that a request with these params gets: none unless the pos id is empty. */
    public VivoAdError failure() {
        return TextUtils.isEmpty(posId) ? new VivoAdError(402, "pos id is empty") : null;
    }

    public static class Builder {
        private final String posId;
        private int refreshIntervalSeconds;
        private String appTitle;
        private String appDesc;

        public Builder(String posId) {
            this.posId = posId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            refreshIntervalSeconds = seconds;
            return this;
        }

        public Builder setAppTitle(String title) {
            appTitle = title;
            return this;
        }

        public Builder setAppDesc(String desc) {
            appDesc = desc;
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
