/*
 * Message and severity pair posted through ErrorCallback. The message is an Object so it can hold
 * either text or a string resource id; the repository passes resource ids.
 */
package com.peltator.model.vos;

public class ErrorVO {

    private Object errorMsg = "";

    private TYPE errorType;

    public ErrorVO(Object errorMsg, TYPE errorType) {
        this.errorMsg = errorMsg;
        this.errorType = errorType;
    }

    public Object getErrorMsg() {
        return errorMsg;
    }

    public TYPE getErrorType() {
        return errorType;
    }

    public void setErrorMsg(Object errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setErrorType(TYPE errorType) {
        this.errorType = errorType;
    }

    public ErrorVO(){

    }

    public enum TYPE {ERROR, NEUTRAL, POSITIVE, DIALOG,NETWORK}
}
