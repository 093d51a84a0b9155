/*
 * Turns an Intent into text, with its action, data string and each extra as a key/value line, and
 * logs it at info, debug or error level through Logger.
 */
package com.renroria.tools.log;

import android.content.Intent;
import android.os.Bundle;

import com.renroria.tools.invalid.NullObjects;

/**
 *   对Intent 进行日志输出，
 * */
public class LogIntent {
	
	
	private static String intentToString(Intent intent) {
		String msg = "";
		if(NullObjects.objNull(intent)) return  "Intent[NULL]";
		msg += "Action["+intent.getAction()+"]\n";
		msg += "DataString["+intent.getDataString()+"]\n";
		Bundle bundle = intent.getExtras();
		if(bundle == null)
			return msg+"Bundle[NULL]";
		for (String key : bundle.keySet())
		{
			msg += "Key="+key+", content="+bundle.get(key)+"\n";
		}
		return msg;
	}
	
	public static void i(Intent intent){
		Logger.i2(intentToString(intent));
	}
	
	public static void d(Intent intent){
		Logger.d2(intentToString(intent));
	}
	
	public static void e(Intent intent){
		Logger.e(intentToString(intent));
	}
}
