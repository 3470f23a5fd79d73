package stubserver;

/** Calls of the stub server for one area of the app (see StubServer). */
final class WorkRoutes {

    private WorkRoutes() {
    }

    static void register(StubServer s) {
    }
}
