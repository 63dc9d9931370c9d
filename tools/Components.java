/*
 * Walks the given folder for .class files, turns each relative path into a binary class name,
 * sorts the names and loads each class through this class's own loader without running static
 * initialisers. Classes that fail to load, or that are abstract, non-public, non-static inner,
 * anonymous or local, are skipped. Each remaining class is tested against the four framework base
 * types in order, and the first match is printed. The loader must see both the folder and the
 * framework classes, or nothing is printed or the lookup throws.
 */
import java.io.File;
import java.lang.reflect.Modifier;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Build tool for tools/keptout.py: lists the Activities, Services, Receivers and Providers among
 * the compiled classes in the folder given, one "kind name" a line, for the manifest.
 */
public class Components {
    public static void main(String[] args) throws Exception {
        Path dir = Paths.get(args[0]);
        ClassLoader cl = Components.class.getClassLoader();
        String[][] kinds = {{"activity", "android.app.Activity"}, {"service", "android.app.Service"},
                {"receiver", "android.content.BroadcastReceiver"}, {"provider", "android.content.ContentProvider"}};
        List<String> names;
        try (Stream<Path> s = Files.walk(dir)) {
            // The 6 is the length of ".class", so "com/x/Foo$Bar.class" becomes "com.x.Foo$Bar".
            names = s.map(p -> dir.relativize(p).toString()).filter(n -> n.endsWith(".class"))
                    .map(n -> n.substring(0, n.length() - 6).replace(File.separatorChar, '.')).sorted()
                    .collect(Collectors.toList());
        }
        for (String n : names) {
            Class<?> c;
            try {
                // Any Throwable is skipped, including linkage errors from dependencies the loader
                // lacks.
                c = Class.forName(n, false, cl);
            } catch (Throwable t) {
                continue;
            }
            int m = c.getModifiers();
            if (Modifier.isAbstract(m) || !Modifier.isPublic(m) || c.isMemberClass() && !Modifier.isStatic(m)
                    || c.isAnonymousClass() || c.isLocalClass()) continue;
            for (String[] k : kinds) {
                // The break lists a class only once, under the first kind it extends.
                if (Class.forName(k[1], false, cl).isAssignableFrom(c)) {
                    System.out.println(k[0] + " " + c.getName().replace('$', '$'));
                    break;
                }
            }
        }
    }
}
