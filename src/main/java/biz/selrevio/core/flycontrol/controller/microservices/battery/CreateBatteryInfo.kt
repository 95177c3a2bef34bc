/*
 * Converts one millivolt reading and its zero-based index into a BatteryVolt. For example, a
 * reading of 3700 at index 0 gives 3.7 V as number 1.
 */
package biz.selrevio.core.flycontrol.controller.microservices.battery

private object CreateBatteryInfo : (Int, UShort) -> BatteryVolt {

    override fun invoke(index: Int, reading: UShort): BatteryVolt {
        return BatteryVolt(
            reading.toUInt().toFloat() / 1000f, /* mvolt -> Volt */
            index + 1, /* index -> number */
        )
    }
}
