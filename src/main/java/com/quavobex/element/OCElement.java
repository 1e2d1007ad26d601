/*
 * Base for every element: it holds identity, text and typed values (boolean, long, int, double,
 * string, object) plus a list of OCLogicEvent listeners. Each value setter except setObjectValue
 * stores the new value only when it differs from the current one, then calls updateEventContainer.
 * That method invokes every listener synchronously on the calling thread, passing this element.
 * Listeners are added through addLogicEvent and keyed by the element each listener reports.
 * Subclasses supply the activation hook, initialisation and a JSON schema.
 */
package com.quavobex.element;

import com.google.gson.annotations.Expose;
import com.quavobex.logic.OCLogicEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class OCElement {

	
    @Expose
	private String id_element = "";    
    
    @Expose
    private String id_group = "";
    


    @Expose
    private String element_title = "";    
    
    @Expose
    private String element_note = "";    
    
    @Expose
    private AtomicBoolean activeStatus = new AtomicBoolean();

    @Expose
    private AtomicLong longValue = new AtomicLong();

    
    @Expose
    private AtomicInteger intValue = new AtomicInteger();
    
    @Expose
    private double doubleValue = 0;
    
    @Expose
    private String stringValue = "";
    
    private Object objectValue = null;
    
    
    private List<OCLogicEvent> logicEventContainer = new ArrayList<>();

    
    @Expose
    private String otherJSonProperty = "";
    
   
    @Expose
    private String elementType = "";


    @Expose
    private String elementClass = "";

    
    



	public String getId_group() {
		return id_group;
	}

	public void setId_group(String id_group) {
		this.id_group = id_group;
	}

	public String getOtherJSonProperty() {
		return otherJSonProperty;
	}

	public void setOtherJSonProperty(String otherJSonProperty) {
		this.otherJSonProperty = otherJSonProperty;
	}

	public String getElementType() {
		 // Reads the runtime class, not the elementType field, so it returns e.g.
		 // "OCElementSwitch" whatever the field holds.
		 return this.getClass().getSimpleName();
	}

	
	public OCElement() {
		// Filled at construction so serialized output names the concrete subclass, e.g.
		// "OCElementSwitch" and "com.quavobex.element.basic.OCElementSwitch".
		elementType = this.getClass().getSimpleName();
		elementClass = this.getClass().getCanonicalName();
	}

	public abstract void onActiveDeactiveElement();

	public abstract void InitElement();

	public abstract String getJsonSchema();
	
	
	/**
	 * Runs each listener on the caller's thread; when called from a synchronized setter, the
	 * element's lock is held for every callback.
	 */
	public void updateEventContainer()
	{
		for (OCLogicEvent oCLogicEvent : logicEventContainer) {
			oCLogicEvent.onElementChangeProperty(this);
		}
	}
	
	
	public void addLogicEvent(OCLogicEvent evt)
	{
		// only one listener per listening element
		for (OCLogicEvent oCLogicEvent : logicEventContainer) {
			// Duplicates are judged case-insensitively by the ids of the elements the listeners
			// report: a listener reporting an element with id "A1" is ignored when one reporting
			// "a1" is present.
			if(oCLogicEvent.getElementToListner().getId_element().equalsIgnoreCase(evt.getElementToListner().getId_element())) return;
		}
		logicEventContainer.add(evt);
	}
	
	
	public boolean getActiveStatus() {
		return activeStatus.get();
	}

	

	public long getLongValue() {
		return longValue.get();
	}

	public int getIntValue() {
		return intValue.get();
	}

	
	public String getElement_title() {
		return element_title;
	}

	public void setElement_title(String element_title) {
		this.element_title = element_title;
	}

	public String getElement_note() {
		return element_note;
	}

	public void setElement_note(String element_note) {
		this.element_note = element_note;
	}

	
	public synchronized double getDoubleValue() {
		return doubleValue;
	}

	public synchronized void setDoubleValue(double doubleValue) {
		// Exact comparison, so setting 2.0 twice notifies only once.
		if(this.doubleValue == doubleValue) return;
		this.doubleValue = doubleValue;
		updateEventContainer();
	}

	public synchronized String getStringValue() {
		return stringValue;
	}

	public synchronized void setStringValue(String stringValue) {
		// A null argument is ignored, so the field never becomes null and the equals call cannot
		// fail.
		if(stringValue != null && !this.stringValue.equals(stringValue))
		{
			this.stringValue = stringValue;
			updateEventContainer();
		}
		
	}

	public void setActiveStatus(boolean activeStatus) {
		if(this.activeStatus.get() != activeStatus)
		{
			 this.activeStatus.set(activeStatus);
			 updateEventContainer();
		}
		
	}

	
	public void setLongValue(long longValue) {
		if(this.longValue.get() != longValue)
		{
			this.longValue.set(longValue);
			updateEventContainer();
		}
	}

	public void setIntValue(int intValue) {
		if(this.intValue.get() != intValue)
		{
			this.intValue.set(intValue);
			updateEventContainer();
		}
	}

	public synchronized Object getObjectValue() {
		return objectValue;
	}

	public synchronized void setObjectValue(Object objectValue) {
		this.objectValue = objectValue;
	}

	public String getId_element() {
		return id_element;
	}

	public void setId_element(String id_element) {
		this.id_element = id_element;
	}
	
	
	
	
	

}
