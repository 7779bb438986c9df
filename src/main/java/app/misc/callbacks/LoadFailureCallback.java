/*
 * Sets the fragment's cacheMissing to TRUE when the check result is false; a true result leaves it
 * as it was, so it is never reset here.
 */
package app.misc.callbacks;

import preview.ResultListener;

public final class LoadFailureCallback implements ResultListener {
    public final LargerFragment host;

    public LoadFailureCallback(LargerFragment largerFragment) {
        this.host = largerFragment;
    }

    @Override
    public final void onResult(boolean z) {
        if (!z) {
            this.host.cacheMissing.setValue(Boolean.TRUE);
        }
    }
}
