package app.mraid

/**
 * What an MraidWebView reports its page to (MraidController.ControllerBridge).
 */
interface MraidListener
