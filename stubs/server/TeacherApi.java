// Stand-in server: teachers, questions to a teacher, course discussions.
package server;

import java.util.Map;

class TeacherApi {
    private final State state;

    TeacherApi(State state) {
        this.state = state;
    }

    void register(Map<String, StubServer.Route> routes) {
    }
}
