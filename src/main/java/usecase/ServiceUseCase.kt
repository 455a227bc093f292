package usecase

import service.RepositoryService

/** What the app does with the data its service serves. */
class ServiceUseCase(val service: RepositoryService)
