/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: its bundled copy of Gson. It delegates to
 * com.google.gson.Gson.
 */
package com.networkbench.com.google.gson;

import java.lang.reflect.Type;

public class Gson {

    private final com.google.gson.Gson delegate;

    Gson(com.google.gson.Gson delegate) {
        this.delegate = delegate;
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return delegate.fromJson(json, typeOfT);
    }
}
