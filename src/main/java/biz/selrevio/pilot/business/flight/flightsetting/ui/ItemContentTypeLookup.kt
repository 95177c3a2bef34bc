/*
 * Maps a list index to a content type by passing the item at that index to the contentType
 * function; an index outside the list throws.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import kotlin.jvm.internal.Lambda

class ItemContentTypeLookup(
    val `$contentType`: Function1<Any?, Any?>,
    val `$items`: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {

    override fun invoke(p1: Int): Any? = `$contentType`.invoke(`$items`[p1])

}
