/*
 * Maps a list index to a content type by passing items[index] to contentType. An index out of
 * range throws IndexOutOfBoundsException.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.bu.flight.flightsetting.model.ParamItem

class ItemContentTypeLambda(
	private val contentType: (Any) -> Any,
	private val items: List<ParamItem>
) : Function1<Int, Any?> {
	override fun invoke(index: Int): Any? {
		return contentType(items[index])
	}
}
