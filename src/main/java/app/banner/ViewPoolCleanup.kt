package app.banner

/**
 * Takes the pool's views out of its container and destroys them. It keeps them at construction,
 * as the pool is emptied before this runs on the main thread.
 */
internal class ViewPoolCleanup(pool: MaxBannerViewPool) : Runnable {
    private val container = pool.currentView
    private val views = pool.viewPool.toList()

    override fun run() {
        views.forEach {
            container?.removeBannerView(it)
            it.setRequestListener(null)
            it.destroy()
        }
    }
}
