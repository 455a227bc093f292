package adcontrollers

/** Stands for one ad controller's info provider until the ads stack sets it. */
class AdControllerInfoProviderProxy {
    var provider: Any? = null
        private set

    fun setProvider(provider: Any) {
        this.provider = provider
    }
}
