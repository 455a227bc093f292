package container

import data.Repository
import service.RepositoryService
import source.DataSource

/** The app's data parts, each made when first asked for. */
class AppContainer(
    @JvmField val dataSource: Lazy<DataSource>,
    @JvmField val repository: Lazy<Repository>,
    @JvmField val repositoryService: Lazy<RepositoryService>,
)
