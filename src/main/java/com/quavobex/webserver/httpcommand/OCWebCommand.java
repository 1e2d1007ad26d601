/*
 * Subclasses turn HTTP request parameters into a result of type T.
 */
package com.quavobex.webserver.httpcommand;

import com.quavobex.webserver.httpparam.OCHttpRequestParams;

public abstract class OCWebCommand<T> {
    
    public abstract T executeCommand(OCHttpRequestParams OCWebRequest);
    
}
