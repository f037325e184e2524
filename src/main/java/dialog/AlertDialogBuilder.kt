package dialog

/** The alert dialog builder the banknote tab names: Material's. */
typealias AlertDialogBuilder = com.google.android.material.dialog.MaterialAlertDialogBuilder
