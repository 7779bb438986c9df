package app.callrecord;

import kotlin.ResultKt;

import ai.braw.aicall.db.AICallRecord;
import ai.braw.aicall.record.AiCallRecordVm;

import java.util.List;

/**
 * Rebuilds both record lists of the view model from records, then refreshes once after the loop
 * rather than once per record.
 */
public final class ReloadCallRecordsJob extends pm.i_2 implements wm.n {
    public final AiCallRecordVm viewModel;
    public final List records;

    public ReloadCallRecordsJob(AiCallRecordVm viewModel, List records, nm.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.records = records;
    }

    @Override
    public final nm.e_2 create(Object object, nm.e_2 continuation) {
        return new ReloadCallRecordsJob( viewModel, records, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ReloadCallRecordsJob)this.create((lp.b0_2) object, (nm.e_2) object2)).invokeSuspend(jm.e0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        om.a_2 coroutineSingletons = om.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        AiCallRecordVm viewModel = this.viewModel;
        // Both lists are cleared first, so no item from an earlier load survives, and an empty
        // records list leaves both empty.
        viewModel.callRecordItems.clear();
        viewModel.videoCallRecordItems.clear();
        for (AICallRecord aICallRecord : (List<AICallRecord>) records) {
            AiCallRecordVm.addCallRecordItem(viewModel, aICallRecord);
        }
        AiCallRecordVm.refreshAll(viewModel);
        return jm.e0_2.a;
    }
}
