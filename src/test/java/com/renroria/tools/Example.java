package com.renroria.tools;

import android.content.Intent;

import com.renroria.tools.device.NetworkStatus;
import com.renroria.tools.invalid.NullObjects;
import com.renroria.tools.log.LogIntent;
import com.renroria.tools.log.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

/**
 * Uses the library as an app would, with Robolectric standing in for the device. It shows and
 * asserts nothing: run it with mvn -B -q test -Dtest=Example.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void run(){
		// Sends the captured log lines to the console so that a run of this class shows them.
		ShadowLog.stream = System.out;
		// Turns the debug switch on so that the Logger.d line below is printed rather than
		// dropped.
		Logger.setSystemDebug(true);
		System.out.println("System debug: " + Logger.isSystemDebug());
		Logger.i("info");
		Logger.d("debug");
		Logger.v("verbose");
		Logger.w("warning");
		Logger.e("error");
		Logger.e(new Exception("an exception"));

		Intent intent = new Intent("com.renroria.tools.EXAMPLE");
		intent.putExtra("k1", 1);
		intent.putExtra("k2", "two");
		LogIntent.i(intent);

		NullObjects.stringNull("");
		NullObjects.listNullOrEmpty(new ArrayList<String>());

		// The quotes make an empty result visible.
		System.out.println("Local IP: \"" + NetworkStatus.getLocalIP() + "\"");
		System.out.println("Network state: " + NetworkStatus.getShowNetworkState(RuntimeEnvironment.getApplication()));
	}
}
