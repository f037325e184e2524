/*
 * Declares no members, adding nothing beyond what BaseViewModel provides.
 */
package app.intro;

import viewmodel.BaseViewModel;

public final class IntroViewModel extends BaseViewModel {


}
