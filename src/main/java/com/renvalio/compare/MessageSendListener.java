package com.renvalio.compare;

/**
 * Marks the activity that hosts the in-app browser sheet; the sheet refuses any other host.
 */
public interface MessageSendListener {
}
