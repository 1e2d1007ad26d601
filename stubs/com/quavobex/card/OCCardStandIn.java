package com.quavobex.card;

import com.quavobex.card.io.InputOutputContainer;
import com.quavobex.card.io.InputOutputValue;
import com.quavobex.webserver.httpparam.OCHttpRequestParams;

/**
 * Device stand-in: a simulated card, used where no hardware card is attached. Its device wires
 * output n back to input n: a write latches the outputs onto simulated pins, a read loads the pins
 * into the inputs.
 */
public class OCCardStandIn extends OCCardController {

    private final int channels;

    //simulated pins, one per channel; null until InitController
    private InputOutputValue[] pins = null;

    public OCCardStandIn(int channels) {
        this.channels = channels;
    }

    @Override
    public String getControllerName() {
        return "stand-in card";
    }

    @Override
    public String getSerialNumber() {
        return getId_card();
    }

    @Override
    public OCControllerStatusResponse ReadCurrentState() {
        return pins == null ? OCControllerStatusResponse.CONTROLLER_UNREACHABLE : OCControllerStatusResponse.CONTROLLER_OK;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T onWebServerCall(OCHttpRequestParams param) {
        // answers with the I/O value whose id the request's "id" parameter names, or null
        if (pins != null) {
            for (InputOutputContainer container : new InputOutputContainer[]{inputValue, outputValue}) {
                for (InputOutputValue io : container) {
                    if (io.getId().equalsIgnoreCase(param.getParamValue("id"))) return (T) io;
                }
            }
        }
        return null;
    }

    @Override
    public OCControllerStatusResponse WriteCurrentOutputValues() {
        if (pins == null) return OCControllerStatusResponse.CONTROLLER_UNREACHABLE;
        for (int n = 0; n < channels; n++) {
            pins[n].loadValueFromAnotherInputOutputValue(outputValue.get(n));
        }
        return OCControllerStatusResponse.CONTROLLER_OK;
    }

    @Override
    public OCControllerStatusResponse ReadCurrentInputValue() {
        if (pins == null) return OCControllerStatusResponse.CONTROLLER_UNREACHABLE;
        for (int n = 0; n < channels; n++) {
            InputOutputValue in = inputValue.get(n);
            InputOutputValue pin = pins[n];
            boolean changed = in.getBooleanValue().get() != pin.getBooleanValue().get()
                    || in.getDoubleValue() != pin.getDoubleValue()
                    || in.getLongValue().get() != pin.getLongValue().get()
                    || !in.getStringValue().equals(pin.getStringValue());
            in.loadValueFromAnotherInputOutputValue(pin);
            if (changed) in.SendEventToElement();
        }
        return OCControllerStatusResponse.CONTROLLER_OK;
    }

    @Override
    public OCControllerStatusResponse InitController(String cardId, String cardAddress, String subCardType, String portName) {
        setId_card(cardId);
        setCard_address(cardAddress);
        inputValue = new InputOutputContainer(channels, this, false);
        outputValue = new InputOutputContainer(channels, this, true);
        pins = new InputOutputValue[channels];
        for (int n = 0; n < channels; n++) {
            pins[n] = new InputOutputValue();
        }
        return OCControllerStatusResponse.CONTROLLER_OK;
    }

}
