package stubserver;

/** Calls of the stub server for one area of the app (see StubServer). */
final class ExamRoutes {

    private ExamRoutes() {
    }

    static void register(StubServer s) {
    }
}
