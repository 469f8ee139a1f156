package com.renvalio.compare;

/**
 * Marker interface.
 */
public interface EmptyMarker {
}
