package app.chat2

import ai.braw.aichat.ui.InBoxFragment

/**
 * Entry point the fragment component implements to inject InBoxFragment (what Hilt generates as
 * InBoxFragment_GeneratedInjector); HiltFragment casts its component to it on attach.
 */
interface InBoxFragmentInjector {
    fun injectInBoxFragment(fragment: InBoxFragment)
}
