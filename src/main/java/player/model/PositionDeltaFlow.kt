package player.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * This [Flow] compares each position in ms
 * emitted from the [source]
 * with the duration of the media in the [player].
 *
 * @property source A [Flow] that emits a position in ms,
 * for example [AudioSessionPlayer.position].
 * @property player For the duration.
 */
class PositionDeltaFlow(
    private val source: Flow<Long>,
    private val player: AudioSessionPlayer,
) : Flow<Int> {

    constructor(source: MutableStateFlow<Long>, player: AudioSessionPlayer, unused: Unit = Unit) : this(source as Flow<Long>, player)

    override suspend fun collect(collector: FlowCollector<Int>) {
        // The duration is read again for every position, so it follows a change of media.
        source.collect(PositionDeltaCollector(collector, player))
    }

    private class PositionDeltaCollector(private val downstream: FlowCollector<Int>, private val player: AudioSessionPlayer) : FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            // Emits the position in percent of the duration, e.g. 15000 of 60000 gives 25; 0 while
            // the duration is unknown.
            val duration = player.player.duration()
            downstream.emit(if (duration > 0) (value * 100 / duration).toInt().coerceIn(0, 100) else 0)
        }
    }
}
