/*
 * Infers whether the soft keyboard is open on each global layout pass, by comparing the root
 * view's height with the bottom of the visible window frame. Type 0 casts the activity to
 * TxtTransActivity and notifies it only when visibility flips. Any other type casts it to
 * AIAddContactActivity and resizes or hides its bottomLine view. The cast runs on every callback,
 * so the type must match the activity passed in.
 */
package app.txttrans

import ai.braw.aichat.ui.face_trans.txt_trans.TxtTransActivity
import ai.braw.common.base.activity.BaseDbActivity
import ai.braw.contacts.ui.AIAddContactActivity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.LinearLayout

class KeyboardLayoutListener(
    private val rootView: View, private val activity: BaseDbActivity<*, *>,
    private val type: Int,
) :
    OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (type) {
            0 -> {
                val localActivity = activity as TxtTransActivity
                val r = Rect()
                rootView.getWindowVisibleDisplayFrame(r)
                val screenHeight: Int = rootView.height
                // Example: a root height of 2000 and a visible bottom of 1200 give 800, which is
                // above 300 (15%), so the keyboard counts as shown.
                val heightDifference: Int = screenHeight - r.bottom
                // 根据差值判断键盘是否显示，差值一般大于屏幕高度的 15%
                val isKeyboardShowing: Boolean =
                    heightDifference > screenHeight * 0.15
                // Comparing with the stored flag makes the callbacks fire once per transition, not
                // on every layout pass.
                if (isKeyboardShowing != localActivity.isKeyboardVisible) {
                    localActivity.isKeyboardVisible = isKeyboardShowing
                    try {
                        if (isKeyboardShowing) {
                            localActivity.onKeyboardHeightChanged(heightDifference)
                        } else {
                            localActivity.onKeyboardHidden()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


            }
            else -> {
                val localActivity = activity as AIAddContactActivity
                val r = Rect()
                rootView.getWindowVisibleDisplayFrame(r)
                val screenHeight: Int = rootView.height
                val heightDifference: Int = screenHeight - r.bottom
                val bottomLine = localActivity.mBinding.bottomLine
                if (heightDifference > screenHeight * 0.15) { // 键盘被打开
                    // 计算输入框的位置
                    val input = bottomLine
                    // The same Rect is reused, so the frame seen from bottomLine overwrites the
                    // root view's values.
                    input.getWindowVisibleDisplayFrame(r)
                    val inputBottom: Int = r.bottom
                    // 设置 layoutParams
                    val params = input.layoutParams as LinearLayout.LayoutParams
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT

                    // 设置输入框的高度
                    params.height = screenHeight - inputBottom + heightDifference
                    input.layoutParams = params
                    input.visibility = View.VISIBLE
                } else {
                    bottomLine.visibility = View.GONE
                }
            }
        }

    }
}
