// Stand-in server: support tickets, their messages and uploads, frequent questions, the supporter's side.
package server;

import java.util.Map;

class TicketApi {
    private final State state;

    TicketApi(State state) {
        this.state = state;
    }

    void register(Map<String, StubServer.Route> routes) {
    }
}
