package com.peltator.model.vos.messagesvos;

/**
 * Paginator links block ("links"). None of its values is read.
 */
public class Links {
}
