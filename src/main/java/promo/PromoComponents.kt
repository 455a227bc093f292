package promo

/** The app's own promo ads. */
class PromoController

object PromoComponents {
    val holder = Holder()

    /** Holds the one promo controller. */
    class Holder {
        private val controller = PromoController()

        fun get(): PromoController = controller
    }
}
