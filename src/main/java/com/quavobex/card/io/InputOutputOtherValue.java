package com.quavobex.card.io;

/**
 * interfaccia x gestire OtherValue in un InputOutputValue
 *
 */
public interface InputOutputOtherValue {
    /**
     * evento che viene generato all'atto dell'avvio di una property
     */
    public void onPropertyLoad();
    
    /**
     * evento che viene generato all'atto del salvataggio di una property
     */
    public void onPropertySave();
    
    /**
     * evento che viene generato all'atto del cancellamento di una property
     */
    public void onPropertyCancel();

    /**
     * inserisce l'indirizzo relativo al controller chiamante
     * @param addressCard
     */
    public void onSendControllerAddress(String addressCard);

    /**
     * InputOutputValue copies this reference unchanged in clone and
     * loadValueFromAnotherInputOutputValue, so copies share one instance.
     */
    public Object getOtherValue();
    
    public void setOtherValue();
}
