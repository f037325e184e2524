package v4

import viewmodel.BaseViewModel

/** View model of the full-screen image pager; the screen keeps no state in it. */
class FullScreenViewModel : BaseViewModel()
