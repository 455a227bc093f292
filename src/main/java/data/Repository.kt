package data

import source.DataSource

/** The app's data, read from its source. */
class Repository(val dataSource: DataSource)
