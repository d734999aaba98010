/*
 * Shows one ItemsVO in the item detail layout: name, product code, brand, category, gold type,
 * reduced weight, prices, a favourite toggle and a discounted price that only appears for
 * discounted items. View handles come from ItemsBinding and are filled from a 42-slot array that
 * mapBindings builds using the id table here. setItems sets dirty bit 0x1 and requests a rebind.
 * executeBindings snapshots the flags under the lock, reads every field at once, formats the
 * prices through the price_tag string resource and then pushes all values into the views.
 */
package com.peltator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltator.R;
import com.peltator.model.vos.ItemsVO;

public class ItemDetailBindingImpl extends ItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included bindings, so nothing nested needs invalidating or executing.
        sIncludes = null;
        // Slots 12 to 41 hold views known only by id; slots 1 to 11 are the views that receive
        // values, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageScrollView, 12);
        sViewsWithIds.put(R.id.dotIndicator, 13);
        sViewsWithIds.put(R.id.weight_size_layout, 14);
        sViewsWithIds.put(R.id.real_weight_layout, 15);
        sViewsWithIds.put(R.id.exactWtSpinner, 16);
        sViewsWithIds.put(R.id.exact_wt, 17);
        sViewsWithIds.put(R.id.size_layout, 18);
        sViewsWithIds.put(R.id.itemSizeSpinner, 19);
        sViewsWithIds.put(R.id.sizeSpinnerTv, 20);
        sViewsWithIds.put(R.id.service_charges_layout, 21);
        sViewsWithIds.put(R.id.reduced_weight_layout, 22);
        sViewsWithIds.put(R.id.reduced_weight_tv, 23);
        sViewsWithIds.put(R.id.brand_layout, 24);
        sViewsWithIds.put(R.id.brand_collection, 25);
        sViewsWithIds.put(R.id.stock_layout, 26);
        sViewsWithIds.put(R.id.stock_no, 27);
        sViewsWithIds.put(R.id.category_layout, 28);
        sViewsWithIds.put(R.id.category, 29);
        sViewsWithIds.put(R.id.weight_layout, 30);
        sViewsWithIds.put(R.id.apr_wt, 31);
        sViewsWithIds.put(R.id.gold_type_layout, 32);
        sViewsWithIds.put(R.id.gold_type, 33);
        sViewsWithIds.put(R.id.itemPriceNoticeTv, 34);
        sViewsWithIds.put(R.id.details_tv, 35);
        sViewsWithIds.put(R.id.divider_1, 36);
        sViewsWithIds.put(R.id.divider_3, 37);
        sViewsWithIds.put(R.id.divider_2, 38);
        sViewsWithIds.put(R.id.similar_title_layout, 39);
        sViewsWithIds.put(R.id.similar_items_title, 40);
        sViewsWithIds.put(R.id.similarRv, 41);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ItemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Forty-two slots: the root, eleven bound views and thirty id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parameter order of ItemsBinding's constructor, not slot order, so each
        // slot index must line up with the matching parameter whenever the layout changes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[37]
            , (com.rd.PageIndicatorView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Spinner) bindings[16]
            , (com.varunest.sparkbutton.SparkButton) bindings[2]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[10]
            , (com.peltator.components.discreteScrollView.DiscreteScrollView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[14]
            );
        // Clears the binding tags of the eleven value-carrying views and the root now that the
        // slots are mapped.
        this.rockPriceView.setTag(null);
        this.brandCollectionView.setTag(null);
        this.categoryView.setTag(null);
        this.favoriteButton.setTag(null);
        this.goldTypeView.setTag(null);
        this.itemNameView.setTag(null);
        this.discountPriceView.setTag(null);
        this.priceView.setTag(null);
        this.serviceFeesView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reducedWeightView.setTag(null);
        this.productCodeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full pass: 0x2 & 0x3 is nonzero, so every view is rewritten on the
                // next executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the item; any other id returns false without touching state.
        if (1 == variableId) {
            setItems((ItemsVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItems(@Nullable ItemsVO Items) {
        this.mItems = Items;
        synchronized(this) {
            // Bit 0x1 records a new item and is picked up by the 0x3 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared inside the lock, so a setItems racing with this pass sets bit 0x1
            // again and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Every value starts at null, 0 or false, so a null item still writes well-defined values
        // to the views.
        java.lang.String itemsServiceFees = null;
        java.lang.String itemsCategory = null;
        java.lang.String itemsBrandCollection = null;
        com.peltator.model.vos.ItemsVO items = mItems;
        java.lang.String itemsGoldType = null;
        boolean itemsIsFavoriteItem = false;
        java.lang.String itemsReducedWeight = null;
        java.lang.String itemsName = null;
        java.lang.String serviceFeesViewAndroidStringPriceTagItemsServiceFees = null;
        int discountPriceViewVisibilityAndroidViewViewGONEItemsIsDiscountedInt1Int = 0;
        int itemsDiscountedPrice = 0;
        java.lang.String stringValueOfItemsDiscountedPrice = null;
        java.lang.String itemsDiscountedPriceMMKS = null;
        java.lang.String priceViewAndroidStringPriceTagItemsPrice = null;
        java.lang.String itemsPrice = null;
        java.lang.String rockPriceViewAndroidStringPriceTagItemsRockPrice = null;
        java.lang.String itemsRockPrice = null;
        java.lang.String itemsProductCode = null;
        // isDiscounted is an int from the item, compared against 1 below rather than treated as a
        // boolean.
        int itemsIsDiscounted = 0;

        // All reads and formatting happen in one block; any dirty bit within 0x3 recomputes every
        // field.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the strings stay null, the discount flag and discounted price
                // stay 0 and favourite stays false, yet the price strings below are still built
                // with a null argument.
                if (items != null) {
                    // read items.category
                    itemsCategory = items.getCategory();
                    // read items.serviceFees
                    itemsServiceFees = items.getServiceFees();
                    // read items.isDiscounted
                    itemsIsDiscounted = items.getIsDiscounted();
                    // read items.brandCollection
                    itemsBrandCollection = items.getBrandCollection();
                    // read items.isFavourite
                    itemsIsFavoriteItem = items.isFavourite();
                    // read items.discountedPrice
                    itemsDiscountedPrice = items.getDiscountedPrice();
                    // read items.convertedSelectedReducedWeight
                    itemsReducedWeight = items.getConvertedSelectedReducedWeight();
                    // read items.price
                    itemsPrice = items.getPrice();
                    // read items.rockPrice
                    itemsRockPrice = items.getRockPrice();
                    // read items.name
                    itemsName = items.getName();
                    // read items.productCode
                    itemsProductCode = items.getProductCode();
                    // The gold type is read with the rest here; it is shown in goldTypeView below.
                    itemsGoldType = items.getGoldType();
                }


                // read android.content.res.Resources.getString(android.content.res.Resources, int, java.lang.Object[])
                serviceFeesViewAndroidStringPriceTagItemsServiceFees = serviceFeesView.getResources().getString(R.string.price_tag, itemsServiceFees);
                // read (items.isDiscounted) == (1)
                boolean itemsIsDiscountedInt1 = (itemsIsDiscounted) == (1);
                // read String.valueOf(items.discountedPrice)
                stringValueOfItemsDiscountedPrice = java.lang.String.valueOf(itemsDiscountedPrice);
                // read android.content.res.Resources.getString(android.content.res.Resources, int, java.lang.Object[])
                priceViewAndroidStringPriceTagItemsPrice = priceView.getResources().getString(R.string.price_tag, itemsPrice);
                // read android.content.res.Resources.getString(android.content.res.Resources, int, java.lang.Object[])
                rockPriceViewAndroidStringPriceTagItemsRockPrice = rockPriceView.getResources().getString(R.string.price_tag, itemsRockPrice);
            // Records the branch of the discount test in the local copy of the flags, 0x8 for
            // discounted and 0x4 otherwise; mDirtyFlags itself is not changed.
            if((dirtyFlags & 0x3L) != 0) {
                // Only isDiscounted equal to 1 counts as discounted. Example: 1 with a discounted
                // price of 1500 gives VISIBLE and the text "1500 MMKS"; 0 or 2 gives GONE, though
                // the text is still built and set.
                if(itemsIsDiscountedInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read (items.isDiscounted) == (1) ? View.VISIBLE : View.GONE
                discountPriceViewVisibilityAndroidViewViewGONEItemsIsDiscountedInt1Int = ((itemsIsDiscountedInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (items.discountedPrice) + (" MMKS")
                itemsDiscountedPriceMMKS = ((stringValueOfItemsDiscountedPrice) + (" MMKS"));
        }
        // Same 0x3 test as above, so values are only pushed after being computed in that block.
        if ((dirtyFlags & 0x3L) != 0) {

            // Rock price, price and service fees come from price_tag with the raw string inserted;
            // the discounted price uses a plain " MMKS" suffix instead.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rockPriceView, rockPriceViewAndroidStringPriceTagItemsRockPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandCollectionView, itemsBrandCollection);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryView, itemsCategory);
            // favoriteButton is checked directly from isFavourite rather than through a text
            // adapter; a null item leaves it unchecked.
            this.favoriteButton.setChecked(itemsIsFavoriteItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goldTypeView, itemsGoldType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameView, itemsName);
            // Text is set before visibility, so the discount text is current even while the view
            // is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountPriceView, itemsDiscountedPriceMMKS);
            this.discountPriceView.setVisibility(discountPriceViewVisibilityAndroidViewViewGONEItemsIsDiscountedInt1Int);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceViewAndroidStringPriceTagItemsPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceFeesView, serviceFeesViewAndroidStringPriceTagItemsServiceFees);
            // reducedWeightView shows the converted selected reduced weight exactly as the item
            // returns it, with no formatting.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reducedWeightView, itemsReducedWeight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productCodeView, itemsProductCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
