package components;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An application, activity or fragment that holds one of the app's components
 * (generatedComponent()); Hilt's managers and EntryPoints reach the component through it.
 */
public interface GeneratedComponentHost extends GeneratedComponentManager<Object> {
}
