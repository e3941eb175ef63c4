package net.dalteto.appzuri.videostatusking.models;

/**
 * A server answer that carries one item.
 */
public class DataModel {
    /**
     * When error is true, callers show msg and do not read data.
     */
    private boolean error;
    private String msg;
    private Data data;

    public boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }
}
