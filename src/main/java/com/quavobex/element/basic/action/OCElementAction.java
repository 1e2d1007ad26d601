/*
 * Element owning a list of conditions; its active status gates whether those conditions run, and
 * addCondition sets the back-link they read.
 */
package com.quavobex.element.basic.action;

import com.quavobex.element.OCElement;

import java.util.ArrayList;
import java.util.List;

public class OCElementAction extends OCElement {

	
	
	private final List<OCActionConditions> conditions = new ArrayList<>();
	
	@Override
	public void onActiveDeactiveElement() {
		
	}

	@Override
	public void InitElement() {
		
	}

	@Override
	public String getJsonSchema() {
		return "{}";
	}


	public void addCondition(OCActionConditions cond) {
		cond.setMyAction(this);
		conditions.add(cond);
		
	}

	
}
