package app.callrecord;

import android.view.View;
import android.widget.Toast;

/**
 * Click on a call record row: shows the "to explain page" hint through the record list's fragment
 * (kind 0 of the shrinker-merged app.callrecord.ViewClickListener, moved here).
 */
public final class CallRecordExplainClickListener implements View.OnClickListener {
    public final Object target;

    public CallRecordExplainClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
                CallRecordAdapter adapter = (CallRecordAdapter) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) adapter, "this$0");
                CallRecordFragmentListener callRecordFragmentListener = adapter.listener;
                // With no listener set, the click does nothing.
                if (callRecordFragmentListener != null) {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(callRecordFragmentListener.fragment.requireActivity(), (CharSequence) "to explain page", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
    }
}
