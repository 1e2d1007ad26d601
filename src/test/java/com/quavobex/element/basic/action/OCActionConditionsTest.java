/*
 * Tests the conditions of an OCElementAction. A condition has an IF part over watched elements, a
 * THEN branch and an ELSE branch. A change on a watched element runs the condition on a thread
 * named after the condition, only while the action is active and only one run at a time.
 * stopCondition or deactivating the action ends an endless run. The other tests check AND and
 * other logic types, each compare type, the repeat count, and set operations with their wait.
 * JUnit makes a new instance for each test, so every test starts from fresh fields.
 */
package com.quavobex.element.basic.action;

import com.quavobex.element.basic.OCElementSwitch;
import com.quavobex.element.basic.action.operationIF.OCActionOperationIF;
import com.quavobex.element.basic.action.operationIF.OCOperationCompareType;
import com.quavobex.element.basic.action.operationset.OCActionExecute;
import com.quavobex.element.basic.action.operationset.OCActionOperationSet;
import com.quavobex.element.basic.action.operationset.OCOperationSetType;
import org.junit.jupiter.api.Test;

import static com.quavobex.OCTestSupport.until;
import static org.junit.jupiter.api.Assertions.*;

class OCActionConditionsTest {

	private final OCElementSwitch watched = new OCElementSwitch();
	private final OCElementSwitch target = new OCElementSwitch();
	private final OCElementAction action = new OCElementAction();
	private final OCActionConditions rule = new OCActionConditions();

	/**
	 * Only the ids and the action–condition link are set up here. Each test adds its own
	 * operations and activation.
	 */
	OCActionConditionsTest() {
		watched.setId_element("W");
		target.setId_element("T");
		action.setId_element("A");
		action.addCondition(rule);
	}

	/**
	 * Counts live threads with the given name. The tests use it to see whether a condition run,
	 * whose thread is named after the condition, has started or ended.
	 */
	private static long threads(String name) {
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals(name)).count();
	}

	@Test
	void aWatchedChangeRunsThenOrElse() throws Exception {
		rule.setConditionName("then-else");
		rule.getActionIF().addOperation(watched, OCOperationCompareType.ACTIVE, true, "");
		rule.getActionThen().addOperationThen(target, OCOperationSetType.SET_STRING, "then");
		rule.getActionElse().addOperationThen(target, OCOperationSetType.SET_STRING, "else");
		// The action is activated before the watched change; otherwise the change would not run
		// the condition.
		action.setActiveStatus(true);

		watched.setActiveStatus(true);
		// The test also waits for the run's thread to end, because a change that arrives while a
		// run is still going does not start a second run.
		assertTrue(until(() -> target.getStringValue().equals("then") && threads("then-else") == 0));
		watched.setActiveStatus(false);
		assertTrue(until(() -> target.getStringValue().equals("else") && threads("then-else") == 0));

		// a branch that throws does not block the next run
		rule.getActionThen().addOperationThen(target, OCOperationSetType.SET_NUMBER, "not a number");
		// Operations run in the order added, so SET_STRING "then" is done before the failing
		// SET_NUMBER. The thread count then drops back to 0, which shows the failed run still
		// ended.
		watched.setActiveStatus(true);
		assertTrue(until(() -> target.getStringValue().equals("then") && threads("then-else") == 0));
		watched.setActiveStatus(false);
		assertTrue(until(() -> target.getStringValue().equals("else")));
	}

	@Test
	void runsOneAtATimeOnlyWhileActiveAndUntilStopped() throws Exception {
		rule.setConditionName("endless");
		rule.getActionIF().addOperation(watched, OCOperationCompareType.ACTIVE, true, "");
		rule.getActionThen().addOperationThen(target, OCOperationSetType.INCREMENT, "1");
		// A repeat of -1 keeps the THEN branch looping until the condition is stopped.
		rule.getActionThen().setRepeat(-1);

		watched.setActiveStatus(true);
		Thread.sleep(100);
		// The action is not active yet, so the watched change did nothing and target is still 0.0
		// after 100 ms.
		assertEquals(0.0, target.getDoubleValue());

		action.setActiveStatus(true);
		// A change to the double value also runs the condition; the IF stays true because watched
		// is still active.
		watched.setDoubleValue(1);
		assertTrue(until(() -> target.getDoubleValue() > 0));
		watched.setDoubleValue(2);
		// The run is still looping, so this second change starts no new thread and the count stays
		// at 1.
		assertEquals(1, threads("endless"));
		rule.stopCondition();
		assertTrue(until(() -> threads("endless") == 0));

		watched.setDoubleValue(3);
		// After stopCondition, a new change starts a new run.
		assertEquals(1, threads("endless"));
		action.setActiveStatus(false);
		// Deactivating the action also ends the endless loop.
		assertTrue(until(() -> threads("endless") == 0));
	}

	@Test
	void andNeedsEveryOperationAndAnyOtherTypeOne() {
		// With no operations, the default type passes and "or" fails, as an AND of nothing and an
		// OR of nothing would.
		assertTrue(rule.getActionIF().isTrue());
		rule.setCondidtionType("or");
		assertFalse(rule.getActionIF().isTrue());

		watched.setActiveStatus(true);
		rule.getActionIF().addOperation(watched, OCOperationCompareType.ACTIVE, true, "");
		rule.getActionIF().addOperation(target, OCOperationCompareType.ACTIVE, true, "");
		// Only watched is active, so one true operation is enough under "or". "And", in mixed
		// case, still requires every operation.
		assertTrue(rule.getActionIF().isTrue());
		rule.setCondidtionType("And");
		assertFalse(rule.getActionIF().isTrue());
	}

	@Test
	void compareTypesOnNumbersAndStrings() {
		watched.setActiveStatus(true);
		watched.setDoubleValue(5);
		watched.setStringValue("On");
		// Each row is a compare type, the value to compare with, and the expected result for an
		// element that is active, 5 and "On". For example, 5 > 4 is true, 5 < 4 is false, and 5 >=
		// 5 and 5 <= 5 are both true. "ON" equals "On", and "on" is not unequal to it, so strings
		// are compared ignoring case.
		Object[][] cases = {
			{OCOperationCompareType.ACTIVE, "", true},
			{OCOperationCompareType.DEACTIVE, "", false},
			{OCOperationCompareType.EQUALS_NUMBER, "5", true},
			{OCOperationCompareType.NOT_EQUALS_NUMBER, "5", false},
			{OCOperationCompareType.MAJOR, "4", true},
			{OCOperationCompareType.MINOR, "4", false},
			{OCOperationCompareType.MAJOR_EQUALS, "5", true},
			{OCOperationCompareType.MINOR_EQUALS, "5", true},
			{OCOperationCompareType.EQUALS_STRING, "ON", true},
			{OCOperationCompareType.NOT_EQUALS_STRING, "on", false},
		};
		for (Object[] c : cases) {
			OCActionOperationIF op = new OCActionOperationIF();
			op.setElement(watched);
			op.setOperationType((OCOperationCompareType) c[0]);
			op.setCompareTo((String) c[1]);
			// The ACTIVE type compares the active state against this boolean, so only its row sets
			// it to true.
			op.setCompareToBoolean(c[0] == OCOperationCompareType.ACTIVE);
			assertEquals(c[2], op.isTrue(), c[0].toString());
		}
	}

	@Test
	void repeatGivesExtraPasses() {
		OCActionExecute then = rule.getActionThen();
		then.addOperationThen(target, OCOperationSetType.INCREMENT, "1");
		// The action is still inactive and repeat is 0, yet exexute runs the branch once.
		then.exexute();
		assertEquals(1.0, target.getDoubleValue());

		action.setActiveStatus(true);
		then.setRepeat(2);
		then.exexute();
		// A repeat of 2 gives 1 + 2 = 3 passes of +1, so the value goes from 1.0 to 4.0.
		assertEquals(4.0, target.getDoubleValue());
	}

	private void apply(OCActionOperationSet op, OCOperationSetType type, String setTo) {
		op.setOperationSet(type);
		op.setSetTo(setTo);
		op.execute();
	}

	@Test
	void operationsSetTheElementThenWait() {
		OCActionOperationSet op = new OCActionOperationSet();
		op.setElement(target);
		apply(op, OCOperationSetType.ACTIVE, "");
		assertTrue(target.getActiveStatus());
		// TOGGLE turns true into false. The next TOGGLE turns it back to true, and DEACTIVE then
		// sets it to false.
		apply(op, OCOperationSetType.TOGGLE, "");
		assertFalse(target.getActiveStatus());
		apply(op, OCOperationSetType.TOGGLE, "");
		apply(op, OCOperationSetType.DEACTIVE, "");
		assertFalse(target.getActiveStatus());
		apply(op, OCOperationSetType.SET_NUMBER, "3");
		apply(op, OCOperationSetType.INCREMENT, "1.5");
		apply(op, OCOperationSetType.DECREMENT, "0.5");
		// The set-to strings are parsed as numbers: 3 + 1.5 − 0.5 = 4.0.
		assertEquals(4.0, target.getDoubleValue());
		apply(op, OCOperationSetType.SET_STRING, "x");
		assertEquals("x", target.getStringValue());

		// The op still sets "x" and then waits within execute, so the call takes at least 50 ms.
		op.setTimeWait(50);
		long start = System.currentTimeMillis();
		op.execute();
		assertTrue(System.currentTimeMillis() - start >= 50);
	}
}
