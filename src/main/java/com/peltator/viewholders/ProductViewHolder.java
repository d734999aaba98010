/*
 * Holds a product row whose bind leaves the view as it is; only the base Glide options are set up.
 */
package com.peltator.viewholders;

import android.view.View;

import com.peltator.model.vos.ProductVO;

public class ProductViewHolder extends BaseViewHolder<ProductVO> {
    public ProductViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ProductVO data) {

    }
}
