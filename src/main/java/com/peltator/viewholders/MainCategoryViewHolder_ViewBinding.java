/*
 * Fills the four bound fields of a MainCategoryViewHolder: the nested list, the title, the side
 * image and the outer layout. Each is looked up by id in the source view with a required, typed
 * lookup, so a layout that lacks one of these ids or holds another view type fails in the
 * constructor. unbind sets all four fields and its own target to null.
 */
package com.peltator.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;

public class MainCategoryViewHolder_ViewBinding implements Unbinder {
    private MainCategoryViewHolder target;

    public MainCategoryViewHolder_ViewBinding(MainCategoryViewHolder target, View source) {
        this.target = target;
        target.categoryRv = Utils.findRequiredViewAsType(source, R.id.categoryRv, "field 'categoryRv'", RecyclerView.class);
        target.categoryTitle = Utils.findRequiredViewAsType(source, R.id.categoryTitle, "field 'categoryTitle'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.categorySignIv, "field 'imageView'", ImageView.class);
        target.categoryLayoutView = Utils.findRequiredViewAsType(source, R.id.categoryLayoutView, "field 'categoryLayoutView'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        MainCategoryViewHolder target = this.target;
        this.target = null;
        target.categoryRv = null;
        target.categoryTitle = null;
        target.imageView = null;
        target.categoryLayoutView = null;
    }

}
