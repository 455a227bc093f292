package app.consentrequest

/**
 * A page of the consent screens that the navigator opens.
 */
sealed class ConsentRoute
