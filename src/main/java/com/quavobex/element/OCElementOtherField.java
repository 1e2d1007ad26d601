package com.quavobex.element;

import java.util.ArrayList;
import java.util.List;

/**
 * The schema of an element type: its description, icon and field groups. getFieldgroup returns the
 * live list, so callers add groups to it directly.
 */
public class OCElementOtherField {

	private String elementType;

	private String elementDescription;

	private String iconUrl;

	private List<OCFieldGroup> fieldgroup = new ArrayList<>();

	public void setElementType(String elementType) {
		this.elementType = elementType;
	}

	public void setElementDescription(String elementDescription) {
		this.elementDescription = elementDescription;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public List<OCFieldGroup> getFieldgroup() {
		return fieldgroup;
	}

}
