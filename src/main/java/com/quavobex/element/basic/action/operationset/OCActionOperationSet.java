/*
 * Represents one step of an action. execute applies the chosen change to the element, calls its
 * onActiveDeactiveElement hook, then sleeps timeWait milliseconds before control returns to the
 * caller's loop. The four exposed fields are what Gson stores for the step.
 */
package com.quavobex.element.basic.action.operationset;

import com.google.gson.annotations.Expose;
import com.quavobex.element.OCElement;

import java.util.logging.Level;
import java.util.logging.Logger;

public class OCActionOperationSet {

    @Expose
    private OCElement element = null;

    @Expose
    private OCOperationSetType operationSet = OCOperationSetType.ACTIVE;

    @Expose
    private String setTo = "";

    /**
     * Milliseconds to pause after the change; zero continues at once.
     */
    @Expose
    private long timeWait = 0;

    public long getTimeWait() {
        return timeWait;
    }

    public void setTimeWait(long timeWait) {
        this.timeWait = timeWait;
    }

    public OCElement getElement() {
        return element;
    }

    public void setElement(OCElement element) {
        this.element = element;
    }

    public OCOperationSetType getOperationSet() {
        return operationSet;
    }

    public void setOperationSet(OCOperationSetType operationSet) {
        this.operationSet = operationSet;
    }

    public String getSetTo() {
        return setTo;
    }

    public void setSetTo(String setTo) {
        this.setTo = setTo;
    }

    public void execute() {
        try {
            // The three numeric cases parse setTo with Double.parseDouble, so the default empty
            // setTo or any non-numeric text throws NumberFormatException out of execute; the
            // interrupt catch below does not cover it.
            switch (operationSet) {
                case ACTIVE:
                    element.setActiveStatus(true);
                    element.onActiveDeactiveElement();
                    break;
                case DEACTIVE:
                    element.setActiveStatus(false);
                    element.onActiveDeactiveElement();
                    break;

                case TOGGLE:
                    element.setActiveStatus(!element.getActiveStatus());
                    element.onActiveDeactiveElement();
                    break;

                case SET_NUMBER:
                    element.setDoubleValue(Double.parseDouble(setTo));
                    element.onActiveDeactiveElement();
                    break;
                case SET_STRING:
                    element.setStringValue(setTo);
                    element.onActiveDeactiveElement();
                    break;
                // Adds the parsed amount to the current value: a value of 5.0 with setTo "2.5"
                // becomes 7.5. DECREMENT subtracts the same way.
                case INCREMENT:
                    element.setDoubleValue(element.getDoubleValue() + Double.parseDouble(setTo));
                    element.onActiveDeactiveElement();
                    break;
                case DECREMENT:
                    element.setDoubleValue(element.getDoubleValue() - Double.parseDouble(setTo));
                    element.onActiveDeactiveElement();
                    break;
                default:
                    throw new AssertionError();
            }
            Thread.sleep(timeWait);

        } catch (InterruptedException ex) {
            Logger.getLogger(OCActionOperationSet.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

}
