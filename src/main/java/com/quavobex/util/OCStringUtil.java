/*
 * Both directions use the platform default charset, so text round-trips only where encoder and
 * decoder share it.
 */
package com.quavobex.util;

import java.util.Base64;

public class OCStringUtil {

    public static String getBase64String(String data ){
    
        return Base64.getEncoder().encodeToString(data.getBytes());
    
    }
    
    public static String getDataFromBase64String(String base64String){
    
        return new String(Base64.getDecoder().decode(base64String));
    
    }
    
}
