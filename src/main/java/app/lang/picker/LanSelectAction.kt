/*
 * Applies a language picked in the bottom-sheet list to one side of the pair, chosen by the shared
 * lanType. When lanType is 1 the pick replaces leftLanName and updates the remote labels;
 * otherwise it replaces rightLanName and updates the local labels. Either way the adapter is
 * refreshed around the new selection and the dialog is dismissed. Picking the language already set
 * on that side does nothing and leaves the dialog open.
 */
package app.lang.picker

import com.google.android.material.bottomsheet.BottomSheetDialog
import ai.braw.common.model.TransLanModel
import android.view.View
import app.databinding2.AbstractCallerBinding
import app.setting.handlers.TransLanAdapter
import app.util.getStringRes
import kotlin.jvm.internal.Ref

/**
 * 语言选择回调
 * 处理语言选择后的确认逻辑
 */
internal class LanSelectAction(
    private val lanType: Ref.IntRef,
    private val leftLanName: Ref.ObjectRef<TransLanModel>,
    private val binding: AbstractCallerBinding,
    private val adapter: Ref.ObjectRef<TransLanAdapter>,
    private val langs: Ref.ObjectRef<ArrayList<TransLanModel>>,
    private val keepGroups: Boolean,
    private val rightLanName: Ref.ObjectRef<TransLanModel>,
    private val keepGroupsOther: Boolean,
    private val dialog: BottomSheetDialog,
) : (TransLanModel) -> Unit {
    override fun invoke(model: TransLanModel) {
        if (lanType.element == 1) {
            if (leftLanName.element.name != model.name) {
                leftLanName.element = model
                binding.remoteHint.text = model.localName
                binding.remoteName.text = getStringRes(leftLanName.element.i18nName)
                // Safe call on the adapter; keepGroups is the flag used for this side, while
                // keepGroupsOther is used for the right side below.
                adapter.element?.updateItems(
                    leftLanName.element.name,
                    langs.element,
                    this.keepGroups
                )
                dialog.dismiss()
            }
        } else {
            if (rightLanName.element.name != model.name) {
                rightLanName.element = model
                // An empty localName hides the local hint instead of showing blank text; the
                // non-empty branch sets only the text.
                if (rightLanName.element.localName.isEmpty()) {
                    binding.localHint.visibility = View.GONE
                } else {
                    binding.localHint.text = rightLanName.element.localName
                }
                binding.localName.text = getStringRes(rightLanName.element.i18nName)
                adapter.element?.updateItems(
                    rightLanName.element.name,
                    langs.element,
                    this.keepGroupsOther
                )
                dialog.dismiss()
            }
        }
    }
}
