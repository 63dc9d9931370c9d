package stub.server.routes;

import stub.server.Res;
import stub.server.Router;
import stub.server.Routes;
import stub.server.StubServer;

/**
 * Stand-in backend: GET /admin/file/getOssProperties (ExecuteConstants.GETOSSPROPERTIES), the OBS
 * settings the app keeps in ContextApplicationLike.hwak/hwsk/hwendPoint/hwbucketName: this server
 * as a path-style OBS endpoint with its bucket.
 */
public class FileRoutes implements Routes {
    @Override
    public void register(Router r) {
        r.any("/admin/file/getOssProperties", req -> Res.ok(Res.of("ak", "stub-ak", "sk", "stub-sk",
                "endPoint", StubServer.baseUrl(), "bucketName", StubServer.bucket())));
    }
}
