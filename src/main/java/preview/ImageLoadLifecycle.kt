package preview

/**
 * The lifecycle steps every image loader of the preview shares (an ImageLoad's own overrides
 * call them first); the shared steps have nothing to do.
 */
object ImageLoadLifecycle {
    fun onCreate(loader: ImageLoad) {}
    fun onStart(loader: ImageLoad) {}
    fun onResume(loader: ImageLoad) {}
    fun onPause(loader: ImageLoad) {}
    fun onStop(loader: ImageLoad) {}
    fun onDestroy(loader: ImageLoad) {}
}
