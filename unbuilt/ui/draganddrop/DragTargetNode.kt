/*
 * Routes drag events down a chain of nested drag targets found with traverseDescendants under
 * DragTargetTraverseKey. child holds the descendant currently under the pointer. onDragMoved picks
 * it again on each move and sends enter, move and exit events. The other handlers just forward to
 * child, which forwards to its own child.
 */
package ui.draganddrop

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.traverseDescendants
import event.DropEvent
import kotlin.jvm.internal.Ref

class DragTargetNode :
    Modifier.Node(),
    TraversableNode,
    DragTarget {

    var child: DragTarget? = null

    override val traverseKey: Any
        get() = DragTargetTraverseKey

    override fun onReset() {
        child = null
    }

    fun onDragStarted(startedEvent: DropEvent): Boolean {
        // Without a child the drag is reported as not started.
        return (child as DragTargetNode?)?.onDragStarted(startedEvent) ?: false
    }

    fun onDragEntered(enteredEvent: DropEvent) {
        (child as DragTargetNode?)?.onDragEntered(enteredEvent)
    }

    fun onDragExited(exitedEvent: DropEvent) {
        (child as DragTargetNode?)?.onDragExited(exitedEvent)

        // Cleared after forwarding, so the next move searches again from scratch.
        child = null
    }

    fun onDragMoved(movedEvent: DropEvent) {
        fun shouldHitWithChild(): Boolean {
            // The current child is kept while the pointer stays in its bounds, which avoids a new
            // search on every move.
            val child = child ?: return false
            return isInBounds(child, Offset(movedEvent.dragEvent.x, movedEvent.dragEvent.y))
        }

        val prevChild: DragTarget? = child
        val currentChild: DragTarget? = when {
            shouldHitWithChild() -> prevChild
            // A detached node cannot traverse its descendants, so it has no child.
            !node.isAttached -> null
            else -> {
                val result = Ref.ObjectRef<TraversableNode?>()
                traverseDescendants(FindDropTargetVisitor(result, this, movedEvent))
                result.element as DragTarget?
            }
        }

        when {
            currentChild != null && prevChild == null -> {
                (currentChild as DragTargetNode).onDragEntered(movedEvent)
                currentChild.onDragMoved(movedEvent)
            }

            currentChild == null && prevChild != null -> {
                (prevChild as DragTargetNode).onDragExited(movedEvent)
            }

            // On a switch, the new child is entered and moved before the old one is exited.
            currentChild != prevChild -> {
                (currentChild as DragTargetNode?)?.onDragEntered(movedEvent)
                (currentChild as DragTargetNode?)?.onDragMoved(movedEvent)
                (prevChild as DragTargetNode?)?.onDragExited(movedEvent)
            }

            else /* currentChild == prevChild */ -> {
                (currentChild as DragTargetNode?)?.onDragMoved(movedEvent)
            }
        }

        // Stored only after the events are sent, so the comparisons above see the old value.
        child = currentChild
    }

    fun onDrop(droppedEvent: DropEvent) {
        (child as DragTargetNode?)?.onDrop(droppedEvent)
    }
}
