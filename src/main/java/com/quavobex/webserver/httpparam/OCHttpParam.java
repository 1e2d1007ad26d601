package com.quavobex.webserver.httpparam;

/**
 * One parsed name and value pair; both stay null until set, and the name keeps the case it arrived
 * with.
 */
public class OCHttpParam {
    private String httpParamName;
    private String value;

    /**
     * @return the httpParamName
     */
    public String getHttpParamName() {
        return httpParamName;
    }

    /**
     * @param httpParamName the httpParamName to set
     */
    public void setHttpParamName(String httpParamName) {
        this.httpParamName = httpParamName;
    }

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * @param value the value to set
     */
    public void setValue(String value) {
        this.value = value;
    }

}
