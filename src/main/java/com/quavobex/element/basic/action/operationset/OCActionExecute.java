/*
 * Runs a list of operation sets in order, once or repeatedly, until the repeat count is used up,
 * the owning action goes inactive, or another thread raises the stop flag. Steps are added through
 * addOperationThen, and the steps together with repeat are the only fields Gson stores.
 */
package com.quavobex.element.basic.action.operationset;

import com.google.gson.annotations.Expose;
import com.quavobex.element.OCElement;
import com.quavobex.element.basic.action.OCActionConditions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class OCActionExecute {

    @Expose
    private List<OCActionOperationSet> operationThen = new ArrayList<OCActionOperationSet>();

    @Expose
    private int repeat = 0;

    /**
     * Raised from outside through getStopThread; exexute checks it only before each pass, so a
     * running pass finishes first, and clears it on exit so a later call runs again.
     */
    private AtomicBoolean stopThread = new AtomicBoolean();
    private OCActionConditions myConditions = null;

    public void setMyConditions(OCActionConditions myConditions) {
        this.myConditions = myConditions;
    }

    public int getRepeat() {
        return repeat;
    }

    public void exexute() {
        long count = 0;
        while (!stopThread.get()) {
            for (OCActionOperationSet opSet : operationThen) {
                opSet.execute();
            }

            // Repeat 0 means one pass. A positive repeat gives repeat + 1 passes: with repeat 2,
            // count reaches 3 on the third pass and the loop breaks. A negative repeat loops until
            // stopped or inactive.
            if (repeat == 0) {
                break;
            }

            if (repeat > 0) {
                count++;
                if (count > repeat) {
                    break;
                }
            }

            // Reached whenever repeat is not zero, so setMyConditions must be called before
            // exexute in that case.
            if (!myConditions.getMyAction().getActiveStatus()) {
                break;
            }
        }
        stopThread.set(false);
    }

    public AtomicBoolean getStopThread() {
        return stopThread;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public void addOperationThen(OCElement ele, OCOperationSetType operationType, String serValue) {
        OCActionOperationSet opset = new OCActionOperationSet();
        opset.setElement(ele);
        opset.setOperationSet(operationType);
        opset.setSetTo(serValue);
        operationThen.add(opset);
    }

}
