/*
 * Runs one of three callbacks on a ViewFactoryHolder's typed view, chosen by the action code:
 * release then h, reset, or update.
 */
package app.compose.interop

import androidx.compose.ui.viewinterop.ViewFactoryHolder

class ViewHolderActionLambda(
  private val middleware: ViewFactoryHolder,
  private val action: Int,
) : () -> Unit {
  override fun invoke() {
    when (action) {
      // Any code other than 0 or 1 falls through to the update callback.
      0 -> {
        val viewToDetach = middleware.typedView
        middleware.releaseBlock(viewToDetach)
        ViewFactoryHolder.h(middleware)
      }
      1 ->
        middleware.resetBlock(middleware.typedView)
      else ->
        middleware.updateBlock(middleware.typedView)
    }
  }
}
