package com.torlavio.sdk;

/**
 * Lifecycle callback of the game's activity; a plug-in overrides what it needs.
 */
public class ActivityCallbackAdapter
{
	/**
	 * Empty by default, so a plug-in overrides only the events it uses.
	 */
	public void onPause()
	{
	}

	public void onResume()
	{
	}
}
