/*
 * Shows a native banner ad in an overlay added over the activity's content and refreshes it on a
 * timer. initNative inflates the layout by resource name, adds it hidden, builds the request
 * parameters, requests a first ad and starts the timer. When a load succeeds, the listener keeps
 * the first response and calls showNativeAd. showNativeAd fills the views only after
 * setCanShowBanner has been called, and stops doing so once hideNativeAd clears that flag. Each
 * timer tick requests a new ad unless failed loads have piled up or the user has just closed the
 * banner.
 */
package com.torlavio.sdk.gg.vivo.nv;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.control.MggControl;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Native banner ad for the Vivo platform.
 */
public class NativeBanner {

	private Activity mActivity;
	
	private static NativeBanner instance;

	private String mNativeId;
	
	private NativeAdParams nativeAdParams;
	private VivoNativeAd vivoNativeAd;
	private NativeAdListener mNativeAdListener;
	private NativeResponse nativeResponse;

	private View nativeBannerView;
    private VivoNativeAdContainer nativeContentView;

	/**
	 * Counts failed loads since the last loaded callback. A loaded callback sets it to 1, and the
	 * timer stops requesting once it passes 5. It is volatile because the Timer's own thread reads
	 * it.
	 */
	private volatile int limit_cnt = 0;
	/**
	 * Set when the user taps close. While it is set, the timer skips loads until closeBannerCnt
	 * runs out.
	 */
	private volatile boolean isCloseBanner = false;
	private int closeBannerCnt = 0;
	
	private AQuery mAQuery;

	/**
	 * Becomes true only once initNative passes its argument check and finishes setup.
	 */
	private boolean isInit = false;
	/**
	 * Gate for showNativeAd: loads still happen while this is false, but their results aren't
	 * drawn.
	 */
	private boolean isCanShow  = false;

	private Timer timer;

	/**
	 * Function of get the NativeBanner instance
	 * 
	 * @Return NativeBanner instance
	 */
	public static NativeBanner getInstance() {
		// Created on the first call; later calls get the same object.
		if (instance == null) {
			instance = new NativeBanner();
		}
		return instance;
	}

	/**
	 * Creates the NativeBanner and its ad load listener.
	 */
	public NativeBanner(){
		this.mNativeAdListener = new NativeAdListener() {
			@Override
			public void onADLoaded(List<NativeResponse> list) {
				Log.e("MARSDK", "Vivo load AD onADLoaded");
				// Only the first response is kept. An empty list or a null first entry leaves the
				// previous response in place, so the showNativeAd call below redraws the older ad.
				if (!list.isEmpty() && list.size() > 0) {
					if (list.get(0) != null) {
						nativeResponse = list.get(0);
					}
				}
				showNativeAd();
				// Set to 1, not 0, so from here five failures (2 through 6) make limit_cnt exceed
				// 5 and stop the timer's reloads.
				limit_cnt = 1;
			}

			@Override
			public void onNoAD(AdError adError) {
				limit_cnt++;
				Log.e("MARSDK", "Vivo load AD error code：" + adError.getErrorCode() + " msg：" + adError.getErrorMsg());
			}

			@Override
			public void onClick(NativeResponse nativeResponse) {
				Log.e("MARSDK", "Vivo load AD onClick");
			}
		};
	}

	/** 
	 * Initialization of the Native Interface for Vivo platform 
	 * 
	 * @param activity Current activity.
	 * @param nativeId Native ad id.
	 */
	public void initNative(Activity activity, String nativeId) {
		// Without an activity or id nothing is set up, isInit stays false and no timer starts.
		if (activity == null || TextUtils.isEmpty(nativeId)) {
			return;
		}
		mActivity = activity;
		mNativeId = nativeId;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Layout and view ids are looked up by name at runtime, so the host app's resources must
        // contain activity_native_banner and every id used here and in showNativeAd.
        nativeBannerView = inflater.inflate(mActivity.getResources().getIdentifier("activity_native_banner","layout",mActivity.getPackageName()), null);
        mActivity.addContentView(nativeBannerView, layoutParams);
		nativeContentView = nativeBannerView.findViewById(mActivity.getResources().getIdentifier("app_layout_banner","id",mActivity.getPackageName()));
		mAQuery = new AQuery(mActivity);

		nativeAdParams = new NativeAdParams.Builder(mNativeId).build();
		loadNativeBanner(mNativeId);
		nativeBannerView.setVisibility(View.GONE);
		Log.d("MARSDK", "initNative ================= banner");
		// Each call to initNative starts the timer afresh; TimerTaskSave cancels the one before.
		TimerTaskSave();
		isInit = true;
	}

	/** 
	 * Call loadAd.
	 * 
	 * @param  nativeId Native ad id.
	 */
	public void loadNativeBanner(final String nativeId){
        // When the view was never created, this falls back to initNative with the SDK context,
        // which also sets the nativeAdParams used below.
        if (null == nativeBannerView) {
            this.initNative(MARSDK.getInstance().getContext(), nativeId);
        }

		// The ad object is created and loaded on the main thread, although timer ticks call this
		// method from the Timer's thread. Each call replaces vivoNativeAd.
		MARSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
            	vivoNativeAd = new VivoNativeAd(mActivity, nativeAdParams, mNativeAdListener);
				vivoNativeAd.loadAd();
            }
        });
	}

	/**
	 * Show data on View.
	 */
	public void showNativeAd(){
		// An ad loaded while showing is off stays in nativeResponse but isn't drawn. It is drawn
		// only on a later loaded callback after setCanShowBanner.
		if (!isCanShow) {
			return;
		}
		if (null != nativeResponse) {
			nativeBannerView.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(nativeResponse.getIconUrl())) {
				Glide.with(mActivity).load(nativeResponse.getIconUrl()).into((ImageView)mActivity.findViewById(mActivity.getResources().getIdentifier("app_icon_view_banner","id",mActivity.getPackageName())));
			}
			if((nativeResponse.getImgUrl() != null) && (nativeResponse.getImgUrl().size() > 0)&& (!TextUtils.isEmpty(nativeResponse.getImgUrl().get(0)))) {
				// The main image, when present, is requested into the same ImageView as the icon
				// and after it, so Glide shows the image instead of the icon.
				Glide.with(mActivity).load(nativeResponse.getImgUrl().get(0)).into((ImageView)mActivity.findViewById(mActivity.getResources().getIdentifier("app_icon_view_banner","id",mActivity.getPackageName())));
			}

			if(nativeResponse.getTitle() != null) {
				mAQuery.id(mActivity.getResources().getIdentifier("app_title_view_banner","id",mActivity.getPackageName())).text(nativeResponse.getTitle());
			}

			if(nativeResponse.getDesc() != null){
				mAQuery.id(mActivity.getResources().getIdentifier("app_desc_view_banner","id",mActivity.getPackageName())).text(nativeResponse.getDesc());
			}

			Button installBt = mActivity.findViewById(mActivity.getResources().getIdentifier("install_btn_banner","id",mActivity.getPackageName()));
			installBt.setText("游戏下载");

			// The close listener is attached again on every show. Closing only hides the view and
			// pauses the timer's reloads; it leaves isCanShow untouched.
			mAQuery.id(mActivity.getResources().getIdentifier("native_banner_close","id",mActivity.getPackageName())).clicked(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Log.d("MARSDK", "onClick ================= native_close");
					hideNativeBannerClose();
				}
			});
			// Registers the container and the install button with the response for this ad.
			nativeResponse.registerView(nativeContentView, null, installBt);
		}
	}

	/**
	 * Hides the banner after the user closed it.
	 */
	public void hideNativeBannerClose(){
		if (null != nativeBannerView) {
			isCloseBanner = true;
			nativeBannerView.setVisibility(View.GONE);
		}
	}

	public void hideNativeAd(){
		if (null != nativeBannerView) {
			// With isCanShow false, later loads still run but aren't drawn until setCanShowBanner
			// is called again.
			isCanShow = false;
			nativeBannerView.setVisibility(View.GONE);
		}
	}


	/**
	 * Periodically reloads the banner, pausing for a few rounds after the user closed it.
	 */
	public void TimerTaskSave() {
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		TimerTask timerTask = new TimerTask() {
			public void run() {
				{
					Log.d("MARSDK", "TimerTaskSave ================= limit_cnt : " + limit_cnt);
					// Once limit_cnt passes 5, every tick returns here without loading, so only a
					// load started elsewhere can succeed and reset it to 1.
					if (limit_cnt > 5) {
						return;
					}
				}
				
				// After a close, three ticks pass without a load. closeBannerCnt goes to 1, then
				// 2, then 3; 3 exceeds 2, so the count resets and isCloseBanner clears. The fourth
				// tick loads again.
				if(isCloseBanner){
					closeBannerCnt++;
					if(closeBannerCnt > 2){
						closeBannerCnt = 0;					
						isCloseBanner = false;
					}
				}else{
					loadNativeBanner(mNativeId);
				}	
			}
		};
		long delay = 20000L;
		long intevalPeriod = 30000;
			// getBannerUpdate is taken as seconds, so a value of 45 gives a 45000 ms period. Zero
			// or less keeps 30000 ms. The first tick comes 20000 ms after scheduling.
			if(MggControl.getInstance().getBannerUpdate() > 0)
			intevalPeriod = MggControl.getInstance().getBannerUpdate() * 1000;
		timer.scheduleAtFixedRate(timerTask, delay, intevalPeriod);
	}

	public void setCanShowBanner(){
		isCanShow = true;
	}

	public boolean getBannerInit(){
		return isInit;
	}
}
