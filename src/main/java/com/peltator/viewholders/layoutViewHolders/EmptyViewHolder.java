/*
 * Placeholder holder for an EmptyVO with one login card field. Its constructor passes no view to
 * the superclass, and bind does nothing.
 */
package com.peltator.viewholders.layoutViewHolders;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.peltator.R;
import com.peltator.model.vos.EmptyVO;
import com.peltator.viewholders.BaseViewHolder;

public class EmptyViewHolder extends BaseViewHolder<EmptyVO> {
    @BindView(R.id.forceLoginBtn)
    CardView forceLoginBtn;
    protected EmptyViewHolder() {
        super(null);
    }

    @Override
    public void bind(EmptyVO data) {

    }

}
