/*
 * Tests LogIntent's dumps through ShadowLog: how an intent's action, data and extras are laid out,
 * the markers for a null intent and for missing extras, and the debug level staying silent until
 * the Logger switch is opened.
 */
package com.renroria.tools.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogIntentTest {

	@After
	public void resetSwitch(){
		// The switch is static Logger state, so it is turned off again to keep the next test's
		// debug call quiet.
		Logger.setOpenLog(false);
	}

	/**
	 * Action, data and each extra on a line of its own.
	 */
	@Test
	public void errorDumpsEachExtraOnItsOwnLine(){
		Intent intent = new Intent("a.b.ACT");
		intent.putExtra("k1", 1);
		intent.putExtra("k2", "two");
		LogIntent.e(intent);
		// The error dump is read under the tag "LogIntent", while the later test reads its lines
		// under this test class's name.
		List<LogItem> logs = ShadowLog.getLogsForTag("LogIntent");
		assertEquals(1, logs.size());
		assertEquals(Log.ERROR, logs.get(0).type);
		String msg = logs.get(0).msg;
		// DataString is null because the intent was built with an action only.
		assertTrue(msg, msg.contains("\nAction[a.b.ACT]\nDataString[null]\n"));
		// The extras are only checked with contains, so their order is not asserted.
		assertTrue(msg, msg.contains("Key=k1, content=1\n"));
		assertTrue(msg, msg.contains("Key=k2, content=two\n"));
	}

	@Test
	public void markersForNullIntentAndMissingExtrasAndDebugGate(){
		LogIntent.i(null);
		LogIntent.i(new Intent("a.b.ACT"));
		LogIntent.d(new Intent("a.b.ACT"));
		List<LogItem> logs = ShadowLog.getLogsForTag("LogIntentTest");
		// Two lines, because the debug call was dropped while the switch was off.
		assertEquals(2, logs.size());
		assertTrue(logs.get(0).msg, logs.get(0).msg.contains("\nIntent[NULL] at "));
		// An intent with no extras prints Bundle[NULL] after its data string.
		assertTrue(logs.get(1).msg, logs.get(1).msg.contains("DataString[null]\nBundle[NULL] at "));
		// Once the switch is open, the same debug call adds a third line at DEBUG level.
		Logger.setOpenLog(true);
		LogIntent.d(new Intent("a.b.ACT"));
		assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("LogIntentTest").get(2).type);
	}
}
