/*
 * Checks that WayPointNode objects wired together by linkWayPoints still produce a hash code and a
 * string, and that two different linked nodes give different results.
 */
package biz.selrevio.pilot.bu.flight.airroute.map

import biz.selrevio.pilot.app.viewmodels.linkWayPoints
import java.lang.reflect.Proxy
import maps.Marker2
import org.junit.Assert.assertNotEquals
import org.junit.Test

class WayPointNodeTest {

    /**
     * Builds a Marker2 as a dynamic proxy. hashCode answers the id's hash, and every other method
     * answers the id string, so toString gives the id.
     */
    private fun marker(id: String) = Proxy.newProxyInstance(Marker2::class.java.classLoader, arrayOf(Marker2::class.java)) { _, method, _ ->
        if (method.name == "hashCode") id.hashCode() else id
    } as Marker2

    @Test
    fun nodesLinkedByLinkWayPointsCanBeHashedAndPrinted() {
        val first = WayPointNode(marker("a"), null, null, 0)
        val second = WayPointNode(marker("b"), null, null, 1)
        val third = WayPointNode(marker("c"), null, null, 2)
        first.linkWayPoints(second, first, third, second)
        assertNotEquals(second.hashCode().toString() + second, third.hashCode().toString() + third)
    }
}
