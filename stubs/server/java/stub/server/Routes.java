package stub.server;

/**
 * Stand-in backend (stubs/server): one area's endpoints. Every non-abstract class in package
 * stub.server.routes that implements this is found on the class path and registered at start.
 */
public interface Routes {
    void register(Router r);
}
