package com.base.app.ui.catalogue.stamp

/** The stamp tab's view model under the name its fragment and the pieces of this package use. */
typealias StampViewModel = StampVM
