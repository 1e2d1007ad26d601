/*
 * Tests element basics through OCElementGroup. Setters notify listeners only when a value really
 * changes. One listener is kept per listening element, with ids compared ignoring case. Workbench
 * lookup ignores case and gives null when no element matches. A group stamps its id on added
 * elements and pushes its active state down through nested groups.
 */
package com.quavobex.element;

import com.quavobex.OCBidge;
import com.quavobex.element.basic.OCElementGroup;
import com.quavobex.element.basic.OCElementSwitch;
import com.quavobex.logic.OCLogicEvent;
import com.quavobex.workbenck.OCWorkbench;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class OCElementTest {

	/**
	 * Each notification records the listening id. getElementToListner returns a group with that
	 * id, and the element uses that id to tell listeners apart.
	 */
	private static OCLogicEvent listener(String listeningId, List<String> calls) {
		OCElementGroup listening = new OCElementGroup();
		listening.setId_element(listeningId);
		return new OCLogicEvent() {
			@Override
			public void onElementChangeProperty(OCElement eventElement) {
				calls.add(listeningId);
			}

			@Override
			public OCElement getElementToListner() {
				return listening;
			}
		};
	}

	@Test
	void settersNotifyOnlyOnARealChange() {
		OCElementGroup element = new OCElementGroup();
		List<String> calls = new ArrayList<>();
		element.addLogicEvent(listener("L", calls));

		// The first pass makes five changes (active, double, long, int, "a"). setStringValue(null)
		// is ignored and the string stays "a", as checked below. The second pass repeats the same
		// values, so it adds no calls and the total is 5.
		for (int i = 0; i < 2; i++) {
			element.setActiveStatus(true);
			element.setDoubleValue(1.5);
			element.setLongValue(2);
			element.setIntValue(3);
			element.setStringValue("a");
			element.setStringValue(null);
		}
		assertEquals(5, calls.size());
		assertEquals("a", element.getStringValue());
	}

	@Test
	void keepsOneListenerPerListeningElement() {
		OCElementGroup element = new OCElementGroup();
		List<String> calls = new ArrayList<>();
		element.addLogicEvent(listener("L", calls));
		// "l" differs from "L" only in case, so it is dropped and the first one is kept. Calls
		// then follow the order the listeners were added.
		element.addLogicEvent(listener("l", calls));
		element.addLogicEvent(listener("M", calls));

		element.setActiveStatus(true);
		assertEquals(List.of("L", "M"), calls);
	}

	@Test
	void getElementByIdIgnoresCaseOrGivesNull() {
		OCBidge.currentWorkBench = new OCWorkbench();
		OCElementSwitch sw = new OCElementSwitch();
		sw.setId_element("Lamp");
		OCBidge.currentWorkBench.getElementContainer().add(sw);

		// "LAMP" finds the element stored as "Lamp", and assertSame shows it is the same instance.
		assertSame(sw, OCBidge.currentWorkBench.getElementById("LAMP"));
		assertNull(OCBidge.currentWorkBench.getElementById("door"));
	}

	@Test
	void groupStampsItsIdAndPushesItsActiveState() {
		OCElementGroup group = new OCElementGroup();
		group.setId_element("G");
		OCElementGroup inner = new OCElementGroup();
		OCElementSwitch child = new OCElementSwitch();
		group.addElement(inner);
		inner.addElement(child);
		// inner was added to group, so its group id is "G".
		assertEquals("G", inner.getId_group());

		group.setActiveStatus(true);
		// The push happens in onActiveDeactiveElement and reaches child through inner, two levels
		// down.
		group.onActiveDeactiveElement();
		assertTrue(inner.getActiveStatus());
		assertTrue(child.getActiveStatus());
	}
}
