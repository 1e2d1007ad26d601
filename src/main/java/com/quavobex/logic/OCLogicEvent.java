/*
 * Implementers name an OCElement through getElementToListner and are handed an OCElement by
 * onElementChangeProperty.
 */
package com.quavobex.logic;

import com.quavobex.element.OCElement;

public interface OCLogicEvent {

    public void onElementChangeProperty(OCElement eventElement);

    public OCElement getElementToListner();
}
