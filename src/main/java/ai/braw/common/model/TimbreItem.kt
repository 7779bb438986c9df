package ai.braw.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimbreItem (
    val title: String? = null,
    var name: String?="",
    var gender: String? = "Male",
    val timbre: String = "",
    val sequence: Int = 0,
    val trailContent: String? = "Hello",
    var defaulted: Int = 0,
    var isPlaying: Boolean = false,
): Parcelable {
    /**
     * Elvis skips only null, so the default empty name hides title; only an explicit null name
     * shows it.
     */
    val showTitle: String
        get() = name ?: title ?: ""
}
