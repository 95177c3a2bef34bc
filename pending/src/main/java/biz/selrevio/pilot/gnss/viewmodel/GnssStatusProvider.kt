package biz.selrevio.pilot.gnss.viewmodel

import listener.IndexedColor

// Creates the view model's IndexedColor instance.
internal class GnssStatusProvider(
    private val model: GNSSViewModel,
) : Function0<IndexedColor> {
    override fun invoke(): IndexedColor {
        // Passes 0; RtkStatusProvider passes 1 to the same adapter.
        return IndexedColorAdapter(model, 0)
    }
}
