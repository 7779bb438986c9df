package app.misc.callbacks

import ai.braw.aichat.helper.imagepreview.bean.LargerBean
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.VideoView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/** The page's LargerBean and position, as LargerPagerAdapter puts them in the arguments. */
private fun Fragment.previewBean(): LargerBean? {
    val args = arguments ?: return null
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        args.getParcelable("com.allens.larger.fragment.config", LargerBean::class.java)
    } else {
        @Suppress("DEPRECATION")
        args.getParcelable("com.allens.larger.fragment.config")
    }
}

/**
 * One image page of the image preview (CustomLargerAct's pager, LargerPagerAdapter): the full image (its local file
 * or URL), with the thumbnail shown while it loads; a tap closes the preview.
 */
class ImageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val imageView = ImageView(inflater.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        val bean = previewBean()
        if (bean != null) {
            Glide.with(this)
                .load(bean.fullUrl)
                .thumbnail(Glide.with(this).load(bean.thumbnailsUrl))
                .into(imageView)
        }
        imageView.setOnClickListener { activity?.finish() }
        return imageView
    }
}

/** One video page of the preview: plays the video (its local file or URL) once shown; a tap closes the preview. */
class VideoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val videoView = VideoView(inflater.context)
        videoView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        previewBean()?.fullUrl?.let { videoView.setVideoURI(Uri.parse(it)) }
        videoView.setOnClickListener { activity?.finish() }
        return videoView
    }

    override fun onResume() {
        super.onResume()
        (view as? VideoView)?.start()
    }

    override fun onPause() {
        (view as? VideoView)?.pause()
        super.onPause()
    }
}
