package com.quavobex.card;

import com.quavobex.OCBidge;
import com.quavobex.card.io.InputOutputContainer;
import com.quavobex.util.OCConsole;
import com.quavobex.webserver.httpparam.OCHttpRequestParams;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base for one card. Each controller runs as its own thread and, on every cycle, reads inputs and
 * then writes outputs.
 */
public abstract class OCCardController extends Thread{
    
    protected InputOutputContainer inputValue;
    protected InputOutputContainer outputValue;
    
    //tempo x la campionatura dei valori in lettura/scrittura
    private long timePooling=0;
    
    //identificativo della scheda
    private String id_card="";
    
    //indirizzo usb/ip/ecc della scheda
    private String card_address="";
    
    //descrizione schevelte della scheda
    private String card_description="";

    /**
     * return the type of module controller
     * @return
     */
    public abstract String getControllerName();
    
    
    /**
     * This is the canonical name of the concrete subclass. Java returns null for anonymous or
     * local subclasses.
     */
    public String getControllerType(){
       return this.getClass().getCanonicalName(); 
    }
    
    /**
     * return the serial number of controller
     * @return
     */
    public abstract String getSerialNumber();
    
    /**
     * read the current state of controller
     * @return status
     */
    public abstract OCControllerStatusResponse ReadCurrentState();
    
    @Override
    public void run() {
        super.run();
        OCControllerStatusResponse status=OCControllerStatusResponse.CONTROLLER_OK;
        
        // The loop runs only while the shared flag is true. Set it before start(), or run()
        // returns at once. Clearing it stops every controller after its current cycle.
        while(OCBidge.cardControllerInExecution.get()){
            try {
                //read inputs
                status=ReadCurrentInputValue();
                // A non-OK status is only printed. The loop keeps going, so a failing card is
                // retried on every cycle.
                if(status!=OCControllerStatusResponse.CONTROLLER_OK){
                    OCConsole.println("card: "+this.getControllerName()+" - "+getCard_address()+" "+status.toString());
                }
               
                //set the outputs
                status=WriteCurrentOutputValues();
                 // This status replaces the read status. Only the latest result is kept.
                 if(status!=OCControllerStatusResponse.CONTROLLER_OK){
                    OCConsole.println("card: "+this.getControllerName()+" - "+getCard_address()+" "+status.toString());
                }
           
                // timePooling defaults to 0, so unless it is set the loop polls with no pause. A
                // negative value makes sleep throw IllegalArgumentException, which ends this
                // thread.
                Thread.sleep(timePooling);
            } catch (InterruptedException ex) {
                // An interrupt is logged and the loop goes on. Only clearing the shared flag stops
                // the thread.
                Logger.getLogger(OCCardController.class.getName()).log(Level.SEVERE, null, ex);
            }
            
        }
    }
    
    /**
     * Use this method calling Http(s) interface of controller
     * @param param
     * @return
     */
    public abstract <T> T onWebServerCall(OCHttpRequestParams param);
    
    
    /**
     * set the current card's output values, returns the status of controller
     * @return
     */
    public abstract OCControllerStatusResponse WriteCurrentOutputValues();

    /**
     * load the current card's input values, returns the status of controller
     * @return
     */
    public abstract OCControllerStatusResponse ReadCurrentInputValue();
    
    
    /**
     * Only in the start phase: set all outputs or attributs
     * @param cardId
     * @param cardAddress
     * @param subCardType
     * @param portName
     * @return
     */
    public abstract OCControllerStatusResponse InitController(String cardId,String cardAddress,String subCardType,String portName);
    
    
    public long getTimePooling() {
        return timePooling;
    }

    public void setTimePooling(long timePooling) {
        this.timePooling = timePooling;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getCard_address() {
        return card_address;
    }

    public void setCard_address(String card_address) {
        this.card_address = card_address;
    }

    public String getCard_description() {
        return card_description;
    }

    public void setCard_description(String card_description) {
        this.card_description = card_description;
    }
    
    
}
