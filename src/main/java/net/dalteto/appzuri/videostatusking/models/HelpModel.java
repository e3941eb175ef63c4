package net.dalteto.appzuri.videostatusking.models;

import java.util.List;

/**
 * A server answer that carries a list. Gson fills the fields by their names, which are the JSON
 * keys.
 */
public class HelpModel {
    private boolean error;
    private String msg;
    private String errorCode;
    /**
     * The list is read only after error is checked.
     */
    private List<Data> data;
    /**
     * These counts ride on the list answer beside data. As ints, they read 0 when the answer lacks
     * the key.
     */
    private int unread_contact;
    private int todayNews;

    public boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public List<Data> getData() {
        return data;
    }

    public int getUnread_contact() {
        return unread_contact;
    }

    public int getTodayNews() {
        return todayNews;
    }
}
