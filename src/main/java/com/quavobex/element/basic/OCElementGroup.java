/*
 * Element that holds child elements and pushes its own active status down to them.
 */
package com.quavobex.element.basic;

import com.quavobex.element.OCElement;

import java.util.ArrayList;
import java.util.List;

public class OCElementGroup  extends OCElement {

	
	private List<OCElement>  contents = new ArrayList<>();

	
	public void addElement(OCElement ele)
	{
		// Copies the group's id at the time of adding, so the group's id must be set before
		// children are added.
		ele.setId_group(getId_element()); //fix group path
		contents.add(ele);
	}
	
	@Override
	public void onActiveDeactiveElement() {
		for (OCElement content : contents) {
			content.setActiveStatus(getActiveStatus());
			content.onActiveDeactiveElement();
		}
		
	}

	@Override
	public void InitElement() {
		
		
	}

	@Override
	public String getJsonSchema() {
		
		return "{}";
	}


}
