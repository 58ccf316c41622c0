/*
 * Wraps the vivo unified ad SDK in one lazily created singleton that the host game drives for
 * splash, banner, interstitial, reward video, interstitial video, native and float-icon ads.
 * initSDK must run first: it reads the position IDs from SDKParams and initializes VivoAdManager,
 * and then initAdForActivity preloads the interstitial, reward video and interstitial video. Each
 * full-screen ad kind keeps a ready flag and a loading flag. Its get...Flag method returns the
 * ready flag and starts a fetch when neither flag is set, and its show method clears the ready
 * flag before showing. Close callbacks start the next load and report to MARSDK.onResult: code 100
 * with "1" or "0" for the reward video, and code 101 with "0" for both interstitial kinds. Native
 * ads are handed to NativeMore and NativeBanner.
 */
package com.torlavio.sdk.gg.vivo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.torlavio.sdk.ActivityCallbackAdapter;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.SDKParams;
import com.torlavio.sdk.gg.IAdListener;
import com.torlavio.sdk.gg.control.MggControl;
import com.torlavio.sdk.gg.vivo.nv.NativeBanner;
import com.torlavio.sdk.gg.vivo.nv.NativeMore;
import com.torlavio.sdk.utils.MARGgUtils;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloaticonAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloaticonListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class VivoAdSDK
{
	public static final String TAG = "MARSDK";
	/**
	 * Created on the first getInstance call and then reused for the life of the process, so all ad
	 * state below is shared by every caller.
	 */
	public static VivoAdSDK instance = null;

	private String appID;
	private String splashOrientation;
	/**
	 * The splash values are only stored here; they are exposed through the getters at the end of
	 * the class for SplashAdActivity, which showSplashAd launches.
	 */
	private boolean splashAuto;
	private String splashPosID;
	private String splashTitle;
	private String splashDesc;
	private String bannerPosID;
	private String interstitialPosId;
	private String videoPosId;
	private String nativeCodeID;
	/**
	 * The interstitial video, native and float-icon IDs are optional keys and fall back to the
	 * empty string; fetchInterVideo and fetchFloatIconAd return early on an empty ID, which leaves
	 * those ad kinds switched off.
	 */
	private String interVideoCodeID;
	private String floatIconCodeID;

	private IAdListener allListener;
	private UnifiedVivoInterstitialAd mVivoInterstitialAd;
	private UnifiedVivoRewardVideoAd mVivoVideoAd;
	private UnifiedVivoBannerAd mVivoBanner;
	private ViewGroup bannerAdContainer;
	private UnifiedVivoInterstitialAd interVideoAd;
	private UnifiedVivoFloaticonAd unifiedVivoFloaticonAd;

	/**
	 * Paired flags per ad kind: the loading flag is set just before loadAd is posted and is
	 * cleared by onAdReady or onAdFailed; the ready flag is set by onAdReady and cleared when the
	 * ad is shown or refetched.
	 */
	private boolean isLoadPop = false;
	private boolean isLoadingPop = false;
	private boolean isLoadVideo = false;
	private boolean isLoadingVideo = false;
	/**
	 * Set by the reward video's MediaListener on completion (or cleared on error) and read once
	 * when the video closes, after which callBackPlayVideo resets it.
	 */
	private boolean isReward = false;
	private boolean isReadyInterVideo = false;
	private boolean isLoadingInterVideo = false;

	private AdParams.Builder interVideoAdParamsBuilder;
	private boolean isReadyFloationAd = false;
	private boolean isLoadingFloationAd = false;
	private AdParams.Builder floatIconAdParamsBuilder;

	private VivoAdSDK()
	{
	}

	public static VivoAdSDK getInstance()
	{
		if (instance == null)
		{
			instance = new VivoAdSDK();
		}
		return instance;
	}

	/**
	 * The first nine keys are read unconditionally, while the last three are guarded with contains
	 * so that an absent key becomes an empty ID instead of being passed to getString.
	 */
	public void parseSDKParams(SDKParams sdkParams)
	{
		appID = sdkParams.getString("VIVO_AD_APP_ID");
		splashOrientation = sdkParams.getString("VIVO_AD_SPLASH_ORIENTATION");
		splashAuto = sdkParams.getBoolean("VIVO_AD_SPLASH_AUTO");
		splashPosID = sdkParams.getString("VIVO_AD_SPLASH_POS_ID");
		splashTitle = sdkParams.getString("VIVO_AD_SPLASH_TITLE");
		splashDesc = sdkParams.getString("VIVO_AD_SPLASH_DESC");
		bannerPosID = sdkParams.getString("VIVO_AD_BANNER_POS_ID");
		interstitialPosId = sdkParams.getString("VIVO_AD_INTER_POS_ID");
		videoPosId = sdkParams.getString("VIVO_AD_VIDEO_POS_ID");
		interVideoCodeID = sdkParams.contains("VIVO_AD_INTER_VIDEO_POS_ID") ? sdkParams.getString("VIVO_AD_INTER_VIDEO_POS_ID") : "";
		Log.e(TAG, "interVideoCodeID " + interVideoCodeID);
		nativeCodeID = sdkParams.contains("VIVO_AD_NATIVE_POS_ID") ? sdkParams.getString("VIVO_AD_NATIVE_POS_ID") : "";
		floatIconCodeID = sdkParams.contains("VIVO_AD_FLOATION_POS_ID") ? sdkParams.getString("VIVO_AD_FLOATION_POS_ID") : "";
	}

	public void initSDK(SDKParams sdkParams)
	{
		// Parsing must come before VivoAdManager.init, because init needs appID.
		parseSDKParams(sdkParams);
		// init sdk
		VivoAdManager.getInstance().init(MARSDK.getInstance().getApplication(), appID);
		Log.e(TAG, "vivo ads init ========================");
		// Re-applies immersive full-screen mode on every resume, since returning from an ad or
		// another activity can bring the system bars back.
		MARSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
			@Override
			public void onPause() {
				super.onPause();
			}
			@Override
			public void onResume() {
				super.onResume();
				hideStatusLan(MARSDK.getInstance().getContext());
			}
		});
	}

	public void initAdForActivity()
	{
		// hideStatusLan checks for null itself; the fetches below are guarded because they build
		// ads against this context.
		hideStatusLan(MARSDK.getInstance().getContext());
		//load inter Ad
		if (MARSDK.getInstance().getContext() != null) {

			fetchInters(MARSDK.getInstance().getContext());
			// Vod Ad
			fetchVideo(MARSDK.getInstance().getContext());

			//Load Inter video
			fetchInterVideo();
		}
	}

	/*
	   Splash Ad
	 */
	public void showSplashAd(Activity activity)
	{
		// A splash is launched only when a position ID is configured; a null activity gives the
		// same log message.
		if (!TextUtils.isEmpty(splashPosID) && activity != null)
		{
			Intent intent = new Intent(activity, SplashAdActivity.class);
			activity.startActivity(intent);
		}
		else
		{
			Log.e(TAG, "showSplashAd failed. splashPosID is empty");
		}
	}

	/* Banner Ad
	 * showPos = 1 => 顶针展示
	 * otherwise  => 底部展示
	 */
	public void showBanner(Activity activity,int showPos)
	{
        // Builds a new vertical LinearLayout overlay inside the activity's content FrameLayout and
        // hands it to the container overload below. In landscape the overlay is half the screen
        // width (a 2400 px wide screen gives 1200 px), and in portrait it is full width.
        final View decorView = activity.getWindow().getDecorView();
        FrameLayout container = decorView.findViewById(android.R.id.content);
		LinearLayout childContainer = new LinearLayout(activity);
		childContainer.setOrientation(LinearLayout.VERTICAL);
        childContainer.setGravity(Gravity.FILL_HORIZONTAL);
        LinearLayout.LayoutParams params;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params = new LinearLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels/2, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        // addView turns the LinearLayout params into FrameLayout.LayoutParams, because FrameLayout
        // rejects any other params type, so the cast below is only valid after this call.
        container.addView(childContainer, params);
        if (showPos == 1) {
        	((FrameLayout.LayoutParams) childContainer.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        } else {
        	((FrameLayout.LayoutParams) childContainer.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		}
		// Needed so the gravity written straight into the existing params object takes effect.
		childContainer.requestLayout();
		this.showBanner(activity, childContainer);
	}

	/**
	 * At most one banner is held at a time: the previous ad is destroyed and the previous
	 * container is passed to MARGgUtils.destroySelf before the new container is adopted. The
	 * refresh interval comes from MggControl.getBannerUpdate.
	 */
	public void showBanner(final Activity activity, ViewGroup adContainer)
	{
		if (mVivoBanner != null)
		{
			mVivoBanner.destroy();
			mVivoBanner = null;
		}
		if (bannerAdContainer != null)
		{
			MARGgUtils.destroySelf(bannerAdContainer);
			bannerAdContainer = null;
		}
		bannerAdContainer = adContainer;
		bannerAdContainer.setVisibility(View.VISIBLE);

		AdParams.Builder builder = new AdParams.Builder(bannerPosID).setRefreshIntervalSeconds(MggControl.getInstance().getBannerUpdate());
		mVivoBanner = new UnifiedVivoBannerAd(activity, builder.build(), new UnifiedVivoBannerAdListener() {
			@Override
			public void onAdShow()
			{
				Log.d(TAG, "广告展示成功");
			}

			@Override
			public void onAdFailed(@NonNull VivoAdError vivoAdError)
			{
				Log.e(TAG, "广告加载失败："+vivoAdError.toString());
			}

			@Override
			public void onAdReady(@NonNull View view)
			{
				// On each ready (including refreshes), the container's old child is replaced with
				// the new ad view.
				if(view != null && bannerAdContainer != null)
				{
					bannerAdContainer.removeAllViews();
					bannerAdContainer.addView(view);
				}
			}

			@Override
			public void onAdClick()
			{
				Log.d(TAG, "广告被点击");
			}

			@Override
			public void onAdClose()
			{
				Log.d(TAG, "广告关闭");
			}
		});
		mVivoBanner.loadAd();
	}

	/*
	   hide banner.
	 */
	public void hideBanner(Activity activity)
	{
		Log.e(TAG, "VivoAdSDK showBannerGg  2 ");
		// Only hides the container; the banner ad object stays alive until the next showBanner
		// destroys it.
		try
		{
			if (null != bannerAdContainer)
			{
				bannerAdContainer.setVisibility(View.GONE);
			}
		}
		catch (Exception e)
		{
			Log.d(TAG, "hideBanner exception" + e.getMessage());
			e.printStackTrace();
		}
	}

	/*
		show intersititial ad
	 */
	public void showInters()
	{
		Log.d(TAG, "begin showPopupAd....");
		// The ready flag is cleared before showing, so a repeated call cannot show the same ad
		// twice; the next load starts in onAdClose.
		if (mVivoInterstitialAd != null && isLoadPop)
		{
			isLoadPop = false;
			mVivoInterstitialAd.showAd();
		}
	}

	/*
		get intersitial ad flag
	 */

	public boolean getIntersFlag(final Activity activity)
	{
		// Asking for the flag doubles as a trigger: when nothing is ready or loading a new load
		// starts, but this call still returns false because loading is asynchronous.
		if(!isLoadPop && !isLoadingPop){
			fetchInters(activity);
		}
		return isLoadPop;
	}

	/*
		load inter ad
	 */
	public void fetchInters(final Activity activity)
	{
		// The previous ad reference is dropped without being destroyed. The new ad captures this
		// activity, and that activity is reused for every reload started from onAdClose.
		if (mVivoInterstitialAd != null)
		{
			mVivoInterstitialAd = null;
		}
		isLoadPop = false;
		AdParams.Builder builder = new AdParams.Builder(interstitialPosId);
		mVivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, new UnifiedVivoInterstitialAdListener() {
			@Override
			public void onAdReady()
			{
				Log.d(TAG, "onAdReady");
				isLoadingPop = false;
				isLoadPop = true;
			}

			@Override
			public void onAdFailed(VivoAdError vivoAdError)
			{
				// Clearing only the loading flag lets the next getIntersFlag call start a fresh
				// attempt.
				isLoadingPop = false;
				if(vivoAdError == null)
				{
					Log.e(TAG, "广告加载失败，"+" reason null");
					return;
				}
				Log.d(TAG, "广告加载失败："+vivoAdError.toString());
			}

			@Override
			public void onAdClick()
			{
				Log.d(TAG, "广告被点击");
			}

			@Override
			public void onAdShow()
			{
				Log.d(TAG, "广告展示成功");
			}

			@Override
			public void onAdClose()
			{
				Log.d(TAG, "广告关闭");
				// Reloads before reporting, so the next interstitial is already requested when the
				// game receives the 101 result; immersive mode is then restored after the
				// full-screen ad.
				fetchInters(activity);
				MARSDK.getInstance().onResult(101, "0");
				hideStatusLan(MARSDK.getInstance().getContext());
			}
		}, builder.build());
		isLoadingPop = true;
		MARSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				mVivoInterstitialAd.loadAd();
			}
		});
	}

	/*
		show Video ad
	 */
	public void showVideoAd(Activity activity)
	{
		Log.d(TAG, "begin showRewardVideoAd....");
		// As with interstitials, the ready flag is cleared before showing so the same video is
		// never shown twice.
		if (mVivoVideoAd != null && isLoadVideo)
		{
			isLoadVideo = false;
			mVivoVideoAd.showAd(activity);
		}
	}

	/*
		get video's flag
	 */
	public boolean getVideoFlag(final Activity activity)
	{
		Log.d(TAG, "getVideoFlag ================= " + isLoadVideo);
		// As with interstitials, a false result also starts a reload unless one is loading; a
		// later call returns true once onAdReady has fired.
		if(!isLoadVideo && !isLoadingVideo){
			fetchVideo(activity);
		}
		return isLoadVideo;
	}

	/*
		load video
	 */
	public void fetchVideo(final Activity activity)
	{
		// Any exception while building or configuring the video ad is printed and swallowed, so
		// callers get no error result.
		try
		{
			Log.d(TAG, "begin loadRewardVideoAd....");
			if (mVivoVideoAd != null)
			{
				mVivoVideoAd = null;
			}
			isLoadVideo = false;
			AdParams.Builder builder = new AdParams.Builder(videoPosId);
			mVivoVideoAd = new UnifiedVivoRewardVideoAd(activity, builder.build(), new UnifiedVivoRewardVideoAdListener() {
				@Override
				public void onAdReady()
				{
					Log.d(TAG, "视频加载完成");
					isLoadingVideo = false;
					isLoadVideo = true;
				}

				@Override
				public void onAdFailed(VivoAdError vivoAdError)
				{
					isLoadingVideo = false;
					Log.e(TAG, "video ad load failed："+vivoAdError.toString());
				}

				@Override
				public void onAdClick()
				{
				}

				@Override
				public void onAdShow()
				{

				}

				@Override
				public void onAdClose()
				{
					// new Handler() uses the Looper of the thread running onAdClose; the reload
					// waits 1000 ms, but the result is reported right away using whatever isReward
					// holds at close.
					new Handler().postDelayed(new Runnable() {
						public void run() {
							fetchVideo(activity);
						}
					}, 1000);
					callBackPlayVideo(isReward);
				}
			});

			mVivoVideoAd.setMediaListener(new MediaListener() {
				@Override
				public void onVideoStart()
				{

				}

				@Override
				public void onVideoPause()
				{

				}

				@Override
				public void onVideoPlay()
				{

				}

				@Override
				public void onVideoError(VivoAdError vivoAdError)
				{
					// The reward depends only on playback: completion sets it, an error clears it,
					// and closing early leaves it false, which reports "0".
					isReward = false;
					Log.e(TAG, "视频播放错误："+vivoAdError.toString());
				}

				@Override
				public void onVideoCompletion()
				{
					Log.d(TAG, "视频播放完成，奖励发放成功");
					isReward = true;
				}
			});

			//load video
			isLoadingVideo = true;
			MARSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					mVivoVideoAd.loadAd();
				}
			});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/*
		reports the result after playing video
	{
		"code":100
		"result":"0?1"
	 }
	 */
	public void callBackPlayVideo(boolean resultCode){
		Log.d(TAG, "showVideoFlag ================= ");
		isLoadVideo = false;
		isReward = false;
		MARSDK.getInstance().onResult(100, resultCode ? "1" : "0");
	}

	/**
	 * The big-native API only logs: its flag is always false, so callers never reach
	 * showBigNative.
	 */
	public boolean getBigNativeFlag(final Activity activity)
	{
		Log.d(TAG, "getBigNativeFlag ================= ");
		return false;
	}

	public void showBigNative()
	{
		Log.d(TAG, "showBigNative ================= ");
	}

	public void hideBigNative()
	{
		Log.d(TAG, "hideBigNative ================= ");
	}

	public void checkBigNative()
	{
		Log.d(TAG, "checkBigNative ================= ");
	}

	public boolean getNativeIntersFlag(final Activity activity)
	{
		Log.d(TAG, "getNativeIntersFlag ================= ");
		// NativeMore owns the native interstitial state; every call that finds no ready ad posts a
		// new loadNativeGg on the main thread and returns false.
		if(NativeMore.getInstance().getNativeFlag())
		{
			return  true; 
		}
		else
		{
			MARSDK.getInstance().runOnMainThread(new Runnable(){
				@Override
				public void run() {
					NativeMore.getInstance().loadNativeGg(nativeCodeID);
			}});
			return false;
		}
	}

	public void showNativeInters()
	{
		Log.d(TAG, "showNative ================= ");
		NativeMore.getInstance().showNativeAd();
	}

	public void showNativeBanner(final Activity activity)
	{
		Log.d(TAG, "showNativeBanner ================= ");
		// The native banner is initialized once with nativeCodeID; later calls only mark it as
		// allowed to show.
		if(!NativeBanner.getInstance().getBannerInit())
		{
			NativeBanner.getInstance().initNative(activity,nativeCodeID);
		}
		NativeBanner.getInstance().setCanShowBanner();
	}

	public void hideNativeBanner()
	{
		Log.d(TAG, "hideNativeBanner ================= ");
		NativeBanner.getInstance().hideNativeAd();
	}

	/**
	 * A single listener held as a field and passed to every interstitial video that
	 * fetchInterVideo creates. On close it schedules a reload after 1000 ms and reports the same
	 * 101 result as the plain interstitial.
	 */
	UnifiedVivoInterstitialAdListener unifiedVivoInterstitialAdListener = new UnifiedVivoInterstitialAdListener() {
		@Override
		public void onAdReady() {
			Log.d(TAG, "vivo load inter video ready");
			isReadyInterVideo = true;
			isLoadingInterVideo = false;
		}

		@Override
		public void onAdFailed(VivoAdError vivoAdError) {
			isReadyInterVideo = false;
			isLoadingInterVideo = false;
			Log.e(TAG, "vivo load inter video fail code：" + vivoAdError.getCode() + " msg：" + vivoAdError.getMsg());
		}

		@Override
		public void onAdClick() {
			Log.d(TAG, "vivo load inter video onAdClick");
		}

		@Override
		public void onAdShow() {
			Log.d(TAG, "vivo load inter video onAdShow");
		}

		@Override
		public void onAdClose() {
			new Handler().postDelayed(new Runnable() {
				public void run() {
					fetchInterVideo();
				}
			}, 1000);
			interVideoCallback();
			Log.d(TAG, "vivo load inter video onAdClose");
		}

	};

	/**
	 * All callbacks are empty; the listener is only attached to the interstitial video through
	 * setMediaListener.
	 */
	MediaListener interVideoMediaListener = new MediaListener() {
		@Override
		public void onVideoStart() {

		}

		@Override
		public void onVideoPause() {

		}

		@Override
		public void onVideoPlay() {

		}

		@Override
		public void onVideoError(VivoAdError vivoAdError) {

		}

		@Override
		public void onVideoCompletion() {

		}
	};

	/**
	 * Returns without setting any flag when there is no context or no configured ID, so
	 * getInterVideoFlag tries again on every call. This kind uses the video variants loadVideoAd
	 * and showVideoAd of the interstitial API.
	 */
	public void fetchInterVideo() {
		if (MARSDK.getInstance().getContext() != null) {
			if (TextUtils.isEmpty(interVideoCodeID)) {
				return;
			}

			try {
				if (interVideoAdParamsBuilder != null) {
					interVideoAdParamsBuilder = null;
				}
				if (interVideoAd != null) {
					interVideoAd = null;
				}
				interVideoAdParamsBuilder = new AdParams.Builder(interVideoCodeID);
				interVideoAd = new UnifiedVivoInterstitialAd(MARSDK.getInstance().getContext(), unifiedVivoInterstitialAdListener,interVideoAdParamsBuilder.build());
				interVideoAd.setMediaListener(interVideoMediaListener);
				isLoadingInterVideo = true;
				MARSDK.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						interVideoAd.loadVideoAd();
					}
				});
			} catch (Exception e) {
				Log.e(TAG, "fetchInterVideo exception " + e.getMessage());
			}
		}
	}

	private void interVideoCallback() {
		MARSDK.getInstance().onResult(101, "0");
	}

	/**
	 * Example: the first call finds both flags false, starts a fetch and returns false; calls
	 * while loading return false without refetching; after onAdReady a call returns true. If the
	 * load fails, both flags are cleared and the next call fetches again.
	 */
	public boolean getInterVideoFlag() {
		if(isReadyInterVideo || isLoadingInterVideo)
		{
			return isReadyInterVideo;
		}
		else
		{
			isReadyInterVideo = false;
			fetchInterVideo();
			return isReadyInterVideo;
		}
	}

	/**
	 * The ready flag is cleared inside the main-thread task, right before showVideoAd.
	 */
	public void showInterVideo() {
		if (MARSDK.getInstance().getContext() != null) {
			if (isReadyInterVideo && interVideoAd != null) {
				MARSDK.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						isReadyInterVideo = false;
						interVideoAd.showVideoAd(MARSDK.getInstance().getContext());
					}
				});
			}
		}
	}

	/*
		for FloatIcon Ad
	*/
	public void fetchFloatIconAd() {
		// Same lifecycle as the interstitial video: an empty ID or a missing context leaves both
		// flags false, and each call recreates the builder and the ad.
		if (MARSDK.getInstance().getContext() != null) {
			if (TextUtils.isEmpty(floatIconCodeID)) {
				return;
			}
			if (floatIconAdParamsBuilder != null) {
				floatIconAdParamsBuilder = null;
			}
			floatIconAdParamsBuilder = new AdParams.Builder(floatIconCodeID);
			if (unifiedVivoFloaticonAd != null) {
				unifiedVivoFloaticonAd = null;
			}

			unifiedVivoFloaticonAd = new UnifiedVivoFloaticonAd(MARSDK.getInstance().getContext(), floatIconAdParamsBuilder.build(),unifiedVivoFloaticonListener);
			isLoadingFloationAd = true;
			MARSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					unifiedVivoFloaticonAd.loadAd();
				}
			});

		}
	}

	/**
	 * Same contract as getInterVideoFlag: a false result with nothing loading starts a fetch, and
	 * the result turns true only after onAdReady.
	 */
	public boolean getFloationAdFlag() {
		if (isReadyFloationAd || isLoadingFloationAd) {
			return isReadyFloationAd;
		} else {
			isReadyFloationAd = false;
			fetchFloatIconAd();
			return isReadyFloationAd;
		}
	}

	/**
	 * x and y go unchanged to the SDK's showAd as the icon position; nothing happens unless an
	 * icon is ready.
	 */
	public void showFloationAd(final int x, final int y) {
		if (MARSDK.getInstance().getContext() != null) {
			if (unifiedVivoFloaticonAd != null && isReadyFloationAd) {
				MARSDK.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						isReadyFloationAd = false;
						unifiedVivoFloaticonAd.showAd(MARSDK.getInstance().getContext(), x, y);
					}
				});
			}
		}
	}

	private UnifiedVivoFloaticonListener unifiedVivoFloaticonListener = new UnifiedVivoFloaticonListener() {
		/**
		 * 广告加载
		 */
		@Override
		public void onAdReady() {
			Log.e(TAG, "load floationAd success");
			isReadyFloationAd = true;
			isLoadingFloationAd = false;
		}

		/**
		 * 展示广告
		 */
		@Override
		public void onAdShow() {

		}

		/**
		 * 点击广告
		 */
		@Override
		public void onAdClick() {

		}

		/**
		 * 关闭广告
		 */
		@Override
		public void onAdClose() {
			// The next icon is requested 200 ms after close; unlike the other ad kinds, closing a
			// float icon reports no result to MARSDK.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					fetchFloatIconAd();
				}
			}, 200);

		}

		/**
		 * 广告请求异常
		 */
		@Override
		public void onAdFailed(@NonNull VivoAdError vivoAdError) {
			// Clearing both flags lets the next getFloationAdFlag call retry the load.
			Log.e(TAG, "load floationAd error code：" + vivoAdError.getCode() + " msg：" + vivoAdError.getMsg());
			isReadyFloationAd = false;
			isLoadingFloationAd = false;
		}

	};

	/**
	 * These getters expose the splash settings read in parseSDKParams.
	 */
	public String getSplashOrientation()
	{
		return splashOrientation;
	}

	public boolean isSplashAuto() {
		return splashAuto;
	}

	public String getAppID() {
		return appID;
	}

	public String getSplashPosID() {
		return splashPosID;
	}

	public String getSplashTitle() {
		return splashTitle;
	}

	public String getSplashDesc() {
		return splashDesc;
	}

	public void setListener(IAdListener listener){
		allListener = listener;
	}

	/**
	 * Sets sticky immersive flags that hide the status and navigation bars while laying content
	 * out full screen. On Android P (API 28) and later, it also lets the window extend into
	 * short-edge display cutouts.
	 */
	public void hideStatusLan(Activity activity) {
		if (activity == null) return;
		final View decorView = activity.getWindow().getDecorView();
		decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			activity.getWindow().getAttributes().layoutInDisplayCutoutMode =
							WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
		}
	}

}
