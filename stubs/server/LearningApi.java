// Stand-in server: trainings, courses, free courses, comments and viewing statistics.
package server;

import java.util.Map;

class LearningApi {
    private final State state;

    LearningApi(State state) {
        this.state = state;
    }

    void register(Map<String, StubServer.Route> routes) {
    }
}
