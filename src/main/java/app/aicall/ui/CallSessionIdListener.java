/*
 * Moves the calling view model to tab state 4 when a reported session id equals the current
 * call's. If the tab was at state 1 at that moment, the call is also flagged as finished.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallingViewModel;

import kotlin.jvm.internal.Intrinsics;
public final class CallSessionIdListener {
    public final CallingViewModel this$0;

    public CallSessionIdListener(CallingViewModel callingViewModel) {
        this.this$0 = callingViewModel;
    }

    /** The call's view model (CallController reaches it as viewModel). */
    public final CallingViewModel getViewModel() {
        return this$0;
    }

    public final void onSessionIdChanged(Long l) {
        CallingViewModel callingViewModel = this.this$0;
        // areEqual compares the boxed Longs by value, and a null id matches only a null session
        // id.
        if (Intrinsics.areEqual(callingViewModel.getCallInfo().getSessionId(), l)) {
            Integer num = callingViewModel.tabState.getValue();
            // A null tab state counts as not 1, so the finished flag stays unchanged.
            if (num != null && num.intValue() == 1) {
                callingViewModel.isCallFinished = true;
            }
            // State 4 is posted on every match, whether or not the finished flag was set.
            callingViewModel.tabState.postValue(4);
        }
    }
}
