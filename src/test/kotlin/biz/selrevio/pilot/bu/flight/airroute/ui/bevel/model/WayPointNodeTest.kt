/*
 * Checks that two WayPointNode objects pointing at each other through prevNode and nextNode still
 * produce hash codes and strings, and do not compare equal.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel.model

import org.junit.Assert.assertNotEquals
import org.junit.Test

class WayPointNodeTest {

    @Test
    fun twoNodesLinkedBothWaysCanBeHashedComparedAndPrinted() {
        val first = WayPointNode(MarkerOptions(), 0)
        val second = WayPointNode(MarkerOptions(), 1, prevNode = first)
        first.nextNode = second
        assertNotEquals(first.hashCode().toString() + first, second.hashCode().toString() + second)
        assertNotEquals(first, second)
    }
}
