/*
 * Strings live in one private preferences file named fastwater. An absent key reads as null, and
 * apply writes to disk in the background while later reads already see the value.
 */
package com.ixnelix.lzcode.fastwater.util;

import android.content.Context;

public class PreferencesUtils {

	public static String getString(Context context, String key) {
		return context.getSharedPreferences("fastwater", Context.MODE_PRIVATE).getString(key, null);
	}

	public static void putString(Context context, String key, String value) {
		context.getSharedPreferences("fastwater", Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}
}
