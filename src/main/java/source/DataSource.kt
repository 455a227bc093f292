package source

/** Where a repository's data comes from. */
interface DataSource
