package base

import androidx.lifecycle.ViewModel

/**
 * A consent page's view model with its way to the other pages; canNavigate is cleared once a page
 * navigates away, so a repeated tap does not navigate twice, and set again when the page is shown again.
 */
abstract class BaseViewModel<N>(val navigator: N) : ViewModel() {
    var canNavigate = true

    open fun onAttach() {}

    open fun onDestroy() {}

    override fun onCleared() = onDestroy()
}
