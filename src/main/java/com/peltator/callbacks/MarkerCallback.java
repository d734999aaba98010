/*
 * Marker interface with no methods, so implementers must provide nothing.
 */
package com.peltator.callbacks;

public interface MarkerCallback {
}
