package databinding

/** fragment_collection's binding: the root and its coin grid. */
typealias FragmentCollectionBinding = app.ui.binding.RecyclerBinding
