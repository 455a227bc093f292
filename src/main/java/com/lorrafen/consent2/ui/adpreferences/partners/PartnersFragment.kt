package com.lorrafen.consent2.ui.adpreferences.partners

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import app.consentrequest.ConsentClickListener
import app.consentrequest.consentViewModels
import app.ui2.CallbackWrapper
import base.BaseFragment
import bindingdelegate.viewBinding
import com.lorrafen.backgammon.board.games.R
import databinding.EbConsentPartnersFragmentBinding
import partners.PartnersViewModel

/**
 * The partners page, opened by the consent navigator: the partners in a list that the toolbar's menu
 * scrolls to its sections; the toolbar's back and system back return to the page before.
 */
internal class PartnersFragment : BaseFragment<PartnersViewModel>(R.layout.eb_consent_partners_fragment) {
    @JvmField
    val lazyViewModel = consentViewModels<PartnersViewModel> { { _ -> PartnersViewModel(it.consent.navigator, it.consent.components.gdpr) } }

    val binding by viewBinding(EbConsentPartnersFragmentBinding::bind)

    val listAdapter = PartnersAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this) { lazyViewModel.value.navigator.goBack() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listAdapter.items = lazyViewModel.value.items
        binding.recyclerView.adapter = listAdapter
        binding.toolbar.inflateMenu(R.menu.eb_consent_partners)
        binding.toolbar.setOnMenuItemClickListener(CallbackWrapper(this))
        binding.toolbar.setNavigationOnClickListener(ConsentClickListener(this, 1))
    }
}
