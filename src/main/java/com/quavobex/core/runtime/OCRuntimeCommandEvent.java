package com.quavobex.core.runtime;

/**
 * this class produce an event OCRuntimeCommand
 *
 */
public abstract class OCRuntimeCommandEvent {
    /**
     * Called once for each stdout line without its terminator, before any onErrorLineRead call.
     */
    public abstract void onLineRead(String line);
    public abstract void onErrorLineRead(String line);
}
