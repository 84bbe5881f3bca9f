package module

import playerconfig.PlayerModule

/** Creates the player module from its class name. */
object PlayerModuleParser {
    fun parse(className: String): PlayerModule =
        Class.forName(className).getDeclaredConstructor().newInstance() as PlayerModule
}
