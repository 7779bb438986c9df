/*
 * For a valid holder, recomputes the node's state and notifies LayoutRequests only if nodeState
 * changed.
 */
package ui.layout

import requests.LayoutRequests
import nodes.LayoutNodeImpl

internal object RemeasureChangedAction : (NodeHolder) -> Unit {
    override operator fun invoke(layoutNodeHolder: NodeHolder) {
        if (layoutNodeHolder.isValid()) {
            val layoutNode = layoutNodeHolder.node as LayoutNodeImpl
            // Read before updateState so the comparison below sees the old value.
            val previousState = layoutNode.nodeState
            layoutNode.updateState()
            // Only report nodes whose state actually changed.
            if (previousState != layoutNode.nodeState) {
                LayoutRequests.onStateChanged(layoutNode)
            }
        }
    }
}
