/*
 * Walks descendant drag targets for traverseDescendants, skipping the subtree of any detached node
 * and continuing through attached ones. The found flag is a shared Ref.BooleanRef that the caller
 * reads after the traversal ends.
 */
package ui.draganddrop

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
import event.DropEvent
import kotlin.jvm.internal.Ref

class DragTargetSearchVisitor(
    event: DropEvent,
    node: DragTargetNode,
    val found: Ref.BooleanRef,
) : Function1<DragTargetNode, TraverseDescendantsAction> {

    override fun invoke(dragTargetNode: DragTargetNode): TraverseDescendantsAction {
        if (!dragTargetNode.isAttached) {
            return SkipSubtreeAndContinueTraversal
        }

        // The flag keeps its current value for attached nodes
        found.element = found.element
        return ContinueTraversal
    }
}
