/*
 * Contract for a sink that receives string data and is ended by complete or completeWithError,
 * which accepts a possibly null error.
 */
package com.gardenor.basiclib.bean;

import annotation.MaybeNull;

import org.jetbrains.annotations.NotNull;

public interface SseEmitter {  

    void send(@NotNull String data);  
  
    void complete();
    
    void completeWithError(@MaybeNull Throwable e);

    void startTime(long duration);
}
