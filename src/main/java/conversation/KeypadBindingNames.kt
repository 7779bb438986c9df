package conversation

import android.view.View
import android.widget.ImageView
import app.binding.KeypadBaseBinding

// Names CallAiFragment reads on its keypad include (call_key_padd_dialog): keypad is the whole
// keypad panel (the include's root, whose height the open/close animation changes), sendKeyImage
// the R.id.sendKey image.
val KeypadBaseBinding.keypad: View get() = root
val KeypadBaseBinding.sendKeyImage: ImageView get() = sendKey

// TagChoose's common_tag_choose views by id: R.id.showMore (the "more" row) and R.id.info (the tag list).
val app.binding2.ShowMoreBaseBinding.moreView: android.widget.LinearLayout get() = showMoreLayout
val app.binding2.ShowMoreBaseBinding.tagList: androidx.recyclerview.widget.RecyclerView get() = infoList
