/*
 * Loads preview images with Glide for an activity and keeps LiveData holders for full and
 * thumbnail loads, keyed by position. A full-image load pairs the position's two holders and
 * stores the pair under its URL in the static cache of ResponseBodyInterceptor, the interceptor
 * that MyGlideModule adds to Glide's OkHttp client. The holder for full loads also goes to
 * ImageLoadListener. Each lifecycle callback hands off to ImageLoadLifecycle, and onDestroy also
 * clears the maps, pending handler messages and the load thread.
 */
package ai.braw.aichat.helper.imagepreview.imageloader

import ai.braw.common.base.activity.BaseVmDbActivity

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import app.chat.image.ImageLoadListener

import app.listeners2.LiveDataPair
import listeners.ThumbnailLoadListener

import app.network.ResponseBodyInterceptor

import app.util.LogTags

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import display.DisplayCallback
import preview.ImageLoad
import preview.ImageLoadLifecycle

/**
 * 基于Glide实现的图片加载器
 */
class GlideImageLoader(activity: BaseVmDbActivity<*, *>?) : ImageLoad {
    /**
     * Nothing in this class adds entries; loadOriginalImage only reads them and gets null for a
     * position with no holder.
     */
    @JvmField
    val fullLiveDataMap = hashMapOf<Int, MutableLiveData<Any>>()
    @JvmField
    val thumbLiveDataMap = hashMapOf<Int, MutableLiveData<Any>>()

    /**
     * The activity serves as Glide's context, so Glide ties its requests to that activity's
     * lifecycle.
     */
    @JvmField
    val context: Context? = activity
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    /**
     * This class only interrupts and clears it in onDestroy; nothing here starts it.
     */
    @JvmField
    var loadThread: Thread? = null
    @JvmField
    val logTag = "GlideImageLoader"

    fun loadOriginalImage(url: String, position: Int, imageView: ImageView) {
        LogTags.log(logTag, "load ori image start")
        val fullLiveData = fullLiveDataMap[position]
        val thumbLiveData = thumbLiveDataMap[position]
        val options = RequestOptions()
        val liveData2Pair = LiveDataPair(fullLiveData, thumbLiveData)
        // The pair is stored before the request starts, so it is already in the cache when the
        // response passes through the interceptor.
        ResponseBodyInterceptor.cache[url] = liveData2Pair
        // The view's current drawable stays visible as placeholder while loading, and the image is
        // sized to the view's present width and height.
        options
                .placeholder(imageView.drawable)
                .override(imageView.width, imageView.height)
        Glide.with(context!!).load(url).apply(options)
                .listener(ImageLoadListener(url, fullLiveData))
                .into(imageView)
    }

    fun loadThumbnail(url: String, thumbView: ImageView, callback: DisplayCallback?) {
        LogTags.log(logTag, "load thumb start")
        // This loader is passed to ThumbnailLoadListener along with the caller's callback.
        Glide.with(context!!).load(url).listener(ThumbnailLoadListener(callback, this))
                .into(thumbView)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onCreate() {
        ImageLoadLifecycle.onCreate(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {
        ImageLoadLifecycle.onStart(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume() {
        ImageLoadLifecycle.onResume(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause() {
        ImageLoadLifecycle.onPause(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() {
        ImageLoadLifecycle.onStop(this)
    }

    override fun onDestroy() {
        ImageLoadLifecycle.onDestroy(this)
        fullLiveDataMap.clear()
        thumbLiveDataMap.clear()
        // A null token removes every pending callback and message on this main-thread handler, so
        // nothing posted earlier runs after teardown.
        handler.removeCallbacksAndMessages(null)
        loadThread?.interrupt()
        loadThread = null
    }

}
