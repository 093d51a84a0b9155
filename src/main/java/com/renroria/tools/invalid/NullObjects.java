/*
 * Null and empty checks that also log: each method returns true for a missing value and, only
 * then, writes a message through Logger.i2, which ignores the debug switch and tags the line with
 * the code that called the check.
 */
package com.renroria.tools.invalid;

import com.renroria.tools.log.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 判断对象是否为空
 * */
public class NullObjects {
	
	public static <T> boolean weakReferenceNull(WeakReference<T> weakReference){
		boolean b = weakReference == null || weakReference.get() == null;
		if(b)Logger.i2("weakReference == null || weakReference.get() == null");
		return b;
	}
	
	public static boolean listNullOrEmpty(List list){
		boolean b = list == null || list.isEmpty();
		if(b)Logger.i2("list == null || list.isEmpty()");
		return b;
	}
	
	public static boolean stringNull(String s){
		boolean b = s == null || "".equals(s);
		if(b)Logger.i2("s == null or s is \"\"");
		return b;
	}

	public static boolean objNull(Object obj) {
		boolean b = obj == null;
		if(b)Logger.i2("obj == null");
		return b;
	}

}
