/*
 * Gives a ViewGroup's direct-child iterator, or null for a view that is not a ViewGroup.
 */
package app.view.traversal

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

object ViewChildIteratorFunction : (View) -> Iterator<View>? {
  override fun invoke(p1: View): Iterator<View>? = (p1 as? ViewGroup)?.let { it.children.iterator() }
}
