package app.reply.task

import ai.braw.common.model.TransLanModel
import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import app.databinding2.AbstractCallerBinding
import app.di.AppComponent
import app.lang.picker.NoOpAction
import app.lang.picker.SimpleNoOpAction
import app.setting.handlers.TransLanAdapter
import app.util.buildAutoTranslateList
import app.util.buildLangList
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import indexbar.OnLetterSelectedListener
import kotlin.jvm.internal.Ref
import phone.PhoneNumberHelper

// What SettingNavigator (the ISetting module) names under short or other-version names; its imports alias them:
// CalsaToCompanion -> BlockNumberCodec, TransLanRegistry -> TransLanLists, j_2 -> BottomDialogs,
// CallActionTask -> LanguagePairDismissAction, ActionClickListener -> ClearSearchClickListener,
// ActionDispatcher -> LanguageIndexListener.

/** The number form the server's block list takes (digits only, as the chat stores numbers). */
object BlockNumberCodec {
    fun instance(): BlockNumberCodec = this

    fun normalize(number: String): String = PhoneNumberHelper.normalizeNumber(number) ?: number
}

/** The UserApi provider of the singleton component (its binding field userService). */
val AppComponent.userApiProvider
    get() = userService

internal val NoOpAction.instance: NoOpAction
    get() = this

internal val SimpleNoOpAction.instance: SimpleNoOpAction
    get() = this

/** The language lists of app/util/TransLanRegistry.kt (a file facade Kotlin can't name) as the dialogs call them. */
object TransLanLists {
    /** The language list of one side, with chooseLang marked; mode is the list type (0 = call languages). */
    fun buildTransLanList(mode: Int, chooseLang: String): ArrayList<TransLanModel> = buildLangList(mode, chooseLang)

    fun buildAutoTranslateList(): ArrayList<TransLanModel> = app.util.buildAutoTranslateList()

    fun toLangCode(name: String): String = app.util.toLangCode(name)
}

/** The bottom sheets of the language dialogs. */
object BottomDialogs {
    /** Shows [view] in a bottom sheet; [onDismiss] runs when it goes away. */
    fun n(context: Activity, view: View, onDismiss: () -> Any?): BottomSheetDialog {
        val dialog = BottomSheetDialog(context)
        (view.parent as? ViewGroup)?.removeView(view)
        dialog.setContentView(view)
        dialog.setOnDismissListener { onDismiss() }
        dialog.show()
        return dialog
    }

    /**
     * Shows [view] in a bottom sheet opened at full height but [topMarginDp] below the top of the screen;
     * [draggable] false keeps it from being dragged down, [skipCollapsed] closes it without a half state.
     */
    fun m(
        context: Activity,
        view: View,
        draggable: Boolean,
        topMarginDp: Int,
        skipCollapsed: Boolean,
        onDismiss: () -> Any?
    ): BottomSheetDialog {
        val dialog = BottomSheetDialog(context)
        (view.parent as? ViewGroup)?.removeView(view)
        val height = Resources.getSystem().displayMetrics.heightPixels -
            (topMarginDp * Resources.getSystem().displayMetrics.density).toInt()
        dialog.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        val behavior = dialog.behavior
        behavior.isDraggable = draggable
        behavior.skipCollapsed = skipCollapsed
        behavior.peekHeight = height
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.setOnDismissListener { onDismiss() }
        dialog.show()
        return dialog
    }
}

/**
 * The two-language dialog's close action: hands the pair chosen (in the order the caller gave them) to the
 * caller's [choose] callback. [kind] is the caller's tag (3).
 */
class LanguagePairDismissAction(
    private val kind: Int,
    private val choose: Function2<*, *, *>,
    private val first: Ref.ObjectRef<TransLanModel>,
    private val second: Ref.ObjectRef<TransLanModel>
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (choose as Function2<Any?, Any?, Any?>).invoke(first.element, second.element)
    }
}

/** The two-language dialog's clear button: empties the search field ([kind] is the caller's tag, 5). */
class ClearSearchClickListener(
    private val binding: AbstractCallerBinding,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.searchEditText.setText("")
    }
}

/** The two-language dialog's index bar: scrolls the list to the tapped letter ([kind] is the caller's tag, 2). */
class LanguageIndexListener(
    private val adapterRef: Ref.ObjectRef<TransLanAdapter>,
    private val kind: Int,
    private val binding: AbstractCallerBinding
) : OnLetterSelectedListener {
    override fun onLetterSelected(letter: String?) {
        adapterRef.element?.scrollToMatch(letter, binding.recyclerView)
    }
}
