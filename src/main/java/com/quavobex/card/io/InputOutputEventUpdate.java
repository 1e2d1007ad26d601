package com.quavobex.card.io;

/**
 * interfaccia x la firma dell'evento
 *
 */
public interface InputOutputEventUpdate {
    /**
     * SendEventToElement calls this on each registered listener in registration order.
     */
    public void onUpdateInputOutput();
}
