package app.consentrequest

import androidx.core.widget.NestedScrollView

import supplier.MessageSupplier

/**
 * Scroll listener that refreshes the scroll indicators of a [ConsentRequestFragment];
 * when built from a function, it supplies the string that function returns.
 */
internal class ScrollChangeDelegate private constructor(private val target: Any) :
    MessageSupplier,
    NestedScrollView.OnScrollChangeListener {

    /**
     * A fragment-built delegate supports only onScrollChange; a function-built one supports only
     * get(). Calling the other throws ClassCastException.
     */
    constructor(fragment: ConsentRequestFragment) : this(fragment as Any)

    constructor(provider: () -> String) : this(provider as Any)

    @Suppress("UNCHECKED_CAST")
    override fun get(): String {
        return (target as () -> String).invoke()
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        (target as ConsentRequestFragment).updateScrollIndicators()
    }
}
