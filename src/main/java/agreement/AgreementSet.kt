package agreement

/**
 * The agreements the privacy settings page tells of, in the order given.
 */
internal class AgreementSet(val agreements: List<Any>)
