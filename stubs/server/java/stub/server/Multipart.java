/*
 * Scans the raw body for "--boundary" delimiters, taking each part's header up to the blank line
 * and its body up to the CRLF before the next delimiter. File parts are written to uploads under a
 * timestamp prefix and a sanitized name, and other parts go to the form map as UTF-8 text. Parsing
 * stops at the closing delimiter or at the first malformed part.
 */
package stub.server;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Stand-in backend: minimal multipart/form-data parser (fields to Req.form, files saved under stub-files/uploads). */
final class Multipart {
    private Multipart() {
    }

    static void parse(Req req, String contentType) {
        int bi = contentType.indexOf("boundary=");
        if (bi < 0) {
            return;
        }
        String b = contentType.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        // boundary is case-sensitive: take it from the original header
        String orig = req.header("Content-Type");
        int oi = orig.toLowerCase().indexOf("boundary=");
        if (oi >= 0) {
            b = orig.substring(oi + 9).split(";")[0].trim().replace("\"", "");
        }
        byte[] data = req.bytes;
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= data.length && data[start] == '-' && data[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(data, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(data, start, headEnd - start, StandardCharsets.UTF_8);
            int bodyStart = headEnd + 4;
            int bodyEnd = Math.max(bodyStart, next - 2);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (name != null) {
                if (filename != null) {
                    try {
                        File dir = new File(StubServer.filesDir(), "uploads");
                        dir.mkdirs();
                        String safe = new File(filename).getName().replaceAll("[^\\w.\\-]", "_");
                        File f = new File(dir, System.currentTimeMillis() + "_" + safe);
                        byte[] part = new byte[bodyEnd - bodyStart];
                        System.arraycopy(data, bodyStart, part, 0, part.length);
                        Files.write(f.toPath(), part);
                        req.files.put(name, f);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    req.form.put(name, new String(data, bodyStart, bodyEnd - bodyStart, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
