package settings

/**
 * Marker the main screen names for its chat entry; it holds nothing.
 */
class ChatAiDependency
