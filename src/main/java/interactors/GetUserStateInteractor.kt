package interactors

import app.usecase.GetMenuItemsUseCase

/** The bottom menu tabs use case, by the name BottomMenuViewModel takes it under. */
typealias GetUserStateInteractor = GetMenuItemsUseCase
