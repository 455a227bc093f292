package com.lorrafen.consent2.ui.base.navigation

import com.lorrafen.backgammon.board.games.R

/**
 * What a link in a consent text does, named by its href.
 */
sealed interface LinkAction {

    /** Links that open or change a consent screen. */
    enum class ScreenAction : LinkAction { open_option_screen, open_leg_int }

    /** Links that open a page in the in-app browser, with the page's title. */
    enum class UrlAction(val url: String, val titleResId: Int) : LinkAction {
        open_terms_url("https://consent.sync.example/terms", R.string.eb_consent_terms_of_service),
        open_privacy_url("https://consent.sync.example/privacy", R.string.eb_consent_privacy_policy),
    }

    companion object {
        fun fromString(value: String): LinkAction? =
            ScreenAction.values().firstOrNull { it.name == value } ?: UrlAction.values().firstOrNull { it.name == value }
    }
}
