package contextaware;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * A context-available listener that injects the activity's members (app.account.ActivityInjector):
 * the Hilt_ base registers it with addOnContextAvailableListener, and onContextAvailable runs inject.
 */
public interface ActivityMemberInjectable extends OnContextAvailableListener {
    void inject(Context context);

    @Override
    default void onContextAvailable(Context context) {
        inject(context);
    }
}
