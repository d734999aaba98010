/*
 * Resolves Android data binding objects for this app's seven bound layouts. getDataBinder looks up
 * the layout resource id in layoutIds to get a case number, then checks that the root view's tag
 * reads "layout/<name>_0" before building the matching binding class. getLayoutId performs the
 * reverse lookup from tag to layout resource. convertBrIdToString turns binding variable ids into
 * names. collectDependencies adds the data binding library's own mapper so that its layouts
 * resolve as well.
 */
package com.peltator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltator.databinding.ActivityUserEditBindingImpl;
import com.peltator.databinding.ContentUserEditScreenBindingImpl;
import com.peltator.databinding.DetailsActivityBindingImpl;
import com.peltator.databinding.GoldPriceBindingImpl;
import com.peltator.databinding.ItemDetailBindingImpl;
import com.peltator.databinding.MessageItemBindingImpl;
import com.peltator.databinding.ShopItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps each layout resource id to a case number from 1 to 7 for the switch in getDataBinder.
     * The capacity of 7 matches the seven entries put in the static block below, so a new layout
     * needs a new entry here and a matching case.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(7);

    static {
        layoutIds.put(R.layout.activity_details , 1);
        layoutIds.put(R.layout.cardview_gold_price_item, 2);
        layoutIds.put(R.layout.cardview_item_message, 3);
        layoutIds.put(R.layout.cardview_shop_list , 4);
        layoutIds.put(R.layout.content_details , 5);
        layoutIds.put(R.layout.content_user_edit_screen , 6);
        layoutIds.put(R.layout.layout_user_edit_profile , 7);
    }

    @Override
    public ViewDataBinding  getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so any layout outside the seven
    // yields 0, skips the block, and ends at the null return.
    int id = layoutIds.get(layoutId);
        if(id > 0) {
    final Object tag = view.getTag();
    // A missing tag raises an exception instead of returning null, so a known layout never quietly
    // gets no binding.
    if(tag == null) {
            throw new RuntimeException("view must have a tag");
            }
        switch(id) {
                case  1: {
                    // The tag must equal this exact string. Any other tag under this layout id
                    // throws IllegalArgumentException rather than building a binding over the
                    // wrong view tree. The same pattern repeats for every case below.
                    if("layout/activity_details_0".equals(tag)) {
                         return new DetailsActivityBindingImpl(component,  view);
                        }
                    throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/cardview_gold_price_item_0".equals(tag)) {
                         return new GoldPriceBindingImpl(component,  view);
                        }
                    throw new IllegalArgumentException("The tag for cardview_gold_price_item is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/cardview_item_message_0".equals(tag)) {
                         return new MessageItemBindingImpl(component,  view);
                        }
                    throw new IllegalArgumentException("The tag for cardview_item_message is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/cardview_shop_list_0".equals(tag)) {
                         return new ShopItemBindingImpl(component,  view);
                        }
                    throw new IllegalArgumentException("The tag for cardview_shop_list is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/content_details_0".equals(tag)) {
                         // Binding class names do not follow layout names here: content_details
                         // builds ItemDetailBindingImpl, and layout_user_edit_profile in case 7
                         // builds ActivityUserEditBindingImpl.
                         return new ItemDetailBindingImpl(component,  view);
                        }
                    throw new IllegalArgumentException("The tag for content_details is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/content_user_edit_screen_0".equals(tag)) {
                         return new ContentUserEditScreenBindingImpl(component,  view);
                        }
                    throw new IllegalArgumentException("The tag for content_user_edit_screen is invalid. Received: " + tag);
                }
                case  7: {
                    if("layout/layout_user_edit_profile_0".equals(tag)) {
                         return new ActivityUserEditBindingImpl(component,  view);
                        }
                    throw new IllegalArgumentException("The tag for layout_user_edit_profile is invalid. Received: " + tag);
                }
            }
        }
    // Reached only for a layout id that has no entry in layoutIds.
    return null;
    }

    @Override
    public ViewDataBinding  getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
            return null;
        }
    int id = layoutIds.get(layoutId);
        if(id > 0) {
    // Only the first view's tag is checked, and a null tag throws just as in the single-view
    // overload.
    final Object tag = views[0].getTag();
    if(tag == null) {
            throw new RuntimeException("view must have a tag");
            }
        // The switch lists no case, so a known layout with a tagged first view still falls through
        // to the null return.
        switch(id) {
            }
        }
    return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a tag that matches none of the cases.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_details_0":
                return R.layout.activity_details;
            case "layout/cardview_gold_price_item_0":
                return R.layout.cardview_gold_price_item;
            case "layout/cardview_item_message_0":
                return R.layout.cardview_item_message;
            case "layout/cardview_shop_list_0":
                return R.layout.cardview_shop_list;
            case "layout/content_details_0":
                return R.layout.content_details;
            case "layout/content_user_edit_screen_0":
                return R.layout.content_user_edit_screen;
            case "layout/layout_user_edit_profile_0":
                return R.layout.layout_user_edit_profile;
        }
        return 0;
    }

    /**
     * Id 1 is shared by goldPrice, items and message, so it can name only the first of them.
     */
    @Override
    public String convertBrIdToString(int id) {
        // Any id outside 0 to 3 falls through and gives null.
        switch (id) {
            case 0:
                return "_all";
            case 1:
                return "goldPrice";
            case 2:
                return "shop";
            case 3:
                return "user";
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 fits the single dependency: the base adapters mapper from the data
        // binding library, so its bindings are found alongside this app's own.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
