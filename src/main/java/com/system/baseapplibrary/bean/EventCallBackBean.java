package com.system.baseapplibrary.bean;

import java.util.HashMap;

/**
 * A presenter's result: an event number and one entry per answered request.
 */
public class EventCallBackBean {

    private int eventNumber;
    /**
     * Starts empty and is never replaced, so entries are added through getEventData.
     */
    private HashMap<String, Object> eventData = new HashMap<>();

    public void setEventNumber(int eventNumber) {
        this.eventNumber = eventNumber;
    }

    public HashMap<String, Object> getEventData() {
        return eventData;
    }
}
