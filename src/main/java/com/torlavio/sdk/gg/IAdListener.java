package com.torlavio.sdk.gg;

/**
 * The game's listener for ad results: 100 with "1" or "0" after a reward video, 101 with "0" when
 * an interstitial closes.
 */
public interface IAdListener
{
	/**
	 * Reached only through MARSDK.onResult, which skips it when init got no listener.
	 */
	void onResult(int code, String msg);
}
