/*
 * Starts cls from activity with the given extras, and the result comes back to that activity under
 * requestCode.
 */
package com.ixnelix.lzcode.fastwater.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class JumperUtils {

	public static void JumpToForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
		Intent intent = new Intent(activity, cls);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, requestCode);
	}
}
