/*
 * Switches the picker between the two language sides when a side tab is tapped. which selects the
 * branch: 0 sets lanType to 2 and selects leftLayout, and any other value sets lanType to 1 and
 * selects searchLayout. Each branch rebuilds the shared list with buildLangList for position and
 * refreshes the adapter with that side's current language.
 */
package app.lang.picker

import app.util.buildLangList
import ai.braw.common.model.TransLanModel
import android.view.View
import app.databinding2.AbstractCallerBinding
import app.setting.handlers.TransLanAdapter
import kotlin.jvm.internal.Ref

/**
 * 语言类型选择点击监听器
 */
internal class LanTypeClickListener(
    private val lanType: Ref.IntRef,
    private val binding: AbstractCallerBinding,
    private val langs: Ref.ObjectRef<ArrayList<TransLanModel>>,
    private val rightLanName: Ref.ObjectRef<TransLanModel>,
    private val leftLanName: Ref.ObjectRef<TransLanModel>,
    private val position: Int,
    private val adapter: Ref.ObjectRef<TransLanAdapter>,
    private val animate: Boolean,
    private val which: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (which) {
            0 -> {
                lanType.element = 2
                binding.leftLayout.isSelected = true
                binding.searchLayout.isSelected = false
                // lanType was just set to 2, so the else branch runs and the list is built around
                // leftLanName.
                langs.element = if (lanType.element == 1) buildLangList(
                    position, rightLanName.element.name
                ) else buildLangList(
                    position, leftLanName.element.name
                )
                adapter.element.updateItems(leftLanName.element.name, langs.element, animate)
            }

            else -> {
                lanType.element = 1
                binding.leftLayout.isSelected = false
                binding.searchLayout.isSelected = true
                // lanType is 1 here, so the list is built around rightLanName.
                langs.element = if (lanType.element == 1) buildLangList(
                    position, rightLanName.element.name
                ) else buildLangList(
                    position, leftLanName.element.name
                )
                adapter.element.updateItems(rightLanName.element.name, langs.element, animate)
            }
        }
    }
}
