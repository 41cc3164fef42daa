// Stand-in server: the files under /files/: the media encrypted with the app's AES/CTR file scheme, with Range.
package server;

import java.util.Map;

class FilesApi {
    private final State state;

    FilesApi(State state, StubServer server) {
        this.state = state;
    }

    void register(Map<String, StubServer.Route> routes) {
    }
}
