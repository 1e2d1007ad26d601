/*
 * Holds one field of an element schema. It has setters only, and the fields are read when the
 * schema is turned into JSON, with keys in the same names and order as in OCElementSwitchTest.
 */
package com.quavobex.element;

/**
 * One field of an element schema, inside an OCFieldGroup.
 */
public class OCElementField {

	private boolean choosefromcard;

	private String name;

	private String title;

	private String type;

	public void setChoosefromcard(boolean choosefromcard) {
		this.choosefromcard = choosefromcard;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

}
