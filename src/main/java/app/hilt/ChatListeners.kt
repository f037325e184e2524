package app.hilt

/** Marks the screen that the suggestion sheet reports to. */
interface SuggestionListener

/** Marks the screen that the buy-now dialog reports to. */
interface BuyNowListener
