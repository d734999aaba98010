/*
 * Fills the gold price layout from a GoldPriceVO. setGoldPrice stores the object, sets dirty flag
 * 0x1 and asks for a rebind. executeBindings later copies the location and the three karat prices
 * into their views. A price that is null, including every price when the object itself is null, is
 * shown as the msg_NA string, while a null location is passed to its view as null. Flags are read
 * and cleared under the object lock, so a setter call that lands during a pass is picked up by the
 * next one.
 */
package com.peltator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peltator.R;
import com.peltator.model.vos.goldpricevos.GoldPriceVO;

public class GoldPriceBindingImpl extends GoldPriceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // There are no includes and no views found only by id: all five slots come from tagged
        // views.
        includedLayouts = null;
        viewIdMap = null;
    }
    // views
    @NonNull
    private final LinearLayout container;

    public GoldPriceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private GoldPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By the casts, slots 1 to 4 feed the location, 24K, 22K and 21K views, and slot 0 is the
        // root container. The 0 means no observable fields are tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.gold21KPriceView.setTag(null);
        this.gold22KPriceView.setTag(null);
        this.gold24KPriceView.setTag(null);
        this.localizedLocationView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // The first pass runs with goldPrice still null, so all three price views start out
        // showing msg_NA.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them; 0x2 alone is enough because
                // executeBindings tests the 0x3 mask.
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
        // Id 1 is the only variable this binding accepts; any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setGoldPrice((GoldPriceVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoldPrice(@Nullable GoldPriceVO GoldPrice) {
        this.goldPrice = GoldPrice;
        synchronized(this) {
            // OR-ing 0x1 keeps any flag already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property id 1 about the change before the rebind is requested.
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
        // Takes and zeroes the flags in one locked step, so changes arriving during this pass set
        // new flags and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goldPriceLocalizedLocation = null;
        java.lang.String goldPriceGold22KPrice = null;
        java.lang.String goldPriceGold24KPrice = null;
        java.lang.String goldPriceGold21KPrice = null;
        boolean goldPriceGold22KPriceNull = false;
        boolean goldPriceGold24KPriceNull = false;
        boolean goldPriceGold21KPriceNull = false;
        java.lang.String goldPriceGold22KPriceText = null;
        java.lang.String goldPriceGold24KPriceText = null;
        java.lang.String goldPriceGold21KPriceText = null;
        // Reading the field once means all four getters run on the same object even if
        // setGoldPrice is called during the pass.
        com.peltator.model.vos.goldpricevos.GoldPriceVO goldPrice = this.goldPrice;

        // The 0x3 mask matches a new goldPrice (0x1) or a full invalidation (0x2); if neither is
        // set, the views keep their text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (goldPrice != null) {
                    // read goldPrice.getLocalizedLocation()
                    goldPriceLocalizedLocation = goldPrice.getLocalizedLocation();
                    // read goldPrice.getGold22KPrice()
                    goldPriceGold22KPrice = goldPrice.getGold22KPrice();
                    // read goldPrice.getGold24KPrice()
                    goldPriceGold24KPrice = goldPrice.getGold24KPrice();
                    // read goldPrice.getGold21KPrice()
                    goldPriceGold21KPrice = goldPrice.getGold21KPrice();
                }


                // read goldPrice.getGold22KPrice() == null
                goldPriceGold22KPriceNull = (goldPriceGold22KPrice) == (null);
                // read goldPrice.getGold24KPrice() == null
                goldPriceGold24KPriceNull = (goldPriceGold24KPrice) == (null);
                // read goldPrice.getGold21KPrice() == null
                goldPriceGold21KPriceNull = (goldPriceGold21KPrice) == (null);
            // Each check records the branch taken in one of the bits 0x4 to 0x80, as mapped below;
            // the text itself is still chosen from the booleans.
            if((dirtyFlags & 0x3L) != 0) {
                if(goldPriceGold22KPriceNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(goldPriceGold24KPriceNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(goldPriceGold21KPriceNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Example: if the 22K price is null and the 24K price is a string, the 22K view
                // gets msg_NA from its own resources and the 24K view gets the string unchanged.
                if ((dirtyFlags & 0x3L) != 0) {
                    // read goldPrice.getGold22KPrice() == null ? @string/msg_NA : goldPrice.getGold22KPrice()
                    goldPriceGold22KPriceText = ((goldPriceGold22KPriceNull) ? (this.gold22KPriceView.getResources().getString(R.string.msg_NA)) : (goldPriceGold22KPrice));
                    // read goldPrice.getGold24KPrice() == null ? @string/msg_NA : goldPrice.getGold24KPrice()
                    goldPriceGold24KPriceText = ((goldPriceGold24KPriceNull) ? (this.gold24KPriceView.getResources().getString(R.string.msg_NA)) : (goldPriceGold24KPrice));
                    // read goldPrice.getGold21KPrice() == null ? @string/msg_NA : goldPrice.getGold21KPrice()
                    goldPriceGold21KPriceText = ((goldPriceGold21KPriceNull) ? (this.gold21KPriceView.getResources().getString(R.string.msg_NA)) : (goldPriceGold21KPrice));
                }
        }
        // The adapter's setText skips the update when the new text has the same contents, so
        // unchanged prices do not reset the view.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.gold21KPriceView, goldPriceGold21KPriceText);
            TextViewBindingAdapter.setText(this.gold22KPriceView, goldPriceGold22KPriceText);
            TextViewBindingAdapter.setText(this.gold24KPriceView, goldPriceGold24KPriceText);
            TextViewBindingAdapter.setText(this.localizedLocationView, goldPriceLocalizedLocation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goldPrice
        flag 1 (0x2L): null
        flag 2 (0x4L): goldPrice.getGold22KPrice() != null
        flag 3 (0x8L): goldPrice.getGold22KPrice() == null
        flag 4 (0x10L): goldPrice.getGold24KPrice() != null
        flag 5 (0x20L): goldPrice.getGold24KPrice() == null
        flag 6 (0x40L): goldPrice.getGold21KPrice() != null
        flag 7 (0x80L): goldPrice.getGold21KPrice() == null
    flag mapping end*/
}
