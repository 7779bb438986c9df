/*
 * Swaps the left and right languages when the swap control is tapped, then rebinds the whole pair
 * through AbstractEncoder.bindTranslationPair. The swap goes through the shared remoteLanNameTemp
 * holder, so that Ref ends up holding the previous right language.
 */
package app.lang.picker

import app.util.AUTO_DETECT
import ai.braw.common.model.TransLanModel
import android.view.View
import app.common.util.AbstractEncoder
import app.databinding2.AbstractCallerBinding
import app.setting.handlers.TransLanAdapter
import kotlin.jvm.internal.Ref

/**
 * 语言交换按钮点击监听器
 */
internal class LanSwapClickListener(
    private val rightLanNameFirst: TransLanModel,
    private val leftLanNameFirst: TransLanModel,
    private val remoteLanNameTemp: Ref.ObjectRef<TransLanModel>,
    private val rightLanName: Ref.ObjectRef<TransLanModel>,
    private val leftLanName: Ref.ObjectRef<TransLanModel>,
    private val binding: AbstractCallerBinding,
    private val lanType: Ref.IntRef,
    private val adapter: Ref.ObjectRef<TransLanAdapter>,
    private val langs: Ref.ObjectRef<ArrayList<TransLanModel>>,
    private val isRightTrans: Boolean,
    private val isLeftTrans: Boolean,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The check uses the models captured at construction, not the current Ref values, so if
        // either side started as AUTO_DETECT this listener never swaps.
        if (rightLanNameFirst.name == AUTO_DETECT.name
            || leftLanNameFirst.name == AUTO_DETECT.name
        ) {
            return
        }
        // Three-step swap: right=French, left=German becomes right=German, left=French.
        remoteLanNameTemp.element = rightLanName.element
        rightLanName.element = leftLanName.element
        leftLanName.element = remoteLanNameTemp.element
        AbstractEncoder.bindTranslationPair(
            binding,
            rightLanName.element,
            lanType.element,
            adapter.element,
            langs.element,
            leftLanName.element,
            isRightTrans,
            isLeftTrans
        )
    }
}
