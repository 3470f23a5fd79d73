package stubserver;

/** Calls of the stub server for one area of the app (see StubServer). */
final class ResumeRoutes {

    private ResumeRoutes() {
    }

    static void register(StubServer s) {
    }
}
