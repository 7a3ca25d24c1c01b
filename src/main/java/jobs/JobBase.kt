/*
 * A job handler that is also a node in a lock-free linked list and is bound through job to one
 * JobImpl. While attached, it reports itself as an active, incomplete state with no list of its
 * own. dispose detaches it in one of two ways. If the job's state is this very node, a
 * compare-and-set swaps the state for the empty state. If the state holds a list, the node marks
 * its own next link as removed and repairs the neighbouring links. Subclasses supply
 * onCancellation.
 */
package jobs

import functions.ThrowableCallback
import nodes.LinkedNode
import nodes.RemovedMarker
import runtime.JobConstants

public abstract class JobBase : LinkedNode(), Disposable, IncompleteState, ThrowableCallback {
    /**
     * Must be set before dispose, getParent or toString runs; reading it earlier throws.
     */
    lateinit var job: JobImpl

    final override val isActive: Boolean get() = true

    final override val list: HandlerList? get() = null

    // Unlinks this node from the job's state or from the handler list it belongs to
    final override fun dispose() {
        val jobImpl = job
        loop@ while (true) {
            val state = jobImpl.currentState()
            when {
                state is JobBase -> {
                    // Another handler holds the state, so this node is not attached there and
                    // nothing is done.
                    if (state !== this) return
                    // A lost compare-and-set means the state changed, so the loop reads it again
                    // and retries.
                    if (JobImpl.STATE.compareAndSet(jobImpl, state, JobConstants.EMPTY_STATE)) {
                        return
                    } else { continue@loop }
                }
                state is IncompleteState -> {
                    if (state.list != null) {
                        while (true) {
                            val next = nextNode()
                            when {
                                // The next link already holds a marker, so this node was removed
                                // before and nothing more is done.
                                next is RemovedMarker -> {
                                    val removedNode = next.node
                                    return
                                }
                                // A link pointing back to this node means it is not in any list.
                                next === this -> return
                                else -> {
                                    next as LinkedNode
                                    // Each successor gets one marker, cached through REMOVED_REF
                                    // and reused on later attempts.
                                    var removed: RemovedMarker? = LinkedNode.REMOVED_REF.get(next as LinkedNode) as RemovedMarker?
                                    if (removed == null) {
                                        removed = RemovedMarker(next as LinkedNode)
                                        LinkedNode.REMOVED_REF.lazySet(next as LinkedNode, removed as RemovedMarker)
                                    }
                                    while (true) {
                                        // Replacing this node's next link with the marker removes
                                        // the node, and fixPrevious then repairs the links; if
                                        // next changed in the meantime, the loop reads the new
                                        // successor.
                                        if (LinkedNode.NEXT.compareAndSet(this, next, removed)) {
                                            next.fixPrevious()
                                            return
                                        }
                                        if (LinkedNode.NEXT.get(this) !== next) break
                                    }
                                }
                            }
                        }
                    } else return
                }
                else -> return
            }
        }
    }

    public open fun getParent(): JobHandle = job

    public abstract fun onCancellation(cause: Throwable?)

    final override fun toString(): String = "${javaClass.simpleName}@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(job)}]"
}
