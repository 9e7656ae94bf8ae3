/*
 * Finds the first descendant that is both registered in the owner's
 * dragAndDropManager.interestedNodes and contains the drag position. It stores that node in result
 * and stops. DragTargetNode.onDragMoved reads result afterwards, and gets null when nothing
 * matched.
 */
package ui.draganddrop

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction.CancelTraversal
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
import androidx.compose.ui.node.requireOwner
import event.DropEvent
import kotlin.jvm.internal.Ref

class FindDropTargetVisitor(
    val result: Ref.ObjectRef<TraversableNode?>,
    val node: DragTargetNode,
    val event: DropEvent,
) : Function1<DragTargetNode, TraverseDescendantsAction> {

    override fun invoke(node: DragTargetNode): TraverseDescendantsAction {
        // Both checks must pass. A node that is in bounds but not interested is passed over, and
        // its descendants are still visited.
        if (node in this.node.requireOwner().dragAndDropManager.interestedNodes &&
            isInBounds(node, Offset(event.dragEvent.x, event.dragEvent.y))
        ) {
            result.element = node
            return CancelTraversal
        }
        return ContinueTraversal
    }
}
