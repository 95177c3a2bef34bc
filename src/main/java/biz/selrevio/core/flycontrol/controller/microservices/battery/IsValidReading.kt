/*
 * Accepts a raw reading only when it is neither zero nor UShort.MAX_VALUE.
 */
package biz.selrevio.core.flycontrol.controller.microservices.battery

private object IsValidReading : (UShort) -> Boolean {

    override fun invoke(reading: UShort): Boolean = reading > 0u && reading != UShort.MAX_VALUE
}
