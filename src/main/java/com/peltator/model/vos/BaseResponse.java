/*
 * Marker interface with no members, for response types.
 */
package com.peltator.model.vos;

public interface BaseResponse {
}
