/*
 * Binds the image view and the two text views of a DiscountItemViewHolder by looking each up by id
 * in the source view. The lookups are required and typed, so a missing view or one of the wrong
 * type fails in the constructor rather than at first use. unbind sets all three fields and the
 * stored target to null.
 */
package com.peltator.viewholders.itemviewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;

public class DiscountItemViewHolder_ViewBinding implements Unbinder {
    private DiscountItemViewHolder target;

    public DiscountItemViewHolder_ViewBinding(DiscountItemViewHolder target, View source) {
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.discountedItemImgView, "field 'imageView'", ImageView.class);
        target.discountAmount = Utils.findRequiredViewAsType(source, R.id.discountAmount, "field 'discountAmount'", TextView.class);
        target.discountAmountText = Utils.findRequiredViewAsType(source, R.id.discountText, "field 'discountAmountText'", TextView.class);

    }

    @Override
    public void unbind() {
        DiscountItemViewHolder target = this.target;
        this.target = null;
        target.imageView = null;
        target.discountAmount = null;
        target.discountAmountText = null;
    }

}
