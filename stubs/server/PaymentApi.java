// Stand-in server: banks, payments (online gateway page that answers unpaid, wallet), discount and reagent codes, introducing friends.
package server;

import java.util.Map;

class PaymentApi {
    private final State state;

    PaymentApi(State state, StubServer server) {
        this.state = state;
    }

    void register(Map<String, StubServer.Route> routes) {
    }
}
