/*
 * Combines a condition's comparison operations into one result and, when an operation is added,
 * subscribes the condition to changes of the compared element.
 */
package com.quavobex.element.basic.action.operationIF;

import com.google.gson.annotations.Expose;
import com.quavobex.element.OCElement;
import com.quavobex.element.basic.action.OCActionConditions;
import com.quavobex.logic.OCLogicEvent;

import java.util.ArrayList;
import java.util.List;

public class OCActionIF  {
	
	@Expose
 	private List<OCActionOperationIF> operatorIF = new ArrayList<>();
 	
 	private OCActionConditions myCondition;

	
	public OCActionConditions getMyCondition() {
		return myCondition;
	}

	public void setMyCondition(OCActionConditions myCondition) {
		this.myCondition = myCondition;
	}


	public boolean isTrue() {
		
		// Both loops stop at the first deciding operation; with no operations, AND yields true and
		// the other mode false.
		if(myCondition.getCondidtionType().equalsIgnoreCase("and"))
		{
			for (OCActionOperationIF opIF : operatorIF) {
				if(opIF.isTrue()==false) return false;
			}
			return true;
		}
		else 
		{
			for (OCActionOperationIF opIF : operatorIF) {
				if(opIF.isTrue()==true) return true;
			}
			return false;
		}
		
	}

	public List<OCActionOperationIF> getOperatorIF() {
		return operatorIF;
	}
	

 	 
 	public void addOperation(OCElement ele, OCOperationCompareType compare, boolean compareToBoolean,
			String compareTo) {

        OCActionOperationIF operation = new OCActionOperationIF();
		operation.setElement(ele);
		operation.setOperationType(compare);
		operation.setCompareToBoolean(compareToBoolean);
		operation.setCompareTo(compareTo);
		operatorIF.add(operation);
	     
		// The listener reports the owning action, so an element keeps one listener per action: a
		// second condition of the same action comparing the same element gets no listener. Attach
		// the condition to its action first, since the duplicate check reads that action's id.
		ele.addLogicEvent(new OCLogicEvent() {
			@Override
			public void onElementChangeProperty(OCElement el) {
				
				myCondition.executeCondition();
				
			}

			@Override
			public OCElement getElementToListner() {
				return myCondition.getMyAction();
			}
		});
		
	}


	
	


}
