/*
 * One comparison of an element's current value against a fixed operand, chosen by operationType.
 */
package com.quavobex.element.basic.action.operationIF;

import com.google.gson.annotations.Expose;
import com.quavobex.element.OCElement;

public class OCActionOperationIF {

	@Expose
	private OCElement element = null;
	
	@Expose
	private OCOperationCompareType operationType=OCOperationCompareType.EQUALS_NUMBER;
	
	@Expose
	private String compareTo = "";
	
	@Expose
	private boolean compareToBoolean = false;
	
	

	public boolean isTrue()
	{
		
		boolean result = false;
		
		switch (operationType) {
		// Both constants compare the active status with compareToBoolean, so DEACTIVE tests for
		// inactive only when compareToBoolean is false.
		case ACTIVE:
		case DEACTIVE:
			result = (element.getActiveStatus() == compareToBoolean);
			break;
		case EQUALS_NUMBER:
			// Numeric cases parse compareTo on every call: "3.5" against a value of 4.0 gives true
			// for MAJOR and NOT_EQUALS_NUMBER, and non-numeric text throws NumberFormatException
			// out of isTrue.
			result = (element.getDoubleValue() == Double.parseDouble(compareTo));
			break;
		case MAJOR:
			result = (element.getDoubleValue() > Double.parseDouble(compareTo));
			break;
		case MINOR:
			result = (element.getDoubleValue() < Double.parseDouble(compareTo));
			break;
		case MINOR_EQUALS:
			result = (element.getDoubleValue() <= Double.parseDouble(compareTo));
			break;
		case MAJOR_EQUALS:
			result = (element.getDoubleValue() >= Double.parseDouble(compareTo));
			break;
		case EQUALS_STRING:
			// String cases ignore case, so "ON" equals "on".
			result = (element.getStringValue().equalsIgnoreCase(compareTo));
			break;
		case NOT_EQUALS_NUMBER:
			result = (element.getDoubleValue() != Double.parseDouble(compareTo));
			break;
		case NOT_EQUALS_STRING:
			result = (!element.getStringValue().equalsIgnoreCase(compareTo));
			break;
		}
		
		return result;
	}

	
	public OCElement getElement() {
		return element;
	}

	public void setElement(OCElement element) {
		this.element = element;
	}
	public OCOperationCompareType getOperationType() {
		return operationType;
	}
	public void setOperationType(OCOperationCompareType operationType) {
		this.operationType = operationType;
	}
	public String getCompareTo() {
		return compareTo;
	}
	public void setCompareTo(String compareTo) {
		this.compareTo = compareTo;
	}
	public boolean isCompareToBoolean() {
		return compareToBoolean;
	}
	public void setCompareToBoolean(boolean compareToBoolean) {
		this.compareToBoolean = compareToBoolean;
	}
	
}
