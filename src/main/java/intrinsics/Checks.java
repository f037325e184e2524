package intrinsics;

/**
 * The checks of checks.Checks under the name the state classes in app.ui.state import.
 */
public final class Checks extends checks.Checks {
    private Checks() {
    }
}
