package com.quavobex.card.io;

import com.quavobex.card.OCCardController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * oggetto preposto agli input/output dei cards
 *
 */
public class InputOutputValue {
    //valore long
    private AtomicLong longValue=new AtomicLong(0);
   
    //valore intero
    private int intValue=0;
   
    //valore reale
    private double doubleValue=0.0;
    
    //valore stringa
    private String stringValue="";
    
    //oggetto
    private Object objectValue=null;
    
    //valore booleano
    private AtomicBoolean booleanValue=new AtomicBoolean(false);
    
    //tipo di variabile
    private InputOutputType type=InputOutputType.OTHER;
    
    //descrizione del tipo
    private String  descriptionType="";
    
    /**
     * Listeners run in registration order. A listener added twice is called twice.
     */
    private List<InputOutputEventUpdate> containerEvtInputUpdate=new ArrayList<>();
    
    //ultimo aggiornamento eseguito
    protected long lastUpdate=0;
    
    //attributi della variabile (key,value)
    private Map<String,String> attributes=new HashMap<>();
    
    //tempo di riselezione, se è impostato il valore a zero
    //significa che non ci sono reset automatici.
    private long time_auto_reset=0;
    
    /**
     * The default range is 0 to 65000. It is only stored: no setter here clamps values to it.
     */
    private double min_value=0;
    private double max_value=65000;
    
    //associazione di un ulteriore oggetto
    private InputOutputOtherValue otherValue=null;
    
    
    private String id="";
    
    private OCCardController cardControllerRef;

    public OCCardController getCardControllerRef() {
        return cardControllerRef;
    }

    public void setCardControllerRef(OCCardController cardControllerRef) {
        this.cardControllerRef = cardControllerRef;
    }
    
    public InputOutputValue(){
        
    }
    
    
    public InputOutputValue(OCCardController inputOUtputController,int num){
        this.cardControllerRef=inputOUtputController;
        // The id is fixed here from the card id, e.g. card "A1" with num 2 gives "A1-2". Changing
        // the card id later does not update it. A null controller throws NullPointerException.
        this.setId(this.cardControllerRef.getId_card()+"-"+num);
    }

    public  String getId() {
        return id;
    }

    public  void setId(String id) {
        this.id = id;
    }

    public InputOutputOtherValue getOtherValue() {
        return otherValue;
    }

    public  void setOtherValue(InputOutputOtherValue otherValue) {
        this.otherValue = otherValue;
    }
    
    /**
     * Set the double value range 
     * @param minValue
     * @param MaxValue 
     */
    public void setDoubleRangeValue(double minValue,double MaxValue){
        this.min_value=minValue;
        this.max_value=MaxValue;
    }

    public double getMin_value() {
        return min_value;
    }

    public void setMin_value(double min_value) {
        this.min_value = min_value;
    }

    public double getMax_value() {
        return max_value;
    }

    public void setMax_value(double max_value) {
        this.max_value = max_value;
    }

    
    public long getTime_auto_reset() {
        return time_auto_reset;
    }

    public void setTime_auto_reset(long time_auto_reset) {
        this.time_auto_reset = time_auto_reset;
    }

    
    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public  String getDescriptionType() {
        return descriptionType;
    }
    
    /**
     * Same effect as setTime_auto_reset. A value of 0 or less disables auto reset.
     */
    public void AutoresetAfterMillisecond(long time_in_millisecond){
        this.time_auto_reset=time_in_millisecond;
    }

    public  void setDescriptionType(String descriptionType) {
        this.descriptionType = descriptionType;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }
    
    /**
     * Only synchronized getters call this, so it runs under the instance lock.
     */
    private  void resetValue(){
        // With reset 500 ms, lastUpdate 1000 and now 1600, 600 > 500 clears boolean, double,
        // string and long. At exactly 500 nothing clears. Int and object are never cleared. No
        // setter here updates lastUpdate, so callers must call setLastUpdate, or every read clears
        // once the time has passed.
        if(time_auto_reset>0 &&  (System.currentTimeMillis()-lastUpdate)>time_auto_reset){
                booleanValue.set(false);
                doubleValue=0;
                stringValue="";
                longValue.set(0);
        }
    }
    
    public synchronized  void SendEventToElement(){
        for(InputOutputEventUpdate evt: this.containerEvtInputUpdate){
            evt.onUpdateInputOutput();
        }
    }
    
    /**
     * get the value as integer
     * NOTE: Is possible to update manual the value overwriting the get routine
     * @return 
     */
    public int getIntValue() {
        
        // Unlike the other getters, this one applies no auto reset.
        return intValue;
    }

    /**
     * set the integer value
     * NOTE: the set direct the value but not produce event for inputOutputChecker routine
     * @param value 
     */
    public void setIntValue(int value) {
        this.intValue = value;
    }

    /**
     * get the value as long
     * NOTE: Is possible to update manual the value overwriting the get routine
     * @return 
     */
    public synchronized AtomicLong getLongValue() {
        // This returns the live holder, so callers change the value with set() outside this lock.
        resetValue();
        return longValue;
    }

    /**
     * set the long value
     * NOTE: the set direct the value but not produce event for inputOutputChecker routine
     * @param longValue 
     */
    public void setLongValue(AtomicLong longValue) {
        // This replaces the holder. References returned earlier no longer affect this value.
        this.longValue = longValue;
    }

    /**
     * get the value as Double
     * NOTE: Is possible to update manual the value overwriting the get routine
     * @return 
     */
    public synchronized double getDoubleValue() {
        resetValue();
        return doubleValue;
    }
    
    public synchronized void setDoubleValue(double value){
        this.doubleValue=value;
    }

    /**
     * get the value as String
     * NOTE: Is possible to update manual the value overwriting the get routine
     * @return 
     */
    public synchronized String getStringValue() {
        resetValue();
        return stringValue;
    }

    public synchronized void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    
    public synchronized Object getObjectValue() {
        return objectValue;
    }

    public synchronized void setObjectValue(Object objectValue) {
        this.objectValue = objectValue;
    }
    
    

    /**
     * get the value is Boolean
     * NOTE: Is possible to update manual the value overwriting the get routine
     * @return 
     */
    public synchronized AtomicBoolean getBooleanValue() {
        resetValue();
        return booleanValue;
    }

    /**
     * Set the boolean value
     * NOTE: the set direct the value but not produce event for inputOutputChecker routine
     * @param booleanValue 
     */
    public void setBooleanValue(AtomicBoolean booleanValue) {
        this.booleanValue = booleanValue;
    }

   
    /**
     * Return the Inputvalue type. If you set the "customer" inputoutputvalue
     * you must set the typeDescription attribute
     * @return 
     */
    public InputOutputType getType() {
        return type;
    }

    public void setType(InputOutputType type) {
        this.type = type;
    }

    public void loadValueFromAnotherInputOutputValue(InputOutputValue io){
        // Getters on io may auto reset io before copying. Int value, id, controller, attributes,
        // listeners, range and reset time are not copied. Object and other value are shared by
        // reference.
        this.getBooleanValue().set(io.getBooleanValue().get());
        this.setDoubleValue(io.getDoubleValue());
        this.getLongValue().set(io.getLongValue().get());
        this.setObjectValue(io.getObjectValue());
        this.setStringValue(io.getStringValue());
        this.setType(io.getType());
        this.setOtherValue(io.getOtherValue());
    }
    
    @Override
    protected Object clone() throws CloneNotSupportedException {
        // New atomic holders keep the copy independent for boolean and long. Id, controller,
        // listeners, int value and attributes stay at their defaults.
        InputOutputValue newIO=new InputOutputValue();
        newIO.setBooleanValue(new AtomicBoolean(this.getBooleanValue().get()));
        newIO.setDoubleValue(this.getDoubleValue());
        newIO.setLongValue(new AtomicLong(this.getLongValue().get()));
        newIO.setStringValue(this.getStringValue());
        newIO.setType(this.getType());
        newIO.setObjectValue(this.getObjectValue());
        newIO.setOtherValue(this.getOtherValue());
        return newIO;
    }
    
    public void AddEventUpdate(InputOutputEventUpdate inputOutputEventUpdate){
        this.containerEvtInputUpdate.add(inputOutputEventUpdate);
    }
}
