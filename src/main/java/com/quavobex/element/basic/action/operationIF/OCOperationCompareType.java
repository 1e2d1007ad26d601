/*
 * Comparison kinds an OCActionOperationIF applies; MAJOR means greater, MINOR less.
 */
package com.quavobex.element.basic.action.operationIF;

public enum OCOperationCompareType  {

	ACTIVE,
	DEACTIVE,
	
	EQUALS_STRING,
	EQUALS_NUMBER,
	
	MINOR,
	MAJOR,
	
	MINOR_EQUALS,
	MAJOR_EQUALS,

	NOT_EQUALS_STRING,
	NOT_EQUALS_NUMBER
	


}
