package com.quavobex.card.io;

/**
 * define the input output type
 *
 */
public enum InputOutputType {
    /**
     * InputOutputValue starts as OTHER. The type is copied along with the values by clone and
     * loadValueFromAnotherInputOutputValue.
     */
    DIGIT, //1/0
    ANALOGIC, //0-255
    PWM, //0-100%
    OBJECT, //TIPO DI OGGETTO, 
    MIXED,//VALORE SIA STRINGA CHE REALE
    OTHER,//ALTRO TIPO
    TEMPERATURE_C,
    TEMPERATURE_F,
    POWER,
    LIGHT_INTENSITY,
    COLOR_INTENSITY,
    WHITE_INTENSITY,
    HUMIDITY,
    VOLTAGE,
    TILT_VALUE,
    BATTERY_VALUE,
    BATTERY_VOLTAGE,
    COLOR_RED,
    COLOR_GREEN,
    COLOR_BLUE,
    COLOR_WHITE,
    LIGHT_TEMP,
    TEXT;
    
}
