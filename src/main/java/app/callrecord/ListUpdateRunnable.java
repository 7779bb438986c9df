package app.callrecord;

import java.util.List;

/**
 * Hands list to owner.updateList when run. Both modes do the same thing. It keeps owner and list
 * referenced until it runs.
 */
public final class ListUpdateRunnable implements Runnable {
    public final int mode;
    public final CallKeyPaddDialogBinding owner;
    public final List list;

    public ListUpdateRunnable(CallKeyPaddDialogBinding owner, List list, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.list = list;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CallKeyPaddDialogBinding target = this.owner;
                List list = this.list;
                ol.h0_2.k(target, "this$0");
                ol.h0_2.k(list, "$list");
                target.updateList(list);
                return;
            default:
                CallKeyPaddDialogBinding target2 = this.owner;
                List list2 = this.list;
                ol.h0_2.k(target2, "this$0");
                ol.h0_2.k(list2, "$list");
                target2.updateList(list2);
        }
    }
}
