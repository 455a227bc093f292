package floors

import config.AdsConfig

/** Makes the ad unit ids of a mediation's floors. */
class FloorsFactory {
    fun create(floors: List<String>) = FloorIds(floors)
}

/**
 * The ad units of the floors, highest first, and the one a load starts at: a failed load moves it
 * one floor down, until [reset] starts over at the top.
 */
class FloorIds(private var floors: List<String>) {
    private var index = 0

    val current: String? get() = floors.getOrNull(index)

    fun update(floors: List<String>) {
        this.floors = floors
    }

    fun reset() {
        index = 0
    }

    fun next() {
        if (index < floors.size - 1) index++
    }
}

/** The price floor a bid load starts at. */
class FloorProvider(val floor: Double)

fun createFloorProvider(floor: Double, tag: String, mediatorConfig: AdsConfig.MediatorConfig) = FloorProvider(floor)

/** The bids of the floors' ad units. */
class BidStore
