package app.databinding2;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.aiphone.secondphonenumber.R;

public final class SpeechSettingBinding extends PlainBaseBinding {

    public static final SparseIntArray viewIds;
    
    public long dirtyFlags;

    public SpeechSettingBinding(View view) {
        // 11 slots are the root at 0 plus ids 1 to 10.
        this(view, androidx.databinding.k_2.c1(view, 11, null, viewIds));
    }

    /**
     * No view references are kept. Only the root slot is read, to clear its tag.
     */
    private SpeechSettingBinding(View view, Object[] objArr) {
        super((Object) null, 0, view);
        this.dirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        a1();
    }

    @Override
    public void V0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean Y0() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void a1() {
        synchronized (this) {
            // Only bit 1 is pending. V0 clears it without updating any view.
            this.dirtyFlags = 1;
        }
        f1();
    }

    @Override
    public boolean d1(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public boolean j1(int i, BaseViewModel baseViewModel) {
        // Every variable id is accepted and nothing is stored, so setting a variable changes no
        // view.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.ViewIds.topView, 1);
        viewIds.put(R.ViewIds.speech, 2);
        viewIds.put(R.ViewIds.cost, 3);
        viewIds.put(R.ViewIds.topHint, 4);
        viewIds.put(R.ViewIds.config, 5);
        viewIds.put(R.ViewIds.mySpokenLanguage, 6);
        viewIds.put(R.ViewIds.otherSpokenLanguage, 7);
        viewIds.put(R.ViewIds.voiceTemplate, 8);
        viewIds.put(R.ViewIds.transmitMyOriginalVoice, 9);
        viewIds.put(R.ViewIds.bottomHint, 10);
    }
}
