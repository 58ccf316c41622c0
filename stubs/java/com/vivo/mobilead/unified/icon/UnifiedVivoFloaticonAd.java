/*
 * Stand-in for the vivo ad SDK, which no registry serves (see README): a float icon, a plain
 * square over the activity's content at the given place.
 */
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoFloaticonAd extends StandInAd {
    private View icon;

    public UnifiedVivoFloaticonAd(Activity activity, AdParams params, UnifiedVivoFloaticonListener listener) {
        super(params, listener);
    }

    public void showAd(Activity activity, int x, int y) {
        if (!loaded) {
            return;
        }
        icon = new View(activity);
        icon.setBackgroundColor(Color.rgb(255, 140, 0));
        icon.setX(x);
        icon.setY(y);
        int size = (int) (64 * activity.getResources().getDisplayMetrics().density);
        activity.addContentView(icon, new ViewGroup.LayoutParams(size, size));
        show();
    }

    @Override
    protected void close() {
        ((ViewGroup) icon.getParent()).removeView(icon);
        super.close();
    }
}
