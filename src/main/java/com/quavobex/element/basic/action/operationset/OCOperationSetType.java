/*
 * Kinds of change OCActionOperationSet can apply to its element.
 */
package com.quavobex.element.basic.action.operationset;

public enum OCOperationSetType {
    ACTIVE, DEACTIVE, TOGGLE, SET_STRING, SET_NUMBER, INCREMENT, DECREMENT
}
