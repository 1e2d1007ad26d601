/*
 * Parses a query string into an ordered list of decoded name/value pairs when constructed, then
 * answers lookups against that list. The constructor stores the raw text and runs buildUrl;
 * getParamValue, the two no-null readers and setParamValue all search the same list by
 * case-insensitive name.
 */
package com.quavobex.webserver.httpparam;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OCHttpRequestParams {

    /**
     * Keeps pairs in input order, duplicates included, so lookups see the earliest one first.
     */
    private List<OCHttpParam> httpParamsList = new ArrayList<>();
    private String commandName = null;
    private String requestURL = null;

    /**
     * @return the commandName
     */
    public String getCommandName() {
        return commandName;
    }

    public List<OCHttpParam> getHttpParamsList() {
        return httpParamsList;
    }

    public OCHttpRequestParams(String requestUrl) {
        try {
            // Names and values are decoded after splitting, so an encoded %26 or %3D stays data.
            this.requestURL = requestUrl;
            buildUrl();
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(OCHttpRequestParams.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Linear scan returning the first case-insensitive match, or null when the name is absent.
     */
    public String getParamValue(String paramName) {
        for (OCHttpParam par : httpParamsList) {
            if (par.getHttpParamName().equalsIgnoreCase(paramName)) {
                return par.getValue();
            }
        }
        return null;
    }
    
    // in caso di stringa in base64 >> paramtero.b64
    public String getNoNullParamValue(String paramName) throws UnsupportedEncodingException { 
        String rest = getParamValue(paramName);
        if (rest != null) {
            // The suffix test is case-sensitive although the lookup is not; decoded bytes become a
            // String in the platform default charset.
            if(paramName.endsWith(".b64")){
                return new String(Base64.getDecoder().decode(rest));
            } else {
                return rest;
            }
        }
        return "";
    }
    
    public String getNoNullParamValueFromBase64Bis(String paramName)  { 
        String rest = getParamValue(paramName);
        if (rest != null) {
                // Yields the byte values as text, e.g. "AQI=" decodes to bytes 1 and 2 and returns
                // "[1, 2]".
                return Arrays.toString(Base64.getDecoder().decode(rest));
        }
        return "";
    }
    
    public void setParamValue(String paramName, String value) {
        // Every entry with a matching name is updated, not just the first; an unknown name adds
        // nothing.
        for (OCHttpParam par : httpParamsList) {
            if (par.getHttpParamName().equalsIgnoreCase(paramName)) {
                par.setValue(value);
            }
        }
    }

    // A stray '%' that is no escape is kept as it is.
    private static String decode(String text) throws UnsupportedEncodingException {
        try {
            // Besides %XX escapes, '+' also becomes a space.
            return URLDecoder.decode(text, "UTF-8");
        } catch (IllegalArgumentException ex) {
            return text;
        }
    }

    private void buildUrl() throws UnsupportedEncodingException {
        if (this.requestURL != null) {
            String[] parametri = this.requestURL.split("&");
            for (String string : parametri) {
                // Limit 2 keeps later '=' in the value: "a=b=c" gives name a and value "b=c",
                // while "a=" gives an empty value.
                String[] parAndVal = string.split("=", 2);
                // Pieces without '=', such as "flag" or the empty piece from "&&", are dropped; a
                // null URL leaves the list empty.
                if (parAndVal.length == 2) {
		            OCHttpParam cpParam = new OCHttpParam();
		            cpParam.setHttpParamName(decode(parAndVal[0]));
		            cpParam.setValue(decode(parAndVal[1]));
		            this.httpParamsList.add(cpParam);
	            }
            }
        }
    }

}
