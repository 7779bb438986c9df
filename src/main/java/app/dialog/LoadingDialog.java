/*
 * A loading dialog that shows the common loading layout in the common dialog style.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.base.BaseDialog;

import com.aiphone.secondphonenumber.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog extends BaseDialog {
    public LoadingDialog(Context context) {
        super(context, R.style.common_Dialog);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither the back key nor an outside touch can close it, so the caller must dismiss it in
        // code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(View.inflate(getContext(), R.layout.common_loading, null));
    }

}
