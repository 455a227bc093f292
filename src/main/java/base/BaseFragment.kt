package base

import androidx.fragment.app.Fragment

/**
 * A consent page shown by its view model, with its layout when one is given.
 */
abstract class BaseFragment<VM : BaseViewModel<*>>(layoutId: Int = 0) : Fragment(layoutId)
