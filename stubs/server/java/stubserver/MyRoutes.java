package stubserver;

/** Calls of the stub server for one area of the app (see StubServer). */
final class MyRoutes {

    private MyRoutes() {
    }

    static void register(StubServer s) {
    }
}
