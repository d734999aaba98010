/*
 * Ties each direction to the RecyclerView orientation constant that setOrientation passes to the
 * layout manager.
 */
package com.peltator.components.discreteScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The direction a DiscreteScrollView scrolls in.
 */
public enum ScrollOrientation {
    HORIZONTAL(RecyclerView.HORIZONTAL),
    VERTICAL(RecyclerView.VERTICAL);

    int value;

    ScrollOrientation(int value) {
        this.value = value;
    }
}
