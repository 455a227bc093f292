package service

import data.Repository

/** Serves the data of its repositories. */
class RepositoryService(val repositories: List<Repository>)
