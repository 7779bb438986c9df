/*
 * Flow collector that turns every emitted value into an int and handles it according to the mode
 * fixed at construction. Mode 0 passes the value along with the view model's countState; any other
 * mode builds a remote translate request from the value. A non-numeric emission fails the Number
 * cast in emit.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallingViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CallingEmitter implements FlowCollector {
    public final int mode;
    public final CallingViewModel viewModel;

    public CallingEmitter(CallingViewModel callingViewModel, int i) {
        this.mode = i;
        this.viewModel = callingViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                process(((Number) obj).intValue(), continuation);
                return unit;
            default:
                process(((Number) obj).intValue(), continuation);
                return unit;
        }
    }

    public final Object process(int i, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                android.gov.nist.core.a_2.v(i, this.viewModel.countState);
                return unit;
            default:
                CallingViewModel callingViewModel = this.viewModel;
                // Even values give 2 and odd ones 1; for example 5 gives 1.
                int i2 = i % 2 == 0 ? 2 : 1;
                String valueOf = String.valueOf(i);
                // Picks one of three fixed prompts: 6 gives the first, 4 the second, 5 the third.
                // A negative value such as -1 has remainder -1, which also lands on the third.
                int i3 = i % 3;
                callingViewModel.sendRemoteTranslate(valueOf, i3 == 0 ? "请按1选择英文,按2选择普通话，按3选择西班牙语" : i3 == 1 ? "请输入您的地址" : "请按1进行人工服务", true, i2, null);
                return unit;
        }
    }
}
