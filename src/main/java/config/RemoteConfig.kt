package config

import com.coinidentifier.coinsnap.coinvalue.ai.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's remote settings (Firebase Remote Config), with in-app defaults from
 * res/xml/remote_config_defaults.xml.
 */
class RemoteConfig {
    val config: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /** Sets the in-app defaults, fetches and activates, then runs [onDone] (also when the fetch fails). */
    fun getData(onDone: () -> Unit) {
        // Defaults are set before the fetch, so the getters return the in-app values until or
        // unless a fetch activates others.
        config.setDefaultsAsync(R.xml.remote_config_defaults)
        // onDone runs on success and on failure alike, so startup does not wait on the network
        // result.
        config.fetchAndActivate().addOnCompleteListener { onDone() }
    }

    /**
     * Returns the activated value, else the in-app default, else Firebase's static default of 0.
     */
    fun getLong(key: String): Long = config.getLong(key)

    fun getBoolean(key: String): Boolean = config.getBoolean(key)

    fun getString(key: String): String = config.getString(key)

    /** Extra request headers the list adapters hand to Glide; none are configured. */
    fun getImageHeaders(): Map<String, String> = emptyMap()
}
