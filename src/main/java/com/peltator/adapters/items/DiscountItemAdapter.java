/*
 * Lays out at most four ItemsSnapShotVO discount items, choosing landscape or portrait cards by
 * how many are shown and where each sits. getItemViewType returns a layout resource id, which
 * onCreateViewHolder inflates directly and then sizes from the screen width using the same count
 * rules. Items beyond the fourth stay in the list but are never shown.
 */
package com.peltator.adapters.items;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.peltator.R;
import com.peltator.adapters.BaseListAdapter;
import com.peltator.callbacks.MessageCallback;
import com.peltator.model.vos.homefragmentvos.ItemsSnapShotVO;
import com.peltator.viewholders.itemviewholders.DiscountItemViewHolder;

public class DiscountItemAdapter extends BaseListAdapter<DiscountItemViewHolder, ItemsSnapShotVO> {

    private MessageCallback callback;

    /**
     * Caps getItemCount; getItemViewType treats any count above 3 as the four-item case.
     */
    private int maxItems = 4;

    public DiscountItemAdapter(MessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Six stored items give a count of 4; zero give 0.
        return items.size() <= maxItems ? items.size() : maxItems;
    }

    @Override
    public int getItemViewType(int position) {
        // Layouts by item count: 1 landscape, 2 both portrait, 3 portrait in the middle, 4 portrait
        // at positions 1 and 2.
        if (getItemCount() == 1) {
            return R.layout.cardview_item_discounted;
        } else if (getItemCount() == 2) {
            return R.layout.cardview_item_discounted_potrait;
        } else {
            if (getItemCount() == 3) {
                if (position == 1) {
                    return R.layout.cardview_item_discounted_potrait;
                } else {
                    return R.layout.cardview_item_discounted;
                }
            } else {
                // Four items: positions 0 and 3 are landscape, positions 1 and 2 portrait.
                if (position == 1 || position == 2) {
                    return R.layout.cardview_item_discounted_potrait;
                } else {
                    return R.layout.cardview_item_discounted;
                }
            }
        }
    }

    @Override
    public DiscountItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout id from getItemViewType, so it can be inflated as is.
        View view = inflateView(parent, viewType);
        // The inflated view's context must be an Activity for the display-metrics cast that
        // follows.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) view.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Integer division comes first: on a 1080-pixel screen a lone card is 1080 / 3 * 2 = 720
        // pixels high and each of two portrait cards 1080 / 5 * 4 = 864.
        if (getItemCount() == 1) {
            view.getLayoutParams().height = displayMetrics.widthPixels / 3 * 2;
        } else if (getItemCount() == 2) {
            view.getLayoutParams().height = displayMetrics.widthPixels / 5 * 4;
        } else {
            // With three or four items, landscape cards get 1080 / 5 * 2 = 432 pixels and portrait
            // cards 864, exactly twice as tall.
            if (viewType == R.layout.cardview_item_discounted) {
                view.getLayoutParams().height = displayMetrics.widthPixels / 5 * 2;
            } else {
                view.getLayoutParams().height = displayMetrics.widthPixels / 5 * 4;
            }
        }

        return new DiscountItemViewHolder(view, callback);
    }
}
