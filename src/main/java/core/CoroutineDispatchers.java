package core;

/**
 * The dispatchers binding of the singleton component (SwitchingProvider id 6). The repositories
 * choose their dispatchers themselves, so nothing reads a member of it.
 */
public final class CoroutineDispatchers {
}
