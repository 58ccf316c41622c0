/* Stand-in for the vivo ad SDK, which no registry serves (see README). */
package com.vivo.mobilead.manager;

import android.app.Application;

public class VivoAdManager {
    private static VivoAdManager instance;
    private Application application;
    private String appId;

    public static VivoAdManager getInstance() {
        if (instance == null) {
            instance = new VivoAdManager();
        }
        return instance;
    }

    public void init(Application application, String appId) {
        this.application = application;
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
