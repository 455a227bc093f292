package agreementinfo

import agreement.AgreementSet
import identification.IdentificationManager

/**
 * The privacy settings page's agreements, with the app's identifiers.
 */
internal class AgreementInfoProvider(val agreements: AgreementSet, val identity: IdentificationManager)
