/*
 * Makes player.core.Player reachable as engine.Player; both names are the same type.
 */
package engine

typealias Player = player.core.Player
