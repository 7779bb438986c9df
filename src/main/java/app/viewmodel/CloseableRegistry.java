/*
 * Holds the closeables tied to one view model and checks them when it is cleared; notifyCleared
 * must run on the main thread, and it returns normally only when the set is empty.
 */
package app.viewmodel;

import android.os.Looper;

import coroutines.Coroutines;

import java.util.HashSet;
import java.util.Iterator;

import unnamed.CommonUtilsKt;

public final class CloseableRegistry {

    public final HashSet closeables = new HashSet();

    public final void notifyCleared() {
        boolean onMainThread;
        // The main thread is looked up once from the main Looper and cached in
        // Coroutines.mainThread for later calls.
        if (Coroutines.mainThread == null) {
            Coroutines.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() == Coroutines.mainThread) {
            onMainThread = true;
        } else {
            onMainThread = false;
        }
        if (!onMainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        // Any registered entry cannot be dispatched and fails here.
        Iterator iterator = this.closeables.iterator();
        if (iterator.hasNext()) {
            CommonUtilsKt.throwIfNotNull(iterator.next());
            throw null;
        }
    }
}
