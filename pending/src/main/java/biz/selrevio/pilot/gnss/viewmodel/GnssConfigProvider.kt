package biz.selrevio.pilot.gnss.viewmodel

import listener.IndexedText

// Creates the view model's IndexedText instance.
internal class GnssConfigProvider(
    private val model: GNSSViewModel,
) : Function0<IndexedText> {
    override fun invoke(): IndexedText {
        // Returns a new adapter on each call, passing 0 with this model.
        return IndexedTextAdapter(model, 0)
    }
}
