package jj

import android.content.Context
import ij.ServiceLocator

/**
 * Opens the consent settings before any is read, so that their files are loaded once, here.
 */
internal class ServiceInitializer(private val context: Context, private val services: ServiceLocator) {

    fun init() {
        services.all.forEach { it.load() }
    }
}
