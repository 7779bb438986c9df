package app.binding;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;

import com.aiphone.secondphonenumber.R;

public final class LanguageSettingsBinding extends SettingsBindingBase {

    /**
     * Maps view ids to bindings-array slots 1 to 20; slot 0 has no entry and is cast to the root
     * LinearLayout.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.ViewIds.localLayout, 1);
        viewIds.put(R.ViewIds.localLan, 2);
        viewIds.put(R.ViewIds.textView7, 3);
        viewIds.put(R.ViewIds.localLanLange, 4);
        viewIds.put(R.ViewIds.imageView7, 5);
        viewIds.put(R.ViewIds.speechSetting, 6);
        viewIds.put(R.ViewIds.speechSettingTitle, 7);
        viewIds.put(R.ViewIds.voiceTemplate, 8);
        viewIds.put(R.ViewIds.originalVoice, 9);
        viewIds.put(R.ViewIds.imageView1, 10);
        viewIds.put(R.ViewIds.remoteLayout, 11);
        viewIds.put(R.ViewIds.remoteLan, 12);
        viewIds.put(R.ViewIds.textView6, 13);
        viewIds.put(R.ViewIds.remoteLanLange, 14);
        viewIds.put(R.ViewIds.imageView6, 15);
        viewIds.put(R.ViewIds.speechSettingOther, 16);
        viewIds.put(R.ViewIds.speechSettingTitleOther, 17);
        viewIds.put(R.ViewIds.voiceTemplateOther, 18);
        viewIds.put(R.ViewIds.originalVoiceOther, 19);
        viewIds.put(R.ViewIds.imageView16, 20);
    }

    /**
     * Starts as -1; a1 in the constructor replaces it with 0x1.
     */
    public long dirtyFlags = -1L;

    public LanguageSettingsBinding(@NonNull View root) {
        // 21 slots cover indices 0 to 20 from the table above.
        this(root, k_2.c1(root, 21, null, viewIds));
    }

    private LanguageSettingsBinding(@NonNull View root, @NonNull Object[] bindings) {
        // Argument positions must match viewIds. For example, slot 2 (localLan) becomes
        // localLanLayout and slot 4 (localLanLange) becomes localLanguageText. A mismatched view
        // type throws ClassCastException here.
        super(null, root, (ConstraintLayout) bindings[2],
                (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[19],
                (ConstraintLayout) bindings[12], (TextView) bindings[14], (LinearLayout) bindings[0],
                (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[16],
                (TextView) bindings[7], (TextView) bindings[17], (TextView) bindings[8],
                (TextView) bindings[18]);

        ImageView imageView1 = (ImageView) bindings[10];
        ImageView imageView20 = (ImageView) bindings[20];
        ImageView imageView6 = (ImageView) bindings[15];
        ImageView imageView7 = (ImageView) bindings[5];
        LinearLayout localLayout = (LinearLayout) bindings[1];
        LinearLayout remoteLayout = (LinearLayout) bindings[11];
        TextView textView6 = (TextView) bindings[13];
        TextView textView7 = (TextView) bindings[3];

        rootLayout.setTag(null);

        root.setTag(R.ViewIds.dataBinding, this);
        a1();
    }

    /**
     * Nothing is written to views; a pass only clears the flags.
     */
    @Override
    public void V0() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean Y0() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setting 0x1 makes Y0 report pending work until the next V0 clears it.
     */
    @Override
    public void a1() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        f1();
    }

    @Override
    public boolean d1(int index, int id, Object value) {
        return false;
    }

    @Override
    public boolean j1(int index, @Nullable BaseViewModel binding) {
        // Solo devuelve true, no hay binding model asociado automaticamente
        return true;
    }

}
