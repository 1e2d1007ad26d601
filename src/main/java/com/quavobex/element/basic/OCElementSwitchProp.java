/*
 * Gson target for a switch's otherJSonProperty, holding the output id that InitElement matches.
 */
package com.quavobex.element.basic;

class OCElementSwitchProp {
 private String id_physicalOut = "";

public String getId_physicalOut() {
	return id_physicalOut;
}

public void setId_physicalOut(String id_physicalOut) {
	this.id_physicalOut = id_physicalOut;
} 
}
