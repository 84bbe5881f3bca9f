package playermodel

import nl.selsaren.pubble.player.model.PubblePlayerModule

/** Creates the app's player module once, for its lazy instance. */
class PlayerModuleInitializer : () -> PubblePlayerModule {
    override fun invoke(): PubblePlayerModule = PubblePlayerModule()
}
