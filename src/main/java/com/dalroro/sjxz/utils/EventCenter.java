/*
 * Pairs an int event code with an optional payload of any type. The one-argument constructor
 * leaves data null, and both fields are public as well as readable through getters.
 */
package com.dalroro.sjxz.utils;

/**
 * 事件通线类
 */

public class EventCenter<T> {

    public int eventCode = -1;
    public T data;

    public EventCenter( int eventCode,T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public EventCenter( int eventCode ) {
        this(eventCode, null);
    }


    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
