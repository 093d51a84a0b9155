/*
 * Tests Logger's output through ShadowLog. It checks the line layout of thread, message and
 * caller, and that each call maps to its Android log level. It also checks that debug lines are
 * gated by two switches: the in-memory open-log switch and system debug, which reads and writes
 * the persist.hht.debug system property.
 */
package com.renroria.tools.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemProperties;
import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

	@After
	public void resetSwitches(){
		// Both switches are set statically, so they are cleared after each test. Otherwise the
		// "quiet" assertion and the unset-property assertion would depend on which test ran first.
		Logger.setOpenLog(false);
		Logger.setSystemDebug(false);
	}

	/**
	 * One line with the thread, the message and the caller, tagged with the caller's class.
	 */
	@Test
	public void infoNamesThreadMessageAndCaller(){
		Logger.i("hello");
		List<LogItem> logs = ShadowLog.getLogsForTag("LoggerTest");
		assertEquals(1, logs.size());
		assertEquals(Log.INFO, logs.get(0).type);
		// Expected form is "Thread: <name>\n<message> at <class>.<method>(LoggerTest.java:"
		// followed by the line number, so only the prefix is compared.
		assertTrue(logs.get(0).msg, logs.get(0).msg.startsWith("Thread: " + Thread.currentThread().getName()
				+ "\nhello at com.renroria.tools.log.LoggerTest.infoNamesThreadMessageAndCaller(LoggerTest.java:"));
	}

	@Test
	public void warningAndErrorLevelsLogTheExceptionMessage(){
		Logger.w("careful");
		Logger.e(new IllegalStateException("boom"));
		List<LogItem> logs = ShadowLog.getLogsForTag("LoggerTest");
		assertEquals(2, logs.size());
		assertEquals(Log.WARN, logs.get(0).type);
		assertEquals(Log.ERROR, logs.get(1).type);
		// An exception is logged by its message, here "boom", followed by the caller.
		assertTrue(logs.get(1).msg, logs.get(1).msg.contains("\nboom at "));
	}

	/**
	 * Debug lines stay quiet until either switch is on.
	 */
	@Test
	public void debugLogsOnlyWhenEitherSwitchIsOn(){
		Logger.d("quiet");
		// With both switches off, the first debug call writes nothing.
		assertTrue(ShadowLog.getLogsForTag("LoggerTest").isEmpty());
		Logger.setOpenLog(true);
		Logger.d("open");
		Logger.setOpenLog(false);
		Logger.setSystemDebug(true);
		Logger.d("system");
		List<LogItem> logs = ShadowLog.getLogsForTag("LoggerTest");
		// Exactly two debug lines, one with only the open-log switch on and one with only system
		// debug on, so either switch alone is enough.
		assertEquals(2, logs.size());
		assertEquals(Log.DEBUG, logs.get(0).type);
		assertTrue(logs.get(0).msg.contains("open at "));
		assertTrue(logs.get(1).msg.contains("system at "));
	}

	/**
	 * The switch is the system property persist.hht.debug, false while unset.
	 */
	@Test
	public void systemDebugFollowsTheSystemProperty(){
		// The property is unset at the start, which must read as false.
		assertFalse(Logger.isSystemDebug());
		Logger.setSystemDebug(true);
		// Setting system debug stores the string "true" in the property, read here through
		// SystemProperties directly.
		assertEquals("true", SystemProperties.get("persist.hht.debug"));
		assertTrue(Logger.isSystemDebug());
		Logger.setSystemDebug(false);
		assertFalse(Logger.isSystemDebug());
	}
}
