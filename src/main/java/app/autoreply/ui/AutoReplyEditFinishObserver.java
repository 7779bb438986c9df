/*
 * Reacts to boolean results on the auto-reply edit screen, with type choosing the branch. On true
 * it hands an AutoReplyUpdateEvent to e_2.b().e and closes the activity; on false it does nothing.
 */
package app.autoreply.ui;

import ai.braw.number.autoreply.AutoReplyEditActivity;

import androidx.lifecycle.Observer;

import app.autoreply.event.AutoReplyUpdateEvent;

import jq.e_2;

import kotlin.jvm.internal.Intrinsics;

public final class AutoReplyEditFinishObserver implements Observer {
    public final int type;
    public final AutoReplyEditActivity activity;

    public AutoReplyEditFinishObserver(AutoReplyEditActivity autoReplyEditActivity, int i) {
        this.type = i;
        this.activity = autoReplyEditActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                Boolean it = (Boolean) obj;
                int i = AutoReplyEditActivity.DEFAULT_FLAG;
                Intrinsics.k(this.activity, "this$0");
                Intrinsics.j(it, "it");
                if (it.booleanValue()) {
                    // New and edited replies send events with different flag values. Both set
                    // result code 1000 before finishing.
                    if (this.activity.newAddType) {
                        e_2.b().e(new AutoReplyUpdateEvent(false, true, false, 5));
                    } else {
                        e_2.b().e(new AutoReplyUpdateEvent(false, false, true, 3));
                    }
                    this.activity.setResult(1000);
                    this.activity.finish();
                    return;
                }
                return;
            default:
                Boolean it2 = (Boolean) obj;
                int i2 = AutoReplyEditActivity.DEFAULT_FLAG;
                Intrinsics.k(this.activity, "this$0");
                Intrinsics.j(it2, "it");
                // This branch finishes without setting a result code of its own.
                if (it2.booleanValue()) {
                    e_2.b().e(new AutoReplyUpdateEvent(true, false, false, 6));
                    this.activity.finish();
                    return;
                }
                return;
        }
    }
}
