package com.lorrafen.consent2.ui.adpreferences.partners

import androidx.fragment.app.Fragment

/**
 * The partners page, opened by the consent navigator; its content is not part of the build yet.
 */
internal class PartnersFragment : Fragment()
