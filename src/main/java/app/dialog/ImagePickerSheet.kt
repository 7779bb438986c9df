/*
 * Shows a bottom sheet whose two layouts each get a PermissionRequestClickListener holding this
 * sheet, and exposes camera and gallery callbacks the host assigns.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.TwoLayoutBinding

/**
 * Two tappable layouts, each handled by PermissionRequestClickListener with a different mode.
 */
class ImagePickerSheet : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    /**
     * Null until the host sets them, directly or through the listener-named properties below,
     * which read and write these same fields.
     */
    @JvmField
    var onCameraClick: (() -> Unit)? = null
    @JvmField
    var onGalleryClick: (() -> Unit)? = null

    /** onGalleryClick / onCameraClick under the names the account screen sets. */
    var onGalleryClickListener: (() -> Unit)?
        get() = onGalleryClick
        set(value) { onGalleryClick = value }
    var onCameraClickListener: (() -> Unit)?
        get() = onCameraClick
        set(value) { onCameraClick = value }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = TwoLayoutBinding.inflate(
            inflater,
            container,
            false
        )

        // secondLayout takes mode 0 and firstLayout mode 1; swapping the numbers swaps what each
        // layout does.
        binding.secondLayout.setOnClickListener(PermissionRequestClickListener(this, 0))

        binding.firstLayout.setOnClickListener(PermissionRequestClickListener(this, 1))

        return binding.root
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
