/*
 * Checks each NullObjects predicate on null, empty or cleared inputs and on inputs with content.
 * It uses the ShadowLog entries under this test class's tag to show that a line is logged only
 * when a check comes out true.
 */
package com.renroria.tools.invalid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NullObjectsTest {

	/**
	 * True for null, empty or cleared, and then one info line naming the caller.
	 */
	@Test
	public void checksAreTrueAndLogOnlyForNullEmptyOrCleared(){
		assertTrue(NullObjects.weakReferenceNull(null));
		assertTrue(NullObjects.weakReferenceNull(new WeakReference<Object>(null)));
		assertTrue(NullObjects.listNullOrEmpty(null));
		assertTrue(NullObjects.listNullOrEmpty(new ArrayList<String>()));
		assertTrue(NullObjects.stringNull(null));
		assertTrue(NullObjects.stringNull(""));
		assertTrue(NullObjects.objNull(null));
		// One line for each of the seven true calls above, logged under the simple name of the
		// calling class.
		assertEquals(7, ShadowLog.getLogsForTag("NullObjectsTest").size());
		// The message ends with the caller's fully qualified method, so it shows where the null
		// was found.
		assertTrue(ShadowLog.getLogsForTag("NullObjectsTest").get(0).msg.contains(
				" at com.renroria.tools.invalid.NullObjectsTest.checksAreTrueAndLogOnlyForNullEmptyOrCleared("));

		assertFalse(NullObjects.weakReferenceNull(new WeakReference<Object>(this)));
		assertFalse(NullObjects.listNullOrEmpty(Collections.singletonList("a")));
		// A single space is not empty, so stringNull is false for it.
		assertFalse(NullObjects.stringNull(" "));
		assertFalse(NullObjects.objNull(this));
		// The count is unchanged at seven, so none of the four false checks logged anything.
		assertEquals(7, ShadowLog.getLogsForTag("NullObjectsTest").size());
	}
}
