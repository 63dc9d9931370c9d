package stub.server;

/** Stand-in backend: one endpoint. The result is written as JSON (fastjson); a String as-is; a Reply as it says. */
public interface Handler {
    Object handle(Req req) throws Exception;
}
