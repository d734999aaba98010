/*
 * Contract for adjusting a list item's view according to its scroll position.
 */
package com.peltator.components.discreteScrollView.transform;

import android.view.View;

public interface ItemTransformer {
    void transform(View view, float position);
}
