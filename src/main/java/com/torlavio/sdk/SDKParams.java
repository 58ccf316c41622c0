package com.torlavio.sdk;

import java.util.Map;

/**
 * The game's settings for a plug-in, key to value.
 */
public class SDKParams
{
	private final Map<String, String> params;

	public SDKParams(Map<String, String> params)
	{
		this.params = params;
	}

	public boolean contains(String key)
	{
		return params.containsKey(key);
	}

	/**
	 * Null for a key that is not there.
	 */
	public String getString(String key)
	{
		return params.get(key);
	}

	/**
	 * A missing key, or any value other than "true" in any case, gives false.
	 */
	public boolean getBoolean(String key)
	{
		return Boolean.parseBoolean(params.get(key));
	}
}
