/*
 * Prints a line to standard output prefixed with the current date and time, formatted with
 * caller-given SimpleDateFormat patterns.
 */
package com.quavobex.util;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OCConsole {

    public static void println(String text, String date_format, String time_format) {

        try {
            // Both parts format the same instant, so date and time agree. An invalid pattern is
            // caught and logged, and nothing is printed.
            Calendar cal = Calendar.getInstance();
            Format format = new SimpleDateFormat(date_format);
            Format time_for = new SimpleDateFormat(time_format);
            String dateStr = format.format(cal.getTime());
            String timeStr = time_for.format(cal.getTime());
            System.out.println(dateStr + " " + timeStr + " " + text);
        } catch (Exception e) {
            Logger.getLogger(OCConsole.class.getName()).log(Level.SEVERE, null, e);
        }
    }
    
     public static void println(String text) {
        // Default patterns give day/month/year and 24-hour time with seconds.
        println(text, "dd/MM/yyyy", "HH:mm:ss");
     }
   
    
}
