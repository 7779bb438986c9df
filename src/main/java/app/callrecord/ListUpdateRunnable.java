/*
 * Hands the captured list to owner.updateRecords when run, so the update can be queued as a
 * Runnable.
 */
package app.callrecord;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListUpdateRunnable implements Runnable {
    public final int mode;
    public final CallRecordFragment owner;
    public final List list;

    public ListUpdateRunnable(CallRecordFragment owner, List list, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.list = list;
    }

    @Override
    public final void run() {
        // Both modes make the same call, so mode does not change what run does. A null owner or
        // list fails checkNotNullParameter with an exception before updateRecords is reached.
        switch (this.mode) {
            case 0:
                CallRecordFragment target = this.owner;
                List list = this.list;
                Intrinsics.checkNotNullParameter(target, "this$0");
                Intrinsics.checkNotNullParameter(list, "$list");
                target.updateRecords(list);
                return;
            default:
                CallRecordFragment target2 = this.owner;
                List list2 = this.list;
                Intrinsics.checkNotNullParameter(target2, "this$0");
                Intrinsics.checkNotNullParameter(list2, "$list");
                target2.updateRecords(list2);
        }
    }
}
