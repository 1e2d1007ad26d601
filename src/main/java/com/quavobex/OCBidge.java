package com.quavobex;

import com.quavobex.workbenck.OCWorkbench;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * this class is used to bridge container variable
 *
 *
 */
public class OCBidge {
    
    //contiene il codice del programma
    public static String OpenCronoCode="";
    
    //contiene il riferimento alla struttura dati attuale
    public static OCWorkbench currentWorkBench=new OCWorkbench();
   
    //used to set if card controller can working
    public static AtomicBoolean cardControllerInExecution=new AtomicBoolean(false);
    
    
}
