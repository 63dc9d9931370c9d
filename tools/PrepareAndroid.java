/*
 * Runs its work in one pass over the sorted AARs, then runs aapt, then writes the Robolectric
 * config. Two stamp files make the resource extraction and the class unpacking one-time steps:
 * extraction runs only while target/aar-res/.done is absent, and unpacking runs only while
 * target/aar-classes/.done or target/classes/androidx is missing. Jetified copies in
 * target/aar-jetified are reused whenever they exist. Package names collected from each AAR
 * manifest become aapt's extra R packages.
 */
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step (run by Maven in generate-sources): turns the AARs that Maven copied into
 * target/aar into what a plain Java build can use.
 * 1. Support-library-era AARs are rewritten to androidx with the jetifier.
 * 2. Each AAR's classes.jar (and libs/*.jar) is unpacked into target/classes (and, for
 *    tools/keptout.py, into target/aar-classes).
 * 3. src/main/res and every AAR's res/ are packaged with aapt against the framework resources
 *    into target/resources.ap_, writing R for the app and for each library package.
 * 4. Robolectric's test_config.properties is written into target/test-classes.
 * Arguments: basedir frameworkResApk
 */
public class PrepareAndroid {
    /**
     * The entries are AAR file names without ".aar", matched against the name computed in the
     * loop.
     */
    static final List<String> JETIFY = Arrays.asList("core-0.9.6.0", "commons-0.9.6.0",
            "library-1.4.2", "bga-refreshlayout-1.1.7", "floatingactionbutton-1.3.0");
    static final String APP_PACKAGE = "com.sylavex.topline";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        String frameworkRes = args[1];
        Path target = base.resolve("target");
        Path aarDir = target.resolve("aar");
        Path classes = target.resolve("classes");
        Path resRoot = target.resolve("aar-res");
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(classes);
        Files.createDirectories(gen);

        List<Path> aars = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aarDir, "*.aar")) {
            for (Path p : ds) aars.add(p);
        }
        Collections.sort(aars);

        Path stamp = target.resolve("aar-res/.done");
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        boolean fresh = !Files.exists(stamp);
        Path unpackedStamp = target.resolve("aar-classes/.done");
        // Checking for classes/androidx as well means a cleaned target/classes is unpacked again
        // even when the stamp survives.
        boolean unpacked = Files.exists(unpackedStamp) && Files.exists(classes.resolve("androidx"));
        Path jetified = target.resolve("aar-jetified");
        Files.createDirectories(jetified);
        Processor processor = null;
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replace(".aar", "");
            Path src = aar;
            if (JETIFY.contains(name)) {
                Path out = jetified.resolve(aar.getFileName());
                // An existing jetified file is reused as is, even if its source AAR has since been
                // replaced.
                if (!Files.exists(out)) {
                    if (processor == null) {
                        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
                        // The processor is built lazily, once, and only if some listed AAR still
                        // has no jetified output.
                        processor = Processor.Companion.createProcessor3(config, false, false, true, false, false, null);
                    }
                    processor.transform2(Collections.singleton(new FileMapping(aar.toFile(), out.toFile())), true, false);
                }
                src = out;
            }
            Path resOut = resRoot.resolve(name);
            try (ZipFile zip = new ZipFile(src.toFile())) {
                for (Enumeration<? extends ZipEntry> en = zip.entries(); en.hasMoreElements(); ) {
                    ZipEntry e = en.nextElement();
                    String n = e.getName();
                    // The jar is read into memory once because the outer zip stream can be
                    // consumed only once, and the two unjar calls each need their own stream.
                    if (!unpacked && (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) {
                        byte[] jar = readAll(zip.getInputStream(e));
                        unjar(new ByteArrayInputStream(jar), classes);
                        unjar(new ByteArrayInputStream(jar), target.resolve("aar-classes"));
                    } else if (n.startsWith("res/") && !e.isDirectory() && fresh) {
                        Path to = resOut.resolve(n);
                        Files.createDirectories(to.getParent());
                        byte[] data = readAll(zip.getInputStream(e));
                        if (n.startsWith("res/values")) {
                            // aapt v1 knows ids only as <item type="id">
                            data = new String(data, "UTF-8").replaceAll("<id name=\"([^\"]+)\"\\s*/>",
                                    "<item type=\"id\" name=\"$1\"/>").getBytes("UTF-8");
                        }
                        Files.write(to, data);
                    } else if (n.equals("AndroidManifest.xml")) {
                        String xml = new String(readAll(zip.getInputStream(e)), "UTF-8");
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
                        // Only the first package attribute in the manifest is taken.
                        if (m.find()) packages.add(m.group(1));
                    }
                }
            }
            // This runs even when fresh is false, so directories extracted on an earlier run are
            // still passed to aapt, in sorted AAR order.
            if (Files.isDirectory(resOut.resolve("res"))) resDirs.add(resOut.resolve("res").toString());
        }
        Files.createDirectories(resRoot);
        // The stamps are written only after the whole loop, so a failure partway through leaves
        // them absent and the next run repeats the work.
        if (fresh) Files.write(stamp, new byte[0]);
        if (!unpacked) Files.write(unpackedStamp, new byte[0]);
        // The app's own R is generated from the manifest given with -M, so only library packages
        // are left in the --extra-packages list.
        packages.remove(APP_PACKAGE);

        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes,
                "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "-A", base.resolve("src/main/assets").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        cmd.add("--extra-packages");
        // The packages are joined with colons, for example "a.b:c.d", in sorted order from the
        // TreeSet.
        cmd.add(String.join(":", packages));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's output to the build log, and a nonzero exit aborts the step
        // before the config is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Robolectric reads these keys to find the manifest, the assets, the packaged resources
        // and the R package.
        String props = "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + base.resolve("src/main/assets") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n";
        Files.write(cfg, props.getBytes("UTF-8"));
    }

    static void unjar(InputStream in, Path dest) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // The && binds tighter than ||, so directories and META-INF entries are skipped, but
            // META-INF/services files are kept for ServiceLoader.
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")) continue;
            if (n.equals("module-info.class")) continue;
            Path to = dest.resolve(n);
            Files.createDirectories(to.getParent());
            // A file of the same name from a later jar replaces the earlier one, so the sorted AAR
            // order decides which copy is kept.
            Files.copy(zin, to, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // The loop stops when read returns 0 or -1, and the stream is then closed here, so callers
        // must not reuse it.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }
}
