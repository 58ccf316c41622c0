package com.torlavio.sdk.gg.control;

/**
 * Ad settings that the game controls.
 */
public class MggControl
{
	private static MggControl instance;

	/** Banner refresh interval in seconds; 0 leaves each banner on its own default. */
	private int bannerUpdate = 0;

	public static MggControl getInstance()
	{
		if (instance == null)
		{
			instance = new MggControl();
		}
		return instance;
	}

	public int getBannerUpdate()
	{
		return bannerUpdate;
	}

	/**
	 * The singleton outlives a test, so tests set this back to 0 before each one.
	 */
	public void setBannerUpdate(int seconds)
	{
		bannerUpdate = seconds;
	}
}
