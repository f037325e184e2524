package databinding

/** fragment_note's binding, shared with the stamp tab (same views). */
typealias FragmentNoteBinding = app.ui.binding.FragmentNoteBinding
