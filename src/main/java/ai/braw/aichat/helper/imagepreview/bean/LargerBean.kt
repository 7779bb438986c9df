/*
 * Base type for previewable media: subclasses give the kind, and both URLs start out null.
 */
package ai.braw.aichat.helper.imagepreview.bean

import transition.MediaKind

import android.os.Parcelable

/**
 * 大图预览的媒体
 */
abstract class LargerBean : Parcelable {
	abstract val type: MediaKind?
	var thumbnailsUrl //缩略图的url
			: String? = null
	var fullUrl //原图的url
			: String? = null
}
