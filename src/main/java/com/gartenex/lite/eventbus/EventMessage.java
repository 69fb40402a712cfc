/*
 * Carries an integer event code and an optional payload, which stays null when the one-argument
 * constructor is used.
 */
package com.gartenex.lite.eventbus;

public class EventMessage<T> {

    public int code;

    public T data;

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

}
