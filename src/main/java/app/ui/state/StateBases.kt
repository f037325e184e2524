package app.ui.state

/**
 * Bases of the screen states in this package. The concrete states are Java classes, so the bases
 * are plain abstract classes (a Java class cannot extend a Kotlin sealed class).
 */
abstract class UiState<out T>

/** The catalogue and collection screens read the note state as a plain UI state. */
typealias NoteState = UiState<*>

/** Result of looking up a web page (WebPageState*). */
abstract class WebPageState

/**
 * Like WebPageState, a plain abstract class so the Java state classes can extend it.
 */
abstract class CurrencyState

abstract class DetectState

abstract class EbayState

abstract class NoteDetectState

abstract class StampDetectState
