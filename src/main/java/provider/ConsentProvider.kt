package provider

import androidx.lifecycle.ViewModelProvider

/**
 * Gives the consent pages the factory of their view models.
 */
fun interface ConsentProvider {
    fun createViewModelFactory(): ViewModelProvider.Factory
}
