// Stand-in for the result types of the peko permission library (com.markodevcic:peko, not served
// here), under the names the app's PermissionUtils.kt imports.
package permission

/** The answer to one permission request, with the permissions it is about. */
sealed class PermissionResult(val permissions: Collection<String>)

/** Every asked permission is allowed. */
class GrantedResult(permissions: Collection<String>) : PermissionResult(permissions)

/** Refused this time; the system would ask again. */
class DeniedResult(permissions: Collection<String>) : PermissionResult(permissions)

/** Refused before; the app should explain why it needs them before asking again. */
class NeedsRationaleResult(permissions: Collection<String>) : PermissionResult(permissions)

/** Refused for good: only the system settings can allow them now. */
class DeniedPermanentlyResult(permissions: Collection<String>) : PermissionResult(permissions)

/** The request ended without an answer (the screen went away). */
object CancelledResult : PermissionResult(emptyList())
