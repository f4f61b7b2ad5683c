/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: its bundled copy of Gson's GsonBuilder. It
 * delegates to com.google.gson.GsonBuilder.
 */
package com.networkbench.com.google.gson;

public class GsonBuilder {

    private final com.google.gson.GsonBuilder delegate = new com.google.gson.GsonBuilder();

    public Gson create() {
        return new Gson(delegate.create());
    }
}
