/*
 * Builds IDs from OCBidge.OpenCronoCode, a dash, one random letter and the current millisecond
 * clock.
 */
package com.quavobex.util;

import com.quavobex.OCBidge;

import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OCIDGenerator {

    public static String geNewCode() {

        String new_code = "";

        Random r = new Random();

        String alphabet = "ABCDEFGHILMNOPQRSTUVZWYKJ";

        new_code = "" + alphabet.charAt(r.nextInt(alphabet.length()));

        try {
            // The pause lets the clock move on, so back-to-back calls on one thread are unlikely
            // to share a timestamp.
            Thread.sleep(2);
        } catch (InterruptedException ex) {
            Logger.getLogger(OCIDGenerator.class.getName()).log(Level.SEVERE, null, ex);
        }

        return OCBidge.OpenCronoCode + "-" + new_code + System.currentTimeMillis();

    }

}
