/*
 * Runs a two-channel simulated card with two switches bound to its outputs A1-0 and A1-1, plus an
 * action whose one condition copies S1's active state onto S2. It then turns output A1-0 on and
 * off and prints both switches and all card values each time. A value reaches S1 only when the
 * output sends its event. The S1 change runs the condition, and the condition sets or clears S2.
 * The global flag OCBidge.cardControllerInExecution must be set before card.start() and cleared
 * before card.join(), or the join never returns.
 */
package com.quavobex.example;

import com.quavobex.OCBidge;
import com.quavobex.card.OCCardStandIn;
import com.quavobex.card.io.InputOutputValue;
import com.quavobex.element.basic.OCElementSwitch;
import com.quavobex.element.basic.action.OCActionConditions;
import com.quavobex.element.basic.action.OCElementAction;
import com.quavobex.element.basic.action.operationIF.OCOperationCompareType;
import com.quavobex.element.basic.action.operationset.OCOperationSetType;

import java.util.List;

/**
 * A stand-in card with two switches on its outputs and one rule: the second switch follows the
 * first.
 */
public class OCExample {

    public static void main(String[] args) throws InterruptedException {
        OCCardStandIn card = new OCCardStandIn(2);
        // The card is initialised before the switches are created, because InitElement binds each
        // switch to an output that must already be registered on the workbench.
        card.InitController("A1", "standin://A1", "", "");
        card.setTimePooling(20);

        OCElementSwitch first = newSwitch("S1", "A1-0");
        OCElementSwitch second = newSwitch("S2", "A1-1");

        OCElementAction action = new OCElementAction();
        action.setId_element("ACT1");
        // The action is made active here because an inactive action does not run its conditions
        // when a watched element changes.
        action.setActiveStatus(true);
        OCActionConditions follow = new OCActionConditions();
        follow.setConditionName("follow");
        action.addCondition(follow);
        follow.getActionIF().addOperation(first, OCOperationCompareType.ACTIVE, true, "");
        follow.getActionThen().addOperationThen(second, OCOperationSetType.ACTIVE, "");
        // The ELSE branch clears S2, so S2 follows S1 off as well as on.
        follow.getActionElse().addOperationThen(second, OCOperationSetType.DEACTIVE, "");

        OCBidge.cardControllerInExecution.set(true);
        card.start();

        // Index 0 is output A1-0, the output S1 is bound to. Setting its boolean changes nothing
        // until SendEventToElement pushes the values into S1.
        InputOutputValue out0 = OCBidge.currentWorkBench.getPhysicalOUTContainer().get(0);
        for (boolean on : new boolean[]{true, false}) {
            out0.getBooleanValue().set(on);
            out0.SendEventToElement();
            // The condition runs on its own thread, so the 200 ms pause gives it time to set S2
            // before the states are printed.
            Thread.sleep(200);
            System.out.println("output A1-0 " + (on ? "on" : "off") + ": S1=" + first.getActiveStatus() + " S2=" + second.getActiveStatus()
                    + " OUT=" + values(OCBidge.currentWorkBench.getPhysicalOUTContainer())
                    + " IN=" + values(OCBidge.currentWorkBench.getPhysicalINContainer()));
        }

        OCBidge.cardControllerInExecution.set(false);
        // This join returns only because the flag was cleared just before it, which ends the card
        // thread's loop.
        card.join();
        System.out.println("card thread ended: " + !card.isAlive());
    }

    /**
     * Binds the switch to the output id given in its id_physicalOut JSON property; the id is
     * matched ignoring case.
     */
    private static OCElementSwitch newSwitch(String id, String physicalOut) {
        OCElementSwitch sw = new OCElementSwitch();
        sw.setId_element(id);
        sw.setOtherJSonProperty("{\"id_physicalOut\":\"" + physicalOut + "\"}");
        sw.InitElement();
        return sw;
    }

    /**
     * Formats values as "[A1-0=true A1-1=false]"; each entry adds a leading space that trim
     * removes, so an empty list gives "[]".
     */
    private static String values(List<InputOutputValue> ios) {
        String rest = "";
        for (InputOutputValue io : ios) {
            rest += " " + io.getId() + "=" + io.getBooleanValue().get();
        }
        return "[" + rest.trim() + "]";
    }
}
