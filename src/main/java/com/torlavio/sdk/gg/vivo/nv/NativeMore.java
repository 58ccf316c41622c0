/*
 * Loads a native ad on request and shows it in a full-screen overlay only when asked. initNative
 * inflates the layout by resource name, adds it hidden over the activity, builds the request
 * parameters and asks for a first ad. The listener keeps the first response and sets loadIsReady,
 * which getNativeFlag reports. showNativeAd fills the views and makes the overlay visible; its
 * close button hides the overlay, clears the flag and requests the next ad. There is no timer, so
 * new ads arrive only through loadNativeGg, called directly or from the close button.
 */
package com.torlavio.sdk.gg.vivo.nv;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.torlavio.sdk.MARSDK;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.List;

/**
 * Native Ad class for Vivo platform.
 */
public class NativeMore {
    
    private Activity mActivity;
    private static NativeMore instance;
    
    private View nativeMoreView;
    private VivoNativeAdContainer nativeContentView;
    
    private NativeResponse nativeResponse;
    private String mNativeId;
    private VivoNativeAd vivoNativeAd;
    /**
     * True only when the latest load returned a non-null first response. A failed load and closing
     * both clear it.
     */
    private boolean loadIsReady = false;
    
    private NativeAdParams nativeAdParams;
    private NativeAdListener mNativeAdListener;
    private AQuery mAQuery;

    private View install_btn;

    /**
     * Created on the first call; later calls return the same object.
     */
    public static NativeMore getInstance() {
        if(instance == null) {
            instance = new NativeMore();
        }
        return instance;
    }

    /**
     * Creates the NativeMore and its ad load listener.
     */
    public NativeMore() {
        
        this.mNativeAdListener = new NativeAdListener() {
            @Override
            public void onADLoaded(List<NativeResponse> list) {
                Log.e("MARSDK", "Vivo load AD onADLoaded"); 
                // Cleared first, so an empty list or a null first entry reports not ready, while
                // nativeResponse still holds the earlier ad.
                loadIsReady = false;
                if (!list.isEmpty() && list.size() > 0) {
                    if (list.get(0) != null) {
                        nativeResponse = list.get(0);
                        loadIsReady = true;
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                loadIsReady = false;
                Log.e("MARSDK", "Vivo load AD error code：" + adError.getErrorCode() + " msg：" + adError.getErrorMsg());
            }

            @Override
            public void onClick(NativeResponse nativeResponse) {
                Log.e("MARSDK", "Vivo load AD onClick");
            }
        };
    }

    /**
     * Function of init Native Advertisment for Vivo.
     * 
     * @param activity Current activity.
     * @param nativeId Native ad id.
     */
    public void initNative(Activity activity, String nativeId) {
        
        // These are stored before the argument check, so an invalid call still overwrites the
        // saved activity and id while skipping setup.
        mActivity = activity;
        mNativeId = nativeId;
        if (activity == null || TextUtils.isEmpty(nativeId)) {
            return;
        }
        
        mAQuery = new AQuery(mActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Layout and ids are resolved by name at runtime, so the host app must provide
        // activity_more_native and every id used in showNativeAd.
        nativeMoreView = inflater.inflate(activity.getResources().getIdentifier("activity_more_native","layout",mActivity.getPackageName()), null);

        mActivity.addContentView(nativeMoreView, layoutParams);
        nativeContentView = nativeMoreView.findViewById(mActivity.getResources().getIdentifier("app_layout","id",mActivity.getPackageName()));
        
        nativeAdParams = new NativeAdParams.Builder(mNativeId).build();
        
        loadNativeGg(mNativeId);
        nativeMoreView.setVisibility(View.GONE);
        // A clickable overlay consumes touches, so taps don't reach the views underneath while it
        // is visible.
        nativeMoreView.setClickable(true);
        Log.d("MARSDK", "Vivo init Native more");
    }

    /**
     * Function of load Native Advertisment.
     * 
     * @param nativeId Native ad id.
     */
    public void loadNativeGg(final String nativeId) {

        // Replaces the stored id before the emptiness check. An empty id stops here without a
        // request.
        mNativeId = nativeId;
        if (TextUtils.isEmpty(mNativeId)) {
            return;
        }

        // When the overlay was never created, initNative runs first with the SDK context, which
        // also builds the nativeAdParams used by the load below.
        if (null == nativeMoreView) {
            this.initNative(MARSDK.getInstance().getContext(), mNativeId);
        }

        // The ad object is built and loaded on the main thread, and the result arrives through
        // mNativeAdListener. Each call replaces vivoNativeAd.
        MARSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                vivoNativeAd = new VivoNativeAd(mActivity, nativeAdParams, mNativeAdListener);
                vivoNativeAd.loadAd();
            }
        });
    }

    /**
     * Show Native Advert.
     */
    public void showNativeAd() {
        
        // mAQuery stays null until initNative passes its checks, so this also blocks showing
        // before setup. The check is on nativeResponse, not loadIsReady, so an earlier ad can be
        // shown again after a failed reload; callers use getNativeFlag to tell the difference.
        if(null == nativeResponse || null == mActivity || null == mAQuery){
          return;
        }
        com.torlavio.sdk.log.Log.d("MARSDK_NATIVE","============ showAD:" + nativeResponse.getMaterialMode() +" "+ nativeResponse.getDesc());

        if (!TextUtils.isEmpty(nativeResponse.getIconUrl())) {
            Glide.with(mActivity).load(nativeResponse.getIconUrl()).into((ImageView)mActivity.findViewById(mActivity.getResources().getIdentifier("app_icon_view","id",mActivity.getPackageName())));
        }
        if((nativeResponse.getImgUrl() != null) && (nativeResponse.getImgUrl().size() > 0)&& (!TextUtils.isEmpty(nativeResponse.getImgUrl().get(0)))) {
            // The main image, when present, is requested into the same ImageView after the icon,
            // so it replaces the icon.
            Glide.with(mActivity).load(nativeResponse.getImgUrl().get(0)).into((ImageView)mActivity.findViewById(mActivity.getResources().getIdentifier("app_icon_view","id",mActivity.getPackageName())));
        }
        
        if(nativeResponse.getTitle() != null) {
            mAQuery.id(mActivity.getResources().getIdentifier("app_title_view","id",mActivity.getPackageName())).text(nativeResponse.getTitle());
        }
        
        if(nativeResponse.getDesc() != null){
            mAQuery.id(mActivity.getResources().getIdentifier("app_desc_view","id",mActivity.getPackageName())).text(nativeResponse.getDesc());
        }

        install_btn = mActivity.findViewById(mActivity.getResources().getIdentifier("install_btn","id",mActivity.getPackageName()));
        
        // Closing hides the overlay, marks no ad as ready and at once requests a replacement with
        // the stored id.
        mAQuery.id(mActivity.getResources().getIdentifier("native_close","id",mActivity.getPackageName())).clicked(new View.OnClickListener() {
            public void onClick(View view) {
                com.torlavio.sdk.log.Log.d("MARSDK_NATIVE", "onClick ================= native_close");
                hideNativeAd();
                loadIsReady = false;
                loadNativeGg(mNativeId);
            }
        });
        
        // Registers the container and the install button with this response before the overlay is
        // made visible.
        nativeResponse.registerView(nativeContentView, null, install_btn);
        
        nativeMoreView.setVisibility(View.VISIBLE);
    }

    /**
     * Hide Native Advert.
     */
    public void hideNativeAd() {
        
        // Reports code 101 with "0" through MARSDK.onResult on every call, including those from
        // the close button and those made before the overlay exists.
        MARSDK.getInstance().onResult(101, "0");
        if (null != nativeMoreView) {
            nativeMoreView.setVisibility(View.GONE);
        }
    }
    
    /**
     * Reflects only the result of the last load, not whether the overlay is showing.
     */
    public boolean getNativeFlag() {
    	Log.d("MARSDK_NATIVE", "getNativeFlag ================= " + loadIsReady);
        return loadIsReady;
    }

}
