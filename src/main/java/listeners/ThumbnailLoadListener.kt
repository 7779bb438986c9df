package listeners

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import display.DisplayCallback
import preview.ImageLoad

/**
 * Tells the preview whether a thumbnail was shown (GlideImageLoader.loadThumbnail). Glide still
 * puts the image into its target either way.
 */
class ThumbnailLoadListener(private val callback: DisplayCallback?, private val loader: ImageLoad) :
    RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        callback?.onFailure()
        return false
    }

    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        callback?.onSuccess()
        return false
    }
}
