package settings

import android.app.Activity

/**
 * Hands the host activity to the exit dialog, whose Exit closes it and the app.
 */
class SettingsManager(@JvmField val activity: Activity)
