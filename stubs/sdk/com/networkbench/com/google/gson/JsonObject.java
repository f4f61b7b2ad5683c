/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: its bundled copy of Gson's JsonObject. It
 * delegates to com.google.gson.JsonObject.
 */
package com.networkbench.com.google.gson;

public class JsonObject {

    private final com.google.gson.JsonObject delegate = new com.google.gson.JsonObject();

    public void addProperty(String property, String value) {
        delegate.addProperty(property, value);
    }

    public void addProperty(String property, Number value) {
        delegate.addProperty(property, value);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
