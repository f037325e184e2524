package com.base.app.ui.full_screen

import viewmodel.BaseViewModel

/** View model of the full-screen image pager; the screen keeps no state in it. */
class FullScreenViewModel : BaseViewModel()
