package com.peltator.model.vos.homefragmentvos;

/**
 * Links block ("links") of the home category card. None of its values is read.
 */
public class Link {
}
