package viewmodel

import androidx.lifecycle.ViewModel

/**
 * Base of the app's view models. It adds nothing to ViewModel; screens that need no view model of
 * their own (CaltaRoPermissionFragment) instantiate it directly.
 */
open class BaseViewModel : ViewModel()
