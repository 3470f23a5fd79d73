package stubserver;

/** Calls of the stub server for one area of the app (see StubServer). */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(StubServer s) {
    }
}
