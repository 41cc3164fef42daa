// Stand-in server: messages, earnings, subsets, currency prices.
package server;

import java.util.Map;

class EarningApi {
    private final State state;

    EarningApi(State state) {
        this.state = state;
    }

    void register(Map<String, StubServer.Route> routes) {
    }
}
