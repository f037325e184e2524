package generated;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Marks the app's hand-written components, so Hilt's EntryPoints hands them out as components.
 */
public interface ComponentMarker extends GeneratedComponent {
}
