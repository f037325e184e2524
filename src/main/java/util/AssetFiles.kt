package util

import android.content.res.AssetManager

/**
 * The whole text of a bundled asset file.
 */
fun AssetManager.readAssetFile(name: String): String = open(name).bufferedReader().use { it.readText() }
