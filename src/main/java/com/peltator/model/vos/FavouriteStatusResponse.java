package com.peltator.model.vos;

/**
 * Answer of the wish list add and delete calls. Nothing in the body is read; only the HTTP status
 * decides success, so any JSON object parses into this.
 */
public class FavouriteStatusResponse {
}
