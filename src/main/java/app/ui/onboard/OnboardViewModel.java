/*
 * Declares a view model type that adds nothing to BaseViewModel.
 */
package app.ui.onboard;

import viewmodel.BaseViewModel;

public final class OnboardViewModel extends BaseViewModel {}
