/*
 * Decodes UTF-8 reply bytes as rawType parameterized by dataType; CommonJson.class with User.class
 * gives CommonJson<User>, so Gson fills data as a User.
 */
package com.ixnelix.lzcode.fastwater.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class JsonUtils {

	// null when the bytes are not such JSON
	public static <T> T getBean(byte[] bytes, Class<?> rawType, Class<?> dataType) {
		try {
			return new Gson().fromJson(new String(bytes, "utf-8"), TypeToken.getParameterized(rawType, dataType).getType());
		} catch (Exception e) {
			return null;
		}
	}
}
