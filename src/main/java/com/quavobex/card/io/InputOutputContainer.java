/*
 * Builds one card's list of input or output values and also registers each value in the shared
 * workbench's physical IN or OUT list, so both hold the same objects.
 */
package com.quavobex.card.io;

import com.quavobex.OCBidge;
import com.quavobex.card.OCCardController;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * presenza di un arraylist di objecti InputOutputValue
 *
 */
public class InputOutputContainer extends ArrayList<InputOutputValue>{
    protected AtomicBoolean atomicEnabled=new AtomicBoolean(true);
    
    public InputOutputContainer(int count,OCCardController controller,boolean OUT){
          for(int index=0;index<count;index++){
                // Ids are the controller's card id plus the index, so card "A" with count 2 gives
                // "A-0" and "A-1".
                InputOutputValue io=new InputOutputValue(controller,index);
                if(OUT)
                    OCBidge.currentWorkBench.getPhysicalOUTContainer().add(io);
                else
                    OCBidge.currentWorkBench.getPhysicalINContainer().add(io);
                this.add(io);
            }   
    }


    public AtomicBoolean getAtomicEnabled() {
        return atomicEnabled;
    }


}
