/*
 * Switch element bound to one physical output of the current workbench. InitElement parses
 * otherJSonProperty into an OCElementSwitchProp, finds the output whose id matches, and registers
 * a callback that mirrors the output's values into this element. onActiveDeactiveElement writes
 * the element's active status back to that output. InitElement must run first, otherwise
 * physicalOut is null and activation changes are not written.
 */
package com.quavobex.element.basic;

import com.google.gson.Gson;
import com.quavobex.OCBidge;
import com.quavobex.card.io.InputOutputValue;
import com.quavobex.element.OCElement;
import com.quavobex.element.OCElementField;
import com.quavobex.element.OCElementOtherField;
import com.quavobex.element.OCFieldGroup;

public class OCElementSwitch extends OCElement{

InputOutputValue physicalOut=null;

OCElementSwitchProp myProperty = null;



	@Override
	public void onActiveDeactiveElement() {
		if(physicalOut !=null)
		{
			physicalOut.getBooleanValue().set(getActiveStatus());
		}
		
		
	}


	@Override
	public void InitElement() {
		Gson json = new Gson();
		myProperty = json.fromJson(getOtherJSonProperty() , OCElementSwitchProp.class);

		if(myProperty != null)
		{
        // Case-insensitive id match with no break; if several outputs match, physicalOut ends as
        // the last one and every registered callback reads that field.
        for (InputOutputValue io : OCBidge.currentWorkBench.getPhysicalOUTContainer()) {
			if(io.getId().equalsIgnoreCase(myProperty.getId_physicalOut()) )
			{
				physicalOut = io;
				physicalOut.AddEventUpdate(
                        () -> {
                                // Each setter notifies listeners only when its own value changes,
                                // so an update that changes just one value fires listeners once.
                                setActiveStatus(physicalOut.getBooleanValue().get());
                                setDoubleValue(physicalOut.getDoubleValue());
                                setStringValue(physicalOut.getStringValue());
                                setLongValue(physicalOut.getLongValue().get());
                                setIntValue(physicalOut.getIntValue());
                        }
                );
			}
		}
		}
	}


	@Override
	public String getJsonSchema() {
		OCElementOtherField ofield = new OCElementOtherField();
	
		ofield.setElementType(getElementType());
		ofield.setElementDescription("Switch");
		ofield.setIconUrl("");
		OCFieldGroup group = new OCFieldGroup();
		group.setGroupname("Properties");
		ofield.getFieldgroup().add(group);
		OCElementField id_physicalOut = new OCElementField();
		
		id_physicalOut.setChoosefromcard(true);
		id_physicalOut.setName("id_physicalOut");	
		id_physicalOut.setTitle("Choose physicalOut");
		id_physicalOut.setType("physicalOut");
		group.getFields().add(id_physicalOut);
		
		
		Gson json = new Gson();
		return json.toJson(ofield);
	}



	 
}
