package connectiontype

import connection.ConnectionManager

/** The network connection's type for the ads analytics. */
class ConnectionTypeProvider(private val connectionManager: ConnectionManager)
