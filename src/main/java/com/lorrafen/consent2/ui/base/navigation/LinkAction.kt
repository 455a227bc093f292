package com.lorrafen.consent2.ui.base.navigation

/**
 * What a link in a consent text does, named by its href.
 */
sealed interface LinkAction {

    /** Links that open or change a consent screen. */
    enum class ScreenAction : LinkAction { open_option_screen, open_leg_int }

    companion object {
        fun fromString(value: String): LinkAction? = ScreenAction.values().firstOrNull { it.name == value }
    }
}
