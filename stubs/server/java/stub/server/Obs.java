/*
 * Splits the path into bucket and key, then dispatches on method and query. "uploads" and
 * "uploadId" select the multipart steps, whose parts are kept as zero-padded numbered files in a
 * folder beside the files directory and joined in name order on completion. Everything else is a
 * plain object call.
 */
package stub.server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Stand-in backend: the Huawei OBS (S3-style) object store the app's ObsClient talks to, path-style
 * (endpoint = this server, objects at /bucket/key). Objects land in target/stub-files/bucket/key and
 * are readable over plain GET /bucket/key and /files/bucket/key. Supports put, get, head, delete,
 * copy and the multipart upload that ObsClient.uploadFile uses. Signatures are not checked.
 */
final class Obs {
    private Obs() {
    }

    static Object handle(Req req) throws Exception {
        String p = req.path.substring(1);
        int slash = p.indexOf('/');
        String bucket = slash < 0 ? p : p.substring(0, slash);
        String key = slash < 0 ? "" : p.substring(slash + 1);
        File root = new File(StubServer.filesDir(), bucket);
        // Any bucket name is created on first use, so unlike OBS this never answers NoSuchBucket.
        root.mkdirs();
        String uploadId = req.query.get("uploadId");
        if (key.isEmpty()) { // bucket-level calls: exists / api version / list
            if (req.method.equals("GET") && !req.query.containsKey("apiversion")) {
                return xml(200, list(bucket, root, req.query.getOrDefault("prefix", "")));
            }
            return obsReply(200, null).header("x-obs-api", "3.0").header("x-obs-bucket-location", "stub");
        }
        File target = new File(root, key);
        if (req.method.equals("POST") && req.query.containsKey("uploads")) {
            String id = UUID.randomUUID().toString().replace("-", "");
            partsDir(id).mkdirs();
            return xml(200, "<InitiateMultipartUploadResult><Bucket>" + esc(bucket) + "</Bucket><Key>" + esc(key)
                    + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
        }
        if (req.method.equals("PUT") && uploadId != null) {
            File part = new File(partsDir(uploadId), String.format("%06d", Integer.parseInt(req.query.get("partNumber"))));
            Files.write(part.toPath(), req.bytes);
            return obsReply(200, null).header("ETag", "\"" + md5(req.bytes) + "\"");
        }
        if (req.method.equals("POST") && uploadId != null) {
            File dir = partsDir(uploadId);
            File[] parts = dir.listFiles();
            if (parts == null) {
                return xml(404, "<Error><Code>NoSuchUpload</Code><Message>no such upload</Message></Error>");
            }
            // Completion ignores the part list in the request body and joins every stored part in
            // number order, unlike OBS, which assembles only the parts the request names.
            Arrays.sort(parts);
            target.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(target)) {
                for (File f : parts) {
                    Files.copy(f.toPath(), out);
                    f.delete();
                }
            }
            dir.delete();
            String etag = md5(Files.readAllBytes(target.toPath()));
            return xml(200, "<CompleteMultipartUploadResult><Location>" + esc(StubServer.baseUrl() + req.path)
                    + "</Location><Bucket>" + esc(bucket) + "</Bucket><Key>" + esc(key) + "</Key><ETag>\"" + etag
                    + "\"</ETag></CompleteMultipartUploadResult>");
        }
        if (req.method.equals("DELETE") && uploadId != null) {
            File[] parts = partsDir(uploadId).listFiles();
            for (File f : parts == null ? new File[0] : parts) {
                f.delete();
            }
            partsDir(uploadId).delete();
            return obsReply(204, null);
        }
        if (req.method.equals("GET") && uploadId != null) {
            StringBuilder sb = new StringBuilder("<ListPartsResult><Bucket>" + esc(bucket) + "</Bucket><Key>" + esc(key)
                    + "</Key><UploadId>" + uploadId + "</UploadId>");
            File[] parts = partsDir(uploadId).listFiles();
            Arrays.sort(parts == null ? parts = new File[0] : parts);
            for (File f : parts) {
                sb.append("<Part><PartNumber>").append(Integer.parseInt(f.getName())).append("</PartNumber><ETag>\"")
                        .append(md5(Files.readAllBytes(f.toPath()))).append("\"</ETag><Size>").append(f.length())
                        .append("</Size></Part>");
            }
            return xml(200, sb.append("</ListPartsResult>").toString());
        }
        switch (req.method) {
            case "PUT": {
                target.getParentFile().mkdirs();
                String src = req.header("x-obs-copy-source").isEmpty() ? req.header("x-amz-copy-source") : req.header("x-obs-copy-source");
                if (!src.isEmpty()) {
                    File from = new File(StubServer.filesDir(), java.net.URLDecoder.decode(src.replaceFirst("^/", ""), "UTF-8"));
                    Files.copy(from.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    return xml(200, "<CopyObjectResult><ETag>\"" + md5(Files.readAllBytes(target.toPath()))
                            + "\"</ETag><LastModified>" + iso(target) + "</LastModified></CopyObjectResult>");
                }
                Files.write(target.toPath(), req.bytes);
                return obsReply(200, null).header("ETag", "\"" + md5(req.bytes) + "\"");
            }
            case "GET":
            case "HEAD":
                if (!target.isFile()) {
                    return xml(404, "<Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message></Error>");
                }
                return obsReply(200, target).header("ETag", "\"" + md5(Files.readAllBytes(target.toPath())) + "\"")
                        .header("Last-Modified", http(target));
            case "DELETE":
                target.delete();
                return obsReply(204, null);
            default:
                return xml(405, "<Error><Code>MethodNotAllowed</Code></Error>");
        }
    }

    private static File partsDir(String uploadId) {
        return new File(StubServer.filesDir().getParentFile(), "stub-obs-parts/" + uploadId);
    }

    private static String list(String bucket, File root, String prefix) throws Exception {
        // The listing is never truncated and ignores max-keys, marker and delimiter, unlike OBS,
        // which pages results and groups keys by delimiter.
        StringBuilder sb = new StringBuilder("<ListBucketResult><Name>" + esc(bucket) + "</Name><Prefix>" + esc(prefix)
                + "</Prefix><IsTruncated>false</IsTruncated>");
        try (java.util.stream.Stream<java.nio.file.Path> s = Files.walk(root.toPath())) {
            for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) s.filter(Files::isRegularFile).sorted()::iterator) {
                String k = root.toPath().relativize(f).toString().replace(File.separatorChar, '/');
                if (k.startsWith(prefix)) {
                    sb.append("<Contents><Key>").append(esc(k)).append("</Key><LastModified>").append(iso(f.toFile()))
                            .append("</LastModified><Size>").append(f.toFile().length()).append("</Size></Contents>");
                }
            }
        }
        return sb.append("</ListBucketResult>").toString();
    }

    private static Reply obsReply(int status, Object body) {
        String id = UUID.randomUUID().toString();
        return Reply.status(status, body).header("x-obs-request-id", id).header("x-amz-request-id", id)
                .header("x-obs-id-2", id).header("Date", http(null));
    }

    private static Reply xml(int status, String body) {
        return obsReply(status, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body).type("application/xml");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String md5(byte[] b) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(b)));
    }

    private static String http(File f) {
        SimpleDateFormat df = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        return df.format(f == null ? new Date() : new Date(f.lastModified()));
    }

    private static String iso(File f) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        return df.format(new Date(f.lastModified()));
    }
}
