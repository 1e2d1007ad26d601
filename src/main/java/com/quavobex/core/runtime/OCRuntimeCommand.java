/*
 * Runs an external command and returns its standard output lines followed by its error lines,
 * passing each line to the optional event callback and optionally echoing it to the console.
 */
package com.quavobex.core.runtime;

import com.quavobex.util.OCConsole;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * permette l'esecuzione di un comando di msdos/linux
 *
 */
public class OCRuntimeCommand {
    
    private Runtime runtime=null;
    private OCRuntimeCommandEvent evt=null;
   
    public OCRuntimeCommand(OCRuntimeCommandEvent evt){
        runtime=Runtime.getRuntime();
        this.evt=evt;
    }
    /**
     *
     * @param cmd
     * @return
     */
    public  String executeCommand(String[] cmd){
        // Delegates with console echo turned off.
        return this.executeCommand(cmd, false);
    }
    
        /**
         *
         * @param cmd
         * @param verbose
         * @return
         */
        public  String executeCommand(String[] cmd,boolean verbose){
        String rest="";
        try {
                        
            Process pr = runtime.exec(cmd);
            // stderr is drained on its own thread, so neither pipe fills while stdout is read
            FutureTask<byte[]> err = new FutureTask<>(() -> { try (InputStream in = pr.getErrorStream()) { return in.readAllBytes(); } });
            new Thread(err).start();
            
            BufferedReader buf = new BufferedReader(new InputStreamReader(pr.getInputStream()));
            String line = "";

            while ((line=buf.readLine())!=null) {
                if(evt!=null)
                    evt.onLineRead(line);
                // Each line gets a leading newline, so output "a" then "b" yields "\na\nb", and
                // any non-empty result starts with a newline.
                rest=rest.concat("\n"+line);
                if(verbose)
                    OCConsole.println(line);
            }
            
            //input from error
            BufferedReader buf2 = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(err.get())));
            // Runs only after standard output closes, because err.get() blocks until the helper
            // thread has read the whole error stream, so error lines always come after all output
            // lines.
            while ((line=buf2.readLine())!=null) {
                if(evt!=null)
                        evt.onErrorLineRead(line);
                    rest=rest.concat("\n"+line);
                    if(verbose)
                        OCConsole.println(line);
            }
            
            
            
            buf.close();        
            pr.waitFor();
        } catch (IOException ex) {
            Logger.getLogger(OCRuntimeCommand.class.getName()).log(Level.SEVERE, null,ex);
        }catch (InterruptedException | ExecutionException ex) {
            Logger.getLogger(OCRuntimeCommand.class.getName()).log(Level.SEVERE, null,ex);
        }
        // After an IOException, interruption or a failed error read, the error is logged and the
        // text gathered so far is returned, which is empty if the process never started.
        return rest;
    }
    
    
}
