package connectioncheck

import connection.ConnectionManager

/** Checks the network connection before an interstitial triggers. */
class ConnectionChecker(private val connectionManager: ConnectionManager)
