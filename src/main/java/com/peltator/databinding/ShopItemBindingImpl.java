/*
 * Binds a ShopVO to a shop card in both directions. executeBindings copies the branch name, full
 * address and phone numbers into three text views. On a full invalidation it also attaches text
 * watchers, whose listeners copy edited text back into the same ShopVO through its setters.
 * setShop stores the object, sets flag 0x1 and asks for a rebind. A null shop shows null text, and
 * the listeners then skip the write-back.
 */
package com.peltator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peltator.R;
import com.peltator.model.vos.shopvos.ShopVO;

public class ShopItemBindingImpl extends ShopItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // The map image and the open-map card are found by id at slots 4 and 5; the three text
        // views and the root card come from tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.mapImageView, 4);
        viewIdMap.put(R.id.openMapBtn, 5);
    }
    // views
    @NonNull
    private final CardView cardView;
    // listeners
    @Nullable
    private androidx.databinding.InverseBindingListener branchNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // copies the edited text back into the shop
            String branchName = TextViewBindingAdapter.getTextString(branchNameView);
            // The shop is read when the edit happens, so text typed after a setShop call goes into
            // the newest ShopVO; with no shop set, the edit is dropped.
            ShopVO shop = ShopItemBindingImpl.this.shop;
            if (shop != null) {
                shop.setShopBranchName(branchName);
            }
        }
    };
    @Nullable
    private androidx.databinding.InverseBindingListener addressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for the address view, into setShopFullAddress.
        @Override
        public void onChange() {
            String address = TextViewBindingAdapter.getTextString(addressView);
            ShopVO shop = ShopItemBindingImpl.this.shop;
            if (shop != null) {
                shop.setShopFullAddress(address);
            }
        }
    };
    @Nullable
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for the phone view, into setShopPhoneNumbers.
        @Override
        public void onChange() {
            String phone = TextViewBindingAdapter.getTextString(phoneView);
            ShopVO shop = ShopItemBindingImpl.this.shop;
            if (shop != null) {
                shop.setShopPhoneNumbers(phone);
            }
        }
    };

    public ShopItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private ShopItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 feed the branch name, address and phone views, and slot 0 is the root
        // CardView; no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (CardView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.branchNameView.setTag(null);
        this.addressView.setTag(null);
        this.phoneView.setTag(null);
        setRootTag(root);
        // The first pass sets flag 0x2, which is also the flag that attaches the three text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // This binding accepts variable id 2; any other id returns false and leaves the shop
        // unchanged.
        if (2 == variableId) {
            setShop((ShopVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShop(@Nullable ShopVO Shop) {
        this.shop = Shop;
        synchronized(this) {
            // OR-ing keeps 0x2 if the first pass has not run yet, so the watchers still get
            // attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under one lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopShopBranchName = null;
        com.peltator.model.vos.shopvos.ShopVO shop = this.shop;
        java.lang.String shopShopFullAddress = null;
        java.lang.String shopShopPhoneNumbers = null;

        // Either 0x1 (a new shop) or 0x2 (a full invalidation) leads to reading all three getters.
        if ((dirtyFlags & 0x3L) != 0) {
                if (shop != null) {
                    // read shop.getShopBranchName()
                    shopShopBranchName = shop.getShopBranchName();
                    // read shop.getShopPhoneNumbers()
                    shopShopPhoneNumbers = shop.getShopPhoneNumbers();
                    // read shop.getShopFullAddress()
                    shopShopFullAddress = shop.getShopFullAddress();
                }
        }
        // On the first pass these texts are set before any watcher exists, so nothing is written
        // back. On later passes a changed text fires its listener, which passes the value just
        // read from the shop back to the shop's setter.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.branchNameView, shopShopBranchName);
            TextViewBindingAdapter.setText(this.addressView, shopShopFullAddress);
            TextViewBindingAdapter.setText(this.phoneView, shopShopPhoneNumbers);
        }
        // Watchers are attached only on a full invalidation; a setShop call alone (0x1) reuses the
        // ones already in place.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.branchNameView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, branchNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.addressView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, addressandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shop
        flag 1 (0x2L): null
    flag mapping end*/
}
