/*
 * A ProductVO whose view type is 0, which names no layout resource.
 */
package com.peltator.model.vos;

public class EmptyVO implements  ProductVO{
    @Override
    public int getItemViewType() {
        return 0;
    }
}
