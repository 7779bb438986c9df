package ui

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** Lifecycle lookups of the settings dialogs: the coroutine scope of a screen (LifecycleOwner.lifecycleScope). */
object ViewFinder {
    fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
