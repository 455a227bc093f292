package ui.state

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * A page whose view model factory is built from the page itself; ActionFactory (type 2) is the
 * factory producer of its view models.
 */
abstract class ViewModelFactorySource(
    @JvmField val factoryBuilder: (ViewModelFactorySource) -> ViewModelProvider.Factory
) : Fragment()
