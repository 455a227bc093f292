/*
 * Keeps one init listener and a lazily built reporter that shares it, so both see the same
 * initialized flag.
 */
package app.talnetix

internal object TalneTixHolder {

    val initListener = TalneTixInitListener()

    val lazyReporter = lazy { TalneTixRevenueReporter(initListener) }
}
