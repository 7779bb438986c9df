package preview

import androidx.lifecycle.LifecycleObserver

/**
 * Loader of the image preview (LargerConfig.imageLoad, e.g. GlideImageLoader). The preview screen
 * adds it as an observer of its lifecycle, so it follows the screen from create to destroy.
 */
interface ImageLoad : LifecycleObserver {
    fun onCreate()
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
}
