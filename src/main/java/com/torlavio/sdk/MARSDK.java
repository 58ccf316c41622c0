package com.torlavio.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.torlavio.sdk.gg.IAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The framework's entry point for plug-ins: holds the game's activity and listener, and passes the
 * activity's lifecycle on to the callbacks that plug-ins set.
 */
public class MARSDK
{
	private static MARSDK instance;

	private Activity context;
	private IAdListener listener;
	private final List<ActivityCallbackAdapter> activityCallbacks = new ArrayList<ActivityCallbackAdapter>();

	/**
	 * Made on the first call; every later call returns the same instance.
	 */
	public static MARSDK getInstance()
	{
		if (instance == null)
		{
			instance = new MARSDK();
		}
		return instance;
	}

	/**
	 * Called by the game at its start with its activity and the listener for ad results.
	 */
	public void init(Activity activity, IAdListener listener)
	{
		this.context = activity;
		this.listener = listener;
	}

	/**
	 * Null until init has been given an activity.
	 */
	public Application getApplication()
	{
		return context == null ? null : context.getApplication();
	}

	public Activity getContext()
	{
		return context;
	}

	/**
	 * Callbacks are only ever added, and each one runs on every resume and pause in the order
	 * added. Adding the same callback twice calls it twice.
	 */
	public void setActivityCallback(ActivityCallbackAdapter callback)
	{
		activityCallbacks.add(callback);
	}

	public void onResume()
	{
		for (ActivityCallbackAdapter callback : activityCallbacks)
		{
			callback.onResume();
		}
	}

	public void onPause()
	{
		for (ActivityCallbackAdapter callback : activityCallbacks)
		{
			callback.onPause();
		}
	}

	/**
	 * A runnable posted here runs later, never inline, even when the caller is already on the main
	 * thread.
	 */
	public void runOnMainThread(Runnable runnable)
	{
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	/**
	 * Dropped when no listener has been set, as before init.
	 */
	public void onResult(int code, String msg)
	{
		if (listener != null)
		{
			listener.onResult(code, msg);
		}
	}
}
