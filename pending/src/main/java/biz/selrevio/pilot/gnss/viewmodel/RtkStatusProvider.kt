package biz.selrevio.pilot.gnss.viewmodel

import listener.IndexedColor

// Creates the view model's IndexedColor instance.
internal class RtkStatusProvider(
    private val model: RTKControlViewModel,
) : Function0<IndexedColor> {
    override fun invoke(): IndexedColor {
        // Passes 1; GnssStatusProvider passes 0 to the same adapter.
        return IndexedColorAdapter(model, 1)
    }
}
