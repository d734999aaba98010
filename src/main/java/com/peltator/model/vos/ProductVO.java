/*
 * Lets each implementing model report an integer item view type.
 */
package com.peltator.model.vos;

public interface ProductVO {
    int getItemViewType();
}
