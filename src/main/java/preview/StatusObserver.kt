package preview

import androidx.lifecycle.LifecycleObserver

/**
 * Lifecycle callbacks of the large-image preview state (LargerStatus): a LifecycleObserver whose
 * methods do nothing unless overridden.
 */
interface StatusObserver : LifecycleObserver {
    fun onCreate() {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {}
}
