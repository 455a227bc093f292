/*
 * Hosts the consent pages. onCreate sets up the fragment factory, the view binding, a navigator
 * backed by the router, and the shared Consent bundle, in that order. It then gets the screen's
 * view model, whose state goes to ConsentStateHandler. Each lateinit field is assigned only in
 * onCreate, so reading one earlier throws. The flow ends through onConsentClosed, which waits
 * before acting, or through close, which finishes without a transition.
 */
package com.lorrafen.consent2.ui.consent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import animations.AnimationsHelper
import app.consent.factories.ActivityAction
import app.consent.factories.BindingFactory
import app.consent.factories.ConsentDependencies
import app.consent.factories.ConsentModelProvider
import app.consent.factories.ConsentResultCallback
import app.consent.factories.ConsentSettings
import app.consent.factories.ConsentStateHandler
import app.consent.factories.EasyFlowFinishDelay
import app.consent.factories.FunctionObserver
import app.consent.factories.FragmentRouterFactory
import app.scope.AppScopes
import com.lorrafen.backgammon.board.games.GameApplication
import consent.ConsentUseCase
import consent.JobLauncher
import consent.navigation.DefaultConsentNavigator
import consent.ui.block.BlockAppFragment
import consent.ui.block.BlockAppViewModelFactory
import consent.ui.block.BlockReason
import consent.navigation.NavigatorDependencies
import consentlog.ConsentLog
import databinding.EbConsentActivityBinding
import kotlinx.coroutines.launch
import routing.Router
import state.BlockAppState
import tk.ResourceProvider

/**
 * The consent screen, opened over the game by the consent flow in a mode.
 */
class ConsentActivity : FragmentActivity() {

    /**
     * Holds the navigator, components, analytics, manager and resources that the pages share. It
     * must be assigned before the lazy dependencies are first read, because they are built from
     * it.
     */
    internal lateinit var consent: ConsentDependencies.Consent
        private set

    /** What the settings pages' view models are built from. */
    internal val dependencies by lazy { ConsentDependencies(consent, (application as GameApplication).identification, applicationContext) }

    internal lateinit var binding: EbConsentActivityBinding
        private set

    internal lateinit var animationsHelper: AnimationsHelper
        private set

    internal lateinit var viewModel: ConsentViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // The "app blocked" page takes its view models' provider; the other pages are built as usual.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == BlockAppFragment::class.java.name) blockAppFragment() else super.instantiate(classLoader, className)
        }
        // The factory has to be in place before super.onCreate, since fragments restored there are
        // instantiated during that call. Without it, a restored BlockAppFragment would not go
        // through blockAppFragment.
        super.onCreate(savedInstanceState)
        val app = application as GameApplication
        animationsHelper = AnimationsHelper(this, true)
        binding = BindingFactory(this, 0).invoke() as EbConsentActivityBinding
        setContentView(binding.root)

        val manager = app.consent.manager
        // Built before consent, which then carries it to every page.
        val navigator = DefaultConsentNavigator(
            FragmentRouterFactory(this, 0).invoke() as Router,
            NavigatorDependencies(app.analytics, manager.tracker),
        )
        consent = ConsentDependencies.Consent(
            navigator,
            ConsentDependencies.Components(ConsentLog.log, app.consent.config, manager),
            app.analytics,
            manager,
            ResourceProvider(this),
        )

        // ViewModelProvider returns the existing ConsentViewModel for this activity and asks the
        // factory only when none exists yet.
        viewModel = ViewModelProvider(this, ConsentModelProvider(this, 0).invoke() as ViewModelProvider.Factory)[ConsentViewModel::class.java]
        viewModel.state.observe(this, FunctionObserver(ConsentStateHandler(this, 0)))
        // Registered in onCreate, before the activity is started, as the Activity Result API
        // requires. Results of the intent senders launched through it go to ConsentResultCallback.
        viewModel.activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ConsentResultCallback(viewModel))
        // Only a fresh launch starts the flow, so a recreated activity does not start it a second
        // time.
        if (savedInstanceState == null) {
            lifecycleScope.launch { viewModel.runOnStart(true) }
        }
    }

    /** The "app blocked" page, its block reason read from its arguments when its view model is made. */
    private fun blockAppFragment(): Fragment {
        // Declared before the lambda so the lambda can reach its own fragment. It is read only
        // when the view model factory is built, after the fragment manager has given the fragment
        // its arguments.
        lateinit var fragment: Fragment
        fragment = BlockAppFragment {
            val store = consent.manager.agateController.store
            // Requires KEY_BLOCK_REASON to hold the name of a BlockReason. valueOf throws on any
            // other name, and the !! throws when the key is missing.
            BlockAppViewModelFactory(
                ConsentUseCase(store),
                JobLauncher(AppScopes.mainScope) {},
                consent.resources,
                BlockReason.valueOf(fragment.requireArguments().getString("KEY_BLOCK_REASON")!!),
                BlockAppState(store),
            )
        }
        return fragment
    }

    /** Shows or hides the page content while the flow is loading. */
    fun setLoading(loading: Boolean) {
        // Alpha 0 hides the content while it keeps its layout and space.
        binding.consentContainer.root.alpha = if (loading) 0f else 1f
    }

    /** The flow is over: the screen closes once its closing animation has had its time. */
    fun onConsentClosed() {
        // Runs in lifecycleScope, so if the activity is destroyed during the delay, ActivityAction
        // never runs.
        lifecycleScope.launch {
            EasyFlowFinishDelay().invoke(this)
            ActivityAction(this@ConsentActivity, 0).invoke()
        }
    }

    /** Closes the screen with no transition of its own: the content has already animated out. */
    @Suppress("DEPRECATION")
    fun close() {
        finish()
        // Called right after finish so the exit uses no window animation.
        overridePendingTransition(0, 0)
    }

    companion object {
        fun open(activity: Activity, mode: ConsentSettings) {
            // The mode goes in the "mode" extra. Being an enum, it is put as a Serializable.
            activity.startActivity(Intent(activity, ConsentActivity::class.java).putExtra("mode", mode))
        }
    }
}
