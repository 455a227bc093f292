package com.lorrafen.consent2.ui.consent

import animations.AnimationsHelper
import com.lorrafen.backgammon.board.games.R
import routing.NavigationEvent
import routing.Router

/**
 * The consent screen's router: each page replaces the one in the page container, and back returns
 * to the page before.
 */
internal class FragmentRouter(private val activity: ConsentActivity, animationsHelper: AnimationsHelper) : Router {
    override fun route(event: NavigationEvent) {
        val fragments = activity.supportFragmentManager
        when (event) {
            is NavigationEvent.Screen -> fragments.beginTransaction()
                .replace(R.id.fragmentContainer, event.screen.java, event.args)
                .addToBackStack(null)
                .commit()
            NavigationEvent.Back -> fragments.popBackStack()
            is NavigationEvent.OpenIntent -> activity.startActivity(event.intent)
            NavigationEvent.Loading -> activity.setLoading(true)
        }
    }
}
