/*
 * Yields the given view, then, for a ViewGroup, everything a ContinuationOwner yields when built
 * from its children and ViewChildIteratorFunction.
 */
package app.view.traversal

import android.view.View
import android.view.ViewGroup
import app.contacts.ContactMapper

suspend fun SequenceScope<View>.yieldViewTree(it: View) {
  yield(it)

  if (it !is ViewGroup) return

  val iterator = ContinuationOwner<View, Iterator<View>?>(ContactMapper.children(it).iterator(), ViewChildIteratorFunction)
  if (iterator.hasNext())
    yieldAll(iterator)
}
