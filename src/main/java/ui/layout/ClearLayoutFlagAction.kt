/*
 * Calls requestUpdate(false) on a node only if canUpdate() returns true.
 */
package ui.layout

internal object ClearLayoutFlagAction : (LayoutNode) -> Unit {
    override fun invoke(layoutNode: LayoutNode) {
        if (layoutNode.canUpdate()) {
            layoutNode.requestUpdate(false)
        }
    }
}
