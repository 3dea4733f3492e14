import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Debian's framework-res.apk is API 29. AndroidX/Material resources reference newer framework
 * resources (android:lStar attr API 31, @android:color/system_neutral2_600 API 31, ...).
 * This writes a values file declaring every public android resource of android-all (SDK 35) that
 * framework-res.apk does not have, with its real ID via <public>, so that
 *   aapt package -x -M <manifest package="android"> -S <out> -F android-sup.apk
 * builds a tiny 0x01 "android" package that aapt can take as a second -I.
 * Values are placeholders: at test time Robolectric uses the real SDK 35 framework resources.
 * usage: java FrameworkSupplement.java <aapt> <framework-res.apk> <android-all.jar> <out values.xml>
 */
public class FrameworkSupplement {
    public static void main(String[] a) throws Exception {
        // names (dots as underscores, like the R fields) of every resource framework-res.apk has
        Set<String> known = new HashSet<>();
        Process p = new ProcessBuilder(a[0], "dump", "resources", a[1]).redirectErrorStream(true).start();
        Pattern sp = Pattern.compile("^\\s*spec resource 0x[0-9a-f]{8} android:([a-z]+)/(\\S+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = sp.matcher(l);
                // Dots become underscores to match the android.R field names compared against
                // later.
                if (m.find()) known.add(m.group(1) + "/" + m.group(2).replace('.', '_'));
            }
        }
        // Wait only after stdout is drained, so a full pipe cannot stall the dump. The exit code
        // is not read, and an empty set below stands in for failure.
        p.waitFor();
        if (known.isEmpty()) throw new IllegalStateException("could not read " + a[1]);

        StringBuilder out = new StringBuilder("<resources>\n");
        int n = 0;
        // The null parent keeps android.R from resolving against the running JVM's classpath, so
        // fields come only from the android-all jar.
        try (URLClassLoader cl = new URLClassLoader(new URL[] {Paths.get(a[2]).toUri().toURL()}, null)) {
            // value-type resources only; file-based ones (layout, anim...) and styles (dots in names) are skipped
            String[][] kinds = {
                {"attr", "<attr name=\"%s\"/>"},
                {"color", "<color name=\"%s\">#00000000</color>"},
                {"dimen", "<dimen name=\"%s\">0dp</dimen>"},
                {"drawable", "<drawable name=\"%s\">#00000000</drawable>"},
                {"id", "<item type=\"id\" name=\"%s\"/>"},
                {"integer", "<integer name=\"%s\">0</integer>"},
                {"bool", "<bool name=\"%s\">false</bool>"},
                {"string", "<string name=\"%s\">%s</string>"},
            };
            for (String[] k : kinds) {
                Class<?> c;
                try { c = Class.forName("android.R$" + k[0], false, cl); } catch (ClassNotFoundException e) { continue; }
                List<Field> fs = new ArrayList<>();
                for (Field f : c.getFields())
                    if (f.getType() == int.class && Modifier.isStatic(f.getModifiers())) fs.add(f);
                // Sorting by name keeps the output file stable between runs.
                fs.sort(Comparator.comparing(Field::getName));
                // the type's regular id (most common); a few API 34+ resources were finalized in a
                // separate "staged" type (e.g. attr 0x01b7xxxx) that aapt cannot express: skipped
                Map<Integer, Integer> freq = new HashMap<>();
                // Ids are laid out 0xPPTTEEEE. For example, 0x0101000e gives package 0x01, type
                // 0x01 and entry 0x000e. This counts fields per type byte.
                for (Field f : fs) freq.merge((f.getInt(null) >>> 16) & 0xff, 1, Integer::sum);
                // With no fields the type is -1, which no id matches, so nothing is written for
                // that kind.
                int mainType = freq.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(-1);
                for (Field f : fs) {
                    int id = f.getInt(null);
                    int pkg = id >>> 24, type = (id >>> 16) & 0xff, entry = id & 0xffff;
                    if (pkg != 0x01 || type != mainType || known.contains(k[0] + "/" + f.getName())) continue;
                    // Both arguments are the name. Only the string template uses the second one,
                    // so a string's placeholder value is its own name. String.format ignores the
                    // extra argument elsewhere.
                    out.append("  ").append(String.format(k[1], f.getName(), f.getName())).append('\n');
                    out.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", k[0], f.getName(), id));
                    n++;
                }
            }
        }
        out.append("</resources>\n");
        Files.createDirectories(Paths.get(a[3]).getParent());
        Files.writeString(Paths.get(a[3]), out.toString(), StandardCharsets.UTF_8);
        System.out.println("FrameworkSupplement: " + n + " framework resources newer than " + a[1]);
    }
}
