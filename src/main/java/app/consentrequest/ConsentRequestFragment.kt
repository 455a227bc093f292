package app.consentrequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.compose.foundation.text.input.internal.ConsentViewBinder
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer

import base.BaseFragment

import bindingdelegate.viewBinding

import com.lorrafen.backgammon.board.games.R

import databinding.EbConsentRequestFragmentBinding

import systemui.hideSystemUi

import android.text.method.LinkMovementMethod

internal abstract class ConsentRequestFragment : BaseFragment<BaseConsentRequestViewModel>() {

    abstract val viewModel: BaseConsentRequestViewModel

    val binding: EbConsentRequestFragmentBinding by viewBinding(EbConsentRequestFragmentBinding::bind)

    /**
     * Updates scrolling indicators arrows visibility based on current scroll value in [ConsentRequestFragment.binding]
     */
    fun updateScrollIndicators() {
        // -1 tests scrolling toward the top, 1 toward the bottom.
        val canScrollUpFlag = binding.scroll.canScrollVertically(-1)
        val canScrollDownFlag = binding.scroll.canScrollVertically(1)

        binding.scrollIndicatorUp.isVisible = canScrollUpFlag
        binding.scrollIndicatorDown.isVisible = canScrollDownFlag
        // Extra bottom space shows whenever the content overflows in either direction.
        binding.scrollContentBottomExtraSpace.isVisible = canScrollDownFlag || canScrollUpFlag
    }

    /**
     * change scroll indicator arrows visibility with scroll of [R.id.scroll]
     */
    private val scrollListener = ScrollChangeDelegate(this)

    /**
     * System back does what the toolbar's back does: the page's onExit (nothing on the pages that
     * do not leave).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this) { viewModel.onExit() }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.eb_consent_request_fragment, container, false)

    final override fun onResume() {
        super.onResume()
        // This is reapplied on every resume, not only when the view is created.
        requireActivity().hideSystemUi(null)
    }

    final override fun onStart() {
        super.onStart()
        // changing scroll indicators when user interacts with scroll
        binding.scroll.setOnScrollChangeListener(scrollListener)
    }

    /**
     * The listener is attached in onStart and removed here, so indicators are never updated while
     * stopped.
     */
    final override fun onStop() {
        // Stop any ongoing scrolls on stop.
        binding.scroll.stopNestedScroll()
        // The cast selects the NestedScrollView overload over View's own
        // setOnScrollChangeListener.
        binding.scroll.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        super.onStop()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().hideSystemUi(null)
        // A page shown again (back from the page it opened) can navigate again.
        viewModel.canNavigate = true
        binding.primaryButton.setOnClickListener(ActionClickListener(this))
        binding.toolbar.setNavigationOnClickListener(ExitClickListener(this, 0))
        // The message text is not restored from saved state; the observed state rebuilds it.
        binding.legalTextView.isSaveEnabled = false
        // Without this movement method, the clickable link spans in the message would not react to
        // taps.
        binding.legalTextView.movementMethod = LinkMovementMethod.getInstance()
        // listen fragment state
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer { ConsentViewBinder(this, 1).invoke(it) })
    }
}
