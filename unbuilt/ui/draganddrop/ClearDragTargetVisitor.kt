/*
 * Visitor for traverseDescendants that sets each attached DragTargetNode's child to null. When a
 * node's Modifier.Node is detached, its subtree is skipped and traversal continues with the rest.
 */
package ui.draganddrop

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal

class ClearDragTargetVisitor : Function1<DragTargetNode, TraverseDescendantsAction> {

    override fun invoke(current: DragTargetNode): TraverseDescendantsAction {
        if (!current.node.isAttached) {
            return SkipSubtreeAndContinueTraversal
        }
        current.child = null
        return ContinueTraversal
    }
}
