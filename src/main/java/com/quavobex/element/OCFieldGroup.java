/*
 * Named group of schema fields; the list is handed out live, so callers such as getJsonSchema fill
 * it through getFields().add.
 */
package com.quavobex.element;

import java.util.ArrayList;
import java.util.List;

public class OCFieldGroup {

	private String groupname;
	
	private List<OCElementField> fields = new ArrayList<>();

	public String getGroupname() {
		return groupname;
	}

	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}

	public List<OCElementField> getFields() {
		return fields;
	}

	public void setFields(List<OCElementField> fields) {
		this.fields = fields;
	}
	
}
