/*
 * Holds four lists for card controllers, physical output values, physical input values and
 * elements. Getters hand out the live lists rather than copies, so callers fill and edit them
 * directly, and getElementById searches the element list by id.
 */
package com.quavobex.workbenck;

import com.quavobex.card.OCCardController;
import com.quavobex.card.io.InputOutputValue;
import com.quavobex.element.OCElement;

import java.util.ArrayList;
import java.util.List;

    public class OCWorkbench {

    public OCWorkbench() {
        
    }
    
    
    
    /**
     * Protected so subclasses can reach the containers directly; each list starts empty.
     */
    protected List<OCCardController> cardControllerContainer = new ArrayList<>();
    protected List<InputOutputValue> physicalOUTContainer = new ArrayList<>();
    protected List<InputOutputValue> physicalINContainer = new ArrayList<>();
    protected List<OCElement> elementContainer = new ArrayList<>();
    
        
    
    
    /**
     * @return the cardControllerContainer
     */
    public List<OCCardController> getCardControllerContainer() {
        return cardControllerContainer;
    }

    /**
     * @return the physicalOUTContainer
     */
    public List<InputOutputValue> getPhysicalOUTContainer() {
        return physicalOUTContainer;
    }

    /**
     * @return the physicalINContainer
     */
    public List<InputOutputValue> getPhysicalINContainer() {
        return physicalINContainer;
    }

    /**
     * @return the elementContainer
     */
    public List<OCElement> getElementContainer() {
        return elementContainer;
    }

    
    
    
    /**
     * Case-insensitive scan returning the first element whose id matches, or null when none does.
     */
    public OCElement getElementById(String id){
        for (OCElement el : elementContainer) {
            if (el.getId_element().equalsIgnoreCase(id)) {
                return el;
            }
        }
        return null;
    }
    
    
    
    
     
    
}
