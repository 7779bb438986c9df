/*
 * Closes a bottom sheet when the finger drags downward past a threshold. ACTION_DOWN stores the
 * start y in a shared FloatRef, and ACTION_MOVE compares against it. Mode 0 needs more than 15
 * pixels, and any other mode needs more than 20.
 */
package app.dialog

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref
import com.google.android.material.bottomsheet.BottomSheetDialog

class DragDismissListener(
    private val startY: Ref.FloatRef,
    private val bottomSheetDialog: BottomSheetDialog,
    private val mode: Int
) :
    View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startY.element = event.y
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // y grows downward, so a positive delta is a downward drag. For example, a
                        // press at 100 and a move to 116 gives 16, which dismisses in mode 0 but
                        // not in other modes.
                        val deltaY = event.y - startY.element
                        if (deltaY > 15) {
                            bottomSheetDialog.dismiss()
                        }
                    }

                }
                // Returning true consumes every event, including ones the when ignores.
                return true
            }
            else -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startY.element = event.y
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val deltaY = event.y - startY.element
                        if (deltaY > 20) {
                            bottomSheetDialog.dismiss()
                        }
                    }

                }
                return true
            }
        }

    }
}
