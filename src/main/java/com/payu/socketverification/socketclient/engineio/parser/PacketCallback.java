/*
 * Callback that receives one encoded packet as a String or a byte array.
 */
package com.payu.socketverification.socketclient.engineio.parser;

import java.io.Serializable;

/**
 * Receives an encoded packet.
 */
public interface PacketCallback {
    public abstract void write(Serializable data);
}
