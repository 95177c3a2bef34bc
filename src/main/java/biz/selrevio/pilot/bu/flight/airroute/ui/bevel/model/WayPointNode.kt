package biz.selrevio.pilot.bu.flight.airroute.ui.bevel.model

/**
 * A new node starts with index -1 and no previous or next node.
 */
data class WayPointNode(
    var marker: MarkerOptions,
    var index : Int = -1,
    var prevNode:WayPointNode? = null,
    var nextNode:WayPointNode? = null
) {
    // The links lead back to this node, so they are left out of equality, hashing and printing.
    override fun equals(other: Any?) = this === other
    override fun hashCode() = System.identityHashCode(this)
    override fun toString() = "WayPointNode(marker=$marker, index=$index)"
}
