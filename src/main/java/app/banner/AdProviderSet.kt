/*
 * Holds the app's ad providers as one set, passed in as given.
 */
package app.banner

import com.lorrafen.ads.AdProvider

class AdProviderSet(val adProviders: Set<AdProvider>)
