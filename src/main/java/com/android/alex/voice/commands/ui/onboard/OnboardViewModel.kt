/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.android.alex.voice.commands.ui.onboard

import viewmodel.BaseViewModel

class OnboardViewModel: BaseViewModel(){

}
