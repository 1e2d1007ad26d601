/*
 * Tests OCElementSwitch. After InitElement the switch binds to the physical output named by
 * id_physicalOut, matched ignoring case ("a1-1" finds "A1-1"). When the output sends its event,
 * the switch copies all five values. onActiveDeactiveElement writes the switch's active state back
 * to that output. The exact schema JSON is also checked.
 */
package com.quavobex.element.basic;

import com.quavobex.OCBidge;
import com.quavobex.card.OCCardStandIn;
import com.quavobex.card.io.InputOutputValue;
import com.quavobex.workbenck.OCWorkbench;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class OCElementSwitchTest {

	@Test
	void bindsTheNamedOutputMirrorsItAndDrivesIt() {
		OCBidge.currentWorkBench = new OCWorkbench();
		// The card is initialised before InitElement so the named output already exists on the new
		// workbench.
		new OCCardStandIn(2).InitController("A1", "standin://A1", "", "");
		InputOutputValue out = OCBidge.currentWorkBench.getPhysicalOUTContainer().get(1);
		OCElementSwitch sw = new OCElementSwitch();
		sw.setOtherJSonProperty("{\"id_physicalOut\":\"a1-1\"}");
		sw.InitElement();

		out.getBooleanValue().set(true);
		out.setDoubleValue(2.5);
		out.setStringValue("x");
		out.getLongValue().set(4);
		out.setIntValue(9);
		// The output's values reach the switch only when this event is sent.
		out.SendEventToElement();
		assertTrue(sw.getActiveStatus());
		assertEquals(2.5, sw.getDoubleValue());
		assertEquals("x", sw.getStringValue());
		assertEquals(4, sw.getLongValue());
		assertEquals(9, sw.getIntValue());

		sw.setActiveStatus(false);
		sw.onActiveDeactiveElement();
		assertFalse(out.getBooleanValue().get());
	}

	@Test
	void schemaNamesThePhysicalOutField() {
		// The match is on the exact string, so the key names and field order of OCElementField and
		// its group are part of the expected result.
		assertEquals("{\"elementType\":\"OCElementSwitch\",\"elementDescription\":\"Switch\",\"iconUrl\":\"\","
				+ "\"fieldgroup\":[{\"groupname\":\"Properties\",\"fields\":[{\"choosefromcard\":true,"
				+ "\"name\":\"id_physicalOut\",\"title\":\"Choose physicalOut\",\"type\":\"physicalOut\"}]}]}",
				new OCElementSwitch().getJsonSchema());
	}
}
