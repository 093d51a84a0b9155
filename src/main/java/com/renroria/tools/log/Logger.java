/*
 * Wraps android.util.Log so each message carries the current thread name and the class, method,
 * file and line it was logged from, with the tag set to the caller's simple class name. Debug and
 * verbose output is dropped unless the system debug property or the in-process open_log switch is
 * on; info, warning and error always log.
 */
package com.renroria.tools.log;

import android.util.Log;

public class Logger {

	public static final String KEY_SYSTEM_DEBUG = "persist.hht.debug";

	public static void setSystemDebug(boolean isOpen){
		SystemPropertiesValue.setProperty(KEY_SYSTEM_DEBUG, isOpen ? "true" : "false");
	}

	public  static boolean isSystemDebug(){
		return (Boolean)SystemPropertiesValue.getProperty(KEY_SYSTEM_DEBUG, false);
	}

	/**
	 * Process-wide switch, false until setOpenLog is called; either it or the system property
	 * enables d, d2 and v.
	 */
	private static boolean open_log = false;// 默认关闭日志



	public static void setOpenLog(boolean openLog){
		open_log = openLog;
	}

	private static boolean closeLog(){
		return !isSystemDebug() && !open_log;
	}

	/**
	 * The 2-suffixed variants read frame 3 rather than 2, so they report the caller one level
	 * further out, for helpers such as NullObjects that log on behalf of their caller.
	 */
	public static void i2(String msg) {
		String temp = "Thread: " + Thread.currentThread().getName() + "\n"
				+ msg + callMethodAndLine(3) + "\n";
		String tag  = getClassName(3);
		Log.i(tag, temp);
	}


	public static void i(String msg) {
		String temp = "Thread: " + Thread.currentThread().getName() + "\n"
				+ msg + callMethodAndLine(2) + "\n";
		String tag  = getClassName(2);
		Log.i(tag, temp);
	}
	public static void d(String msg) {
		if(closeLog()) return;
		String temp = "Thread: " + Thread.currentThread().getName() + "\n"
				+ msg + callMethodAndLine(2) + "\n";
		String tag  = getClassName(2);
		Log.d(tag, temp);
	}
	public static void d2(String msg) {
		if(closeLog()) return;
		String temp = "Thread: " + Thread.currentThread().getName() + "\n"
				+ msg + callMethodAndLine(3) + "\n";
		String tag  = getClassName(3);
		Log.d(tag, temp);
	}

	public static void v(String msg) {
		if(closeLog()) return;
		String temp = "Thread: " + Thread.currentThread().getName() + "\n"
				+ msg + callMethodAndLine(2) + "\n";
		String tag  = getClassName(2);
		Log.v(tag, temp);
	}
	public static void e(String msg) {
		String temp = "Thread: " + Thread.currentThread().getName() + "\n"
				+ msg + callMethodAndLine(2) + "\n";
		String tag  = getClassName(2);
		Log.e(tag, temp);
	}
	public static void e(Exception e) {
		String temp = "Thread: " + Thread.currentThread().getName() + "\n"
				+ e.getMessage() + callMethodAndLine(2) + "\n";
		String tag  = getClassName(2);
		Log.e(tag, temp);
	}
	public static void w(String msg) {
		String temp = "Thread: " + Thread.currentThread().getName() + "\n"
				+ msg + callMethodAndLine(2) + "\n";
		String tag  = getClassName(2);
		Log.w(tag, temp);
	}



	private static String callMethodAndLine(int number) {
		String result = " at ";
		// Frame 0 is this method and frame 1 the Logger method, so number 2 is the code that
		// called Logger and 3 the one above it.
		StackTraceElement thisMethodStack = (new Exception())
				.getStackTrace()[number];
		result += thisMethodStack.getClassName() + ".";
		result += thisMethodStack.getMethodName();
		result += "(" + thisMethodStack.getFileName();
		result += ":" + thisMethodStack.getLineNumber() + ")  ";
		return result;
	}

	private static String getClassName(int number) {
		StackTraceElement thisMethodStack = (new Exception())
				.getStackTrace()[number];
		String result = thisMethodStack.getClassName();
		// Keeps the text after the last dot, so com.renroria.tools.device.NetworkStatus becomes
		// NetworkStatus; a name with no dot gives -1 and stays whole.
		int lastIndex = result.lastIndexOf(".");
		result = result.substring(lastIndex + 1, result.length());
		return result;
	}

}
