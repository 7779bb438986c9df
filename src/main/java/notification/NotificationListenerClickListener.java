package notification;

import android.view.View;

/**
 * Click on a notification row: runs the adapter's listener with null
 * (kind 5 of the shrinker-merged app.callrecord.ViewClickListener, moved here).
 */
public final class NotificationListenerClickListener implements View.OnClickListener {
    public final Object target;

    public NotificationListenerClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
                NumberListAdapter notificationAdapter = (NumberListAdapter) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) notificationAdapter, "this$0");
                // The notification listener always receives null as its argument, so receivers
                // must accept null.
                notificationAdapter.listener.invoke((Object) null);
                return;
    }
}
