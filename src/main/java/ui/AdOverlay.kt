package ui

/** What an ad lays over the game's screen. */
interface AdOverlay
