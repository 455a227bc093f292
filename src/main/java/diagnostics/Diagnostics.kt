package diagnostics

/** Where the interstitial limits report what they hold back. */
class Diagnostics
