/*
 * Holder for a monthly-special section that declares a button, a list and a title field. Its
 * constructor passes no view to the superclass, and bind leaves every view untouched.
 */
package com.peltator.viewholders.layoutViewHolders;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peltator.R;
import com.peltator.model.vos.homefragmentvos.MonthlySpecialItemVO;
import com.peltator.viewholders.BaseViewHolder;

public class MonthlySpecialLayoutViewHolder extends BaseViewHolder<MonthlySpecialItemVO>{

    @BindView(R.id.layoutMoreBtn)
    TextView moreBtn;
    @BindView(R.id.layoutRv)
    RecyclerView latestRv;
    @BindView(R.id.layoutTitleTv)
    TextView latestTitleTv;

    protected MonthlySpecialLayoutViewHolder() {
        super(null);
    }

    @Override
    public void bind(MonthlySpecialItemVO data) {

    }
}
