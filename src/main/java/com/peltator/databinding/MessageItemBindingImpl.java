/*
 * Shows a MessageVO's title and message text in a row. setMessage stores the object, sets dirty
 * flag 0x1 and asks for a rebind, and executeBindings writes both strings into their views. The
 * image view and its card are only located here and never bound, so the image has to be set
 * elsewhere. A null message, which is the case on the first pass before one is set, writes null
 * into both text views.
 */
package com.peltator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peltator.R;
import com.peltator.model.vos.messagesvos.MessageVO;

public class MessageItemBindingImpl extends MessageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // The image card and image view are found by id rather than by tag, at slots 3 and 4.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.msgImageCardView, 3);
        viewIdMap.put(R.id.imageView, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public MessageItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private MessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the title view, slot 2 the message view and slot 0 the root layout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (CardView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Starts a first pass, which sets both texts to null until a message is provided.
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
        // Only variable id 1 maps to setMessage; any other id returns false.
        if (1 == variableId) {
            setMessage((MessageVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable MessageVO Message) {
        this.message = Message;
        synchronized(this) {
            // OR-ing keeps an earlier 0x2 flag, so a pending first pass still runs in full.
            mDirtyFlags |= 0x1L;
        }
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
            // Flags are taken and zeroed together under the lock, so a setMessage call made during
            // the pass raises a fresh flag for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageTitle = null;
        com.peltator.model.vos.messagesvos.MessageVO message = this.message;
        java.lang.String messageMessage = null;

        // Runs on 0x1 (a new message) or 0x2 (a full invalidation); with neither set, both the
        // reads and the writes are skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                if (message != null) {
                    // read message.getMessage()
                    messageMessage = message.getMessage();
                    // read message.getTitle()
                    messageTitle = message.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, messageMessage);
            TextViewBindingAdapter.setText(this.titleView, messageTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
