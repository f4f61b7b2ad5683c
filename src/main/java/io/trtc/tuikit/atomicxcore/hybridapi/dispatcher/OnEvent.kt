package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

/** The event emitter a dispatcher is given: listener key JSON and event params JSON. */
typealias OnEvent = (String, String) -> Unit
