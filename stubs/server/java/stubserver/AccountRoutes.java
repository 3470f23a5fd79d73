package stubserver;

/** Calls of the stub server for one area of the app (see StubServer). */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(StubServer s) {
    }
}
