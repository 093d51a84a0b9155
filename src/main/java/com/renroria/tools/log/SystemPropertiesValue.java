package com.renroria.tools.log;

import java.lang.reflect.Method;

/**
 * Reads and writes Android system properties through android.os.SystemProperties, a platform class
 * hidden from the public SDK and so reached by reflection.
 */
public class SystemPropertiesValue {

	private static final String CLASS_NAME = "android.os.SystemProperties";

	public static void setProperty(String key, String value){
		try {
			// A lookup failure is only logged, so the caller is never told the property went
			// unset.
			Method set = Class.forName(CLASS_NAME).getMethod("set", String.class, String.class);
			set.invoke(null, key, value);
		} catch (Exception e) {
			Logger.e(e);
		}
	}

	/**
	 * Returns the property as a Boolean when the default is one, else as a String, or the default
	 * itself when the property is unset or cannot be read.
	 */
	public static Object getProperty(String key, Object def){
		try {
			Method get = Class.forName(CLASS_NAME).getMethod("get", String.class);
			String value = (String) get.invoke(null, key);
			// An empty value counts as unset, so the default comes back instead of "".
			if(value == null || value.isEmpty()) return def;
			// Only "true", in any letter case, parses to true. Any other text becomes false.
			if(def instanceof Boolean) return Boolean.valueOf(value);
			return value;
		} catch (Exception e) {
			return def;
		}
	}
}
