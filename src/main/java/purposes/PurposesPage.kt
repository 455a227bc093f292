/*
 * Base for pages that list purposes. Subclasses supply the purposes LiveData and a navigator, and
 * the page binds them to a titled ListView. When the view is created, the page installs an
 * adapter, sends row clicks to the navigator's details, and passes each emitted list on through
 * the adapter. System back is routed to the navigator's goBack.
 */
package purposes

import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.consent.factories.ViewModelFactory
import com.lorrafen.backgammon.board.games.R
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import purposenav.PurposesNavigator

/**
 * A consent page listing purposes under its title: a row opens the purpose's details, and system
 * back returns to the page before.
 */
internal abstract class PurposesPage(private val titleRes: Int) : Fragment(R.layout.eb_consent_list_fragment) {
    abstract val purposes: LiveData<List<PurposeData>>

    abstract val navigator: PurposesNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Owned by the fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) { navigator.goBack() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<TextView>(R.id.titleText).setText(titleRes)
        val adapter = PurposesAdapter()
        view.requireViewById<ListView>(R.id.listView).let {
            it.adapter = adapter
            // Reads the row from the adapter's current items, so a click resolves against
            // whichever list was installed last.
            it.setOnItemClickListener { _, _, position, _ -> navigator.openPurposeDetails(adapter.items[position] as PurposeData) }
        }
        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, so a
        // recreated view does not pile up observers. Each emitted list goes to a ViewModelFactory
        // built on the adapter.
        purposes.observe(viewLifecycleOwner) { ViewModelFactory(adapter, 1).invoke(it) }
    }
}
