/*
 * Shows voicemail text in a dialog fragment that fills the screen with the bottom dialog style. It
 * inflates a data-bound layout without dimming the background, and sizes the window once the view
 * exists. A click listener on the image view is set from VoicemailTextDismissClickListener. The
 * text comes from a LiveData passed in, or created empty, and is observed with the fragment as
 * lifecycle owner.
 */
package app.chat.coroutines;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;

import com.aiphone.secondphonenumber.R;

import app.callrecord.FunctionObserver;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding2.ScrollTextBaseBinding;

public final class VoicemailTextDialog extends DialogFragment {

    public static final int DEFAULT_ZERO;
    /**
     * Set in onCreateView, and onViewCreated throws if it is still null.
     */
    public ScrollTextBaseBinding binding;
    public final MutableLiveData text;

    static {
        DEFAULT_ZERO = 0;
    }

    /**
     * The framework re-creates fragments through this constructor, so a restored dialog starts
     * with a fresh, empty LiveData.
     */
    public VoicemailTextDialog() {
        this(new MutableLiveData());
    }

    public VoicemailTextDialog(MutableLiveData text) {
        this.text = text;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is applied in onCreate, before the dialog is built, so it takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.common_bottom_dialog);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        
        // With no dialog, as when the fragment is not shown as one, the dim setting is skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setDimAmount(0f);
            }
        }
        
        int layoutId = R.layout.layout_voicemail_text;
        // attachToRoot is false because the framework attaches the returned root itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            inf\u2026ontainer, false\n        )");
        this.binding = (ScrollTextBaseBinding) binding;
        
        View root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Match parent in both directions
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Sized here, after the view is created, so the dialog window already exists.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        ScrollTextBaseBinding binding2 = binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            View clickView = binding2.imageView;
            clickView.setOnClickListener(new VoicemailTextDismissClickListener(this));
        }
        // Using the fragment as owner stops updates once the fragment is destroyed.
        this.text.observe(this, new FunctionObserver(
                28,
                (kotlin.jvm.functions.Function1) new VoicemailDialogTextCallback(this))
        );
    }
}
