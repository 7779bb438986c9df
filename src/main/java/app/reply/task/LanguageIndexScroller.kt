package app.reply.task

import ai.braw.businesshours.TransLanAdapter
import app.databinding2.AbstractCallerBinding as DialogCallLanguageWithBothBinding
import indexbar.OnLetterSelectedListener
import kotlin.jvm.internal.Ref

/**
 * The index bar of the two-language dialog: scrolls the language list to the tapped letter.
 * Un-merged from app.callbacks3.ActionDispatcher (onIndexSelected, kind 2).
 */
class LanguageIndexScroller(
    val adapterRef: Ref.ObjectRef<TransLanAdapter>,
    val binding: DialogCallLanguageWithBothBinding
) : OnLetterSelectedListener {

    override fun onLetterSelected(s: String?) {
        val adapter = adapterRef.element
        val recyclerView = binding.recyclerView
        adapter.scrollToIndex(s, recyclerView)
    }
}
