/*
 * Binds a language settings layout that has a local and a remote section, each with a language
 * row, a speech setting row, a voice template text and an original voice text. It maps 20 ids to
 * slots 1 to 20 and casts the slots into the SettingsBindingBase fields. Beyond that it keeps only
 * a dirty flag. executeBindings clears the flag without touching any view, so view contents have
 * to be set through the exposed fields.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class LanguageSettingsBinding extends SettingsBindingBase {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Each id gets its own slot, and slot 0 is kept for the tagged root LinearLayout, which is
        // why mapBindings is asked for 21 slots.
        viewIds.put(R.id.localLayout, 1);
        viewIds.put(R.id.localLan, 2);
        viewIds.put(R.id.textView7, 3);
        viewIds.put(R.id.localLanLange, 4);
        viewIds.put(R.id.imageView7, 5);
        viewIds.put(R.id.speechSetting, 6);
        viewIds.put(R.id.speechSettingTitle, 7);
        viewIds.put(R.id.voiceTemplate, 8);
        viewIds.put(R.id.originalVoice, 9);
        viewIds.put(R.id.imageView1, 10);
        viewIds.put(R.id.remoteLayout, 11);
        viewIds.put(R.id.remoteLan, 12);
        viewIds.put(R.id.textView6, 13);
        viewIds.put(R.id.remoteLanLange, 14);
        viewIds.put(R.id.imageView6, 15);
        viewIds.put(R.id.speechSettingOther, 16);
        viewIds.put(R.id.speechSettingTitleOther, 17);
        viewIds.put(R.id.voiceTemplateOther, 18);
        viewIds.put(R.id.originalVoiceOther, 19);
        viewIds.put(R.id.imageView16, 20);
    }

    /**
     * Starts at -1; the constructor's invalidateAll sets it to 0x1 and schedules a rebind, so
     * hasPendingBindings reports true until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public LanguageSettingsBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 21, null, viewIds));
    }

    private LanguageSettingsBinding(@NonNull View root, @NonNull Object[] bindings) {
        // The mapping goes by slot: slot 2 (localLan) becomes localLanLayout, slot 4
        // (localLanLange) localLanguageText, slot 9 (originalVoice) originalVoiceText, and slot 0
        // rootLayout. Each cast throws ClassCastException if the layout holds a different view
        // type at that id.
        super(null, root, (ConstraintLayout) bindings[2],
                (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[19],
                (ConstraintLayout) bindings[12], (TextView) bindings[14], (LinearLayout) bindings[0],
                (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[16],
                (TextView) bindings[7], (TextView) bindings[17], (TextView) bindings[8],
                (TextView) bindings[18]);

        // Casting the remaining slots fails with ClassCastException if their view types differ
        // from these.
        ImageView imageView1 = (ImageView) bindings[10];
        ImageView imageView20 = (ImageView) bindings[20];
        ImageView imageView6 = (ImageView) bindings[15];
        ImageView imageView7 = (ImageView) bindings[5];
        LinearLayout localLayout = (LinearLayout) bindings[1];
        LinearLayout remoteLayout = (LinearLayout) bindings[11];
        TextView textView6 = (TextView) bindings[13];
        TextView textView7 = (TextView) bindings[3];

        // Only the root's binding tag is cleared; then the root is tagged with this binding.
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so running the bindings only resets the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object value, int id) {
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable Object binding) {
        // Solo devuelve true, no hay binding model asociado automaticamente
        return true;
    }

}
