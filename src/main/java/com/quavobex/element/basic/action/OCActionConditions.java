/*
 * One if/then/else rule of an action. The constructor links its IF test and both branches back to
 * it. executeCondition runs the test and the chosen branch on a new thread named after
 * conditionName. At most one run exists per condition at a time, and runs start only while the
 * owning action is active. stopCondition raises the stop flags of both branches.
 */
package com.quavobex.element.basic.action;

import com.google.gson.annotations.Expose;
import com.quavobex.element.basic.action.operationIF.OCActionIF;
import com.quavobex.element.basic.action.operationset.OCActionExecute;

public class OCActionConditions {

	
    @Expose
	private String idCondition = "";
    
    @Expose
	private String conditionName = "";

    /**
     * Read by OCActionIF.isTrue: "and" in any letter case needs every operation true, any other
     * value needs at least one.
     */
    @Expose
	private String condidtionType = "AND";
    
    @Expose
	private OCActionIF  actionIF   = new OCActionIF(); 
    
    @Expose
	private OCActionExecute actionThen = new OCActionExecute(); 
    
    @Expose
	private OCActionExecute actionElse = new OCActionExecute();
    
    
    /**
     * Non-null while a run is in progress.
     */
    private Thread threadExecute = null;
    
    private OCElementAction myAction = null;
    
    
    
    public OCElementAction getMyAction() {
		return myAction;
	}

	public void setMyAction(OCElementAction myAction) {
		this.myAction = myAction;
	}

	public OCActionConditions()
    {
    	actionIF.setMyCondition(this);
    	actionThen.setMyConditions(this);
    	actionElse.setMyConditions(this);
    }
    

    
    
    public synchronized void  executeCondition()
    {
    	// Triggers that arrive during a run are dropped, not queued; the lock keeps two triggers
    	// from both seeing null. myAction must already be set through addCondition.
    	if(threadExecute == null && myAction.getActiveStatus())
    	{
    	threadExecute =  new Thread(() ->{
    		try {
    			if(actionIF.isTrue())
    			{
    				actionThen.exexute();
    			}
    			else
    			{
    				actionElse.exexute();
    			}
    		} finally {
    			// Cleared without the lock once the branch returns or throws, which allows the next
    			// trigger to start a new run.
    			threadExecute = null;
    		}
    		
    		
    	});
    	threadExecute.setName(this.conditionName);
    	threadExecute.start();	
    	}
    }
    
    public synchronized void stopCondition()
    {
    	
    	actionThen.getStopThread().set(true);
    	actionElse.getStopThread().set(true);
    	
    }
    

	public String getIdCondition() {
		return idCondition;
	}

	public void setIdCondition(String idCondition) {
		this.idCondition = idCondition;
	}

	public String getConditionName() {
		return conditionName;
	}

	public void setConditionName(String conditionName) {
		this.conditionName = conditionName;
	}

	public String getCondidtionType() {
		return condidtionType;
	}

	public void setCondidtionType(String condidtionType) {
		this.condidtionType = condidtionType;
	}

	public OCActionIF getActionIF() {
		return actionIF;
	}

	
	public OCActionExecute getActionThen() {
		return actionThen;
	}

	
	
	public OCActionExecute getActionElse() {
		return actionElse;
	}

	
}
