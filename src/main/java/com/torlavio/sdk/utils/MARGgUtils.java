package com.torlavio.sdk.utils;

import android.view.View;
import android.view.ViewGroup;

public class MARGgUtils
{
	/**
	 * Takes the view out of its parent.
	 */
	public static void destroySelf(View view)
	{
		// A null view, or one without a ViewGroup parent, is left as it is.
		if (view != null && view.getParent() instanceof ViewGroup)
		{
			((ViewGroup) view.getParent()).removeView(view);
		}
	}
}
