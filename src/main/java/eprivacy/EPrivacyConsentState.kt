/*
 * The ePrivacy consent answers: none yet, accepted or rejected.
 */
package eprivacy

import consent.settings.ConsentStatus

enum class EPrivacyConsentState : ConsentStatus { UNKNOWN, ACCEPTED, REJECTED }
