/*
 * Formats the current time, or a given epoch-millisecond instant, into text using SimpleDateFormat
 * patterns in the default time zone. Each method returns the literal text "null" rather than a
 * null reference when formatting fails, and logs the error under OCConsole's logger name.
 */
package com.quavobex.util;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OCDateUtility {

    public static String getDateTimeNow(String date_format, String time_format) {

        return getDateTimeNow(date_format, time_format, System.currentTimeMillis());

    }

    /**
     * tempo is milliseconds since the epoch; the date and time parts both come from it and are
     * joined with one space.
     */
    public static String getDateTimeNow(String date_format, String time_format, long tempo) {

        try {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(tempo);
            Format format = new SimpleDateFormat(date_format);
            Format time_for = new SimpleDateFormat(time_format);
            String dateStr = format.format(cal.getTime());
            String timeStr = time_for.format(cal.getTime());
            return dateStr + " " + timeStr;
        } catch (Exception e) {
            Logger.getLogger(OCConsole.class.getName()).log(Level.SEVERE, null, e);
        }

        // Callers must compare against the string "null" to detect a bad pattern.
        return "null";

    }
    
     /**
      * Uses the current time; getTimeNow below does the same for the time part alone.
      */
     public static String getDateNow(String date_format) {

        try {
            Calendar cal = Calendar.getInstance();
            Format format = new SimpleDateFormat(date_format);
            
            String dateStr = format.format(cal.getTime());
           
            return dateStr;
        } catch (Exception e) {
            Logger.getLogger(OCConsole.class.getName()).log(Level.SEVERE, null, e);
        }

        return "null";

    }

      public static String getTimeNow(String time_format) {

        try {
            Calendar cal = Calendar.getInstance();
            Format time_for = new SimpleDateFormat(time_format);
            
            String timeStr = time_for.format(cal.getTime());
           
            return timeStr;
        } catch (Exception e) {
            Logger.getLogger(OCConsole.class.getName()).log(Level.SEVERE, null, e);
        }

        return "null";

    }
    
}
