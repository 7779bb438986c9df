/*
 * Binds a grid of dial keys from a list of key codes, each turned into a symbol through
 * KeypadResources. The star and hash keys get their own background, and every other key gets a
 * fresh copy of the background the layout had when the first row was bound. Every row also gets a
 * value computed from the screen width and the adapter itself. Long presses go through
 * ItemLongClickListener in mode 0, which passes the row's key code to onKeyLongClick.
 */
package ai.braw.businesshours;

import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.adapter.SimpleAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.aicall.ui.IgnoreIntAction;
import app.binding.ContactPickerBaseBinding;
import app.callbacks2.KeypadResources;
import app.util.ViewUtilsKt;

import kotlin.jvm.functions.Function1;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DialKeyboardAdapter extends SimpleAdapter {
    /**
     * One entry per key, read as a Number when bound; its size is the item count, and
     * ItemLongClickListener reads entries from it by position.
     */
    public final List keyCodes;
    public final kotlin.jvm.functions.Function1 onKeyClick;
    public final kotlin.jvm.functions.Function1 onKeyLongClick;
    /**
     * Holds the layout's own key background as a ConstantState, so each row can get its own
     * Drawable from newDrawable instead of several views sharing one instance.
     */
    private Drawable.ConstantState defaultKeyBackground;
    /**
     * Tells "not yet captured" apart from "captured and it was null", so a layout with no
     * background is not sampled again on every bind.
     */
    private boolean defaultKeyBackgroundSaved;

    public DialKeyboardAdapter(ArrayList items, Function1 onKeyClick, IgnoreIntAction onKeyLongClick) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onKeyLongClick, "onItemLongClick");
        this.keyCodes = items;
        this.onKeyClick = onKeyClick;
        this.onKeyLongClick = onKeyLongClick;
    }

    @Override
    public final int getItemCount() {
        return keyCodes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder2, int index) {
        BaseViewHolder holder = (BaseViewHolder) holder2;
        Intrinsics.checkNotNullParameter(holder, "holder");
        String keySymbol =
                KeypadResources.keyDrawableToSymbol(((Number) this.keyCodes.get(index)).intValue());
        View keyRoot = ((ContactPickerBaseBinding) holder.getBinding()).getRoot();
        // Runs only on the first bind, before that row's background is changed, so the saved state
        // is the layout's background and not the star/hash one.
        if (!defaultKeyBackgroundSaved) {
            Drawable layoutBackground = keyRoot.getBackground();
            defaultKeyBackground = layoutBackground == null ? null : layoutBackground.getConstantState();
            defaultKeyBackgroundSaved = true;
        }
        if (Intrinsics.areEqual(keySymbol, "*") || Intrinsics.areEqual(keySymbol, "#")) {
            ((ContactPickerBaseBinding) holder.getBinding())
                    .getRoot().setBackgroundResource(R.drawable.bg_phone_dialog_key2);
        } else {
            // Recycled rows that last showed a star or hash key must get the default background
            // set back here, or they would keep the other background.
            keyRoot.setBackground(defaultKeyBackground == null
                    ? null : defaultKeyBackground.newDrawable(keyRoot.getResources()));
        }
        ContactPickerBaseBinding binding = (ContactPickerBaseBinding) holder.getBinding();
        Context ctx = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "holder.itemView.context");
        // The screen width minus 30 dp, split three ways: a 1080 px screen at density 3 gives
        // (1080 - 90) / 3 = 330.
        binding.setIconRes(
                (ViewUtilsKt.getScreenWidth(ctx) - ViewUtilsKt.intDpToPx(ctx, 30))
                        / 3);
        ((ContactPickerBaseBinding) holder.getBinding()).setAction(this);
        ((ContactPickerBaseBinding) holder.getBinding()).setTitleRes(index);
        // A new listener is built on each bind, so it always holds the position this view is now
        // bound to.
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, index, 0));
    }

    @Override
    public final int setViewHolderLayout(ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return R.layout.item_phone_dialog_keyboard;
    }
}
