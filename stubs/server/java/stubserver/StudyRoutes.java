package stubserver;

/** Calls of the stub server for one area of the app (see StubServer). */
final class StudyRoutes {

    private StudyRoutes() {
    }

    static void register(StubServer s) {
    }
}
