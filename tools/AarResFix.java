import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Rewrites AAR resources (unpacked under the given directory, one sub-directory per AAR) from
 * aapt2-only syntax into what Debian's aapt (v1) accepts. Run as a single-file program:
 *   java tools/AarResFix.java target/aars
 *  1. <id name="x"/>                          -> <item name="x" type="id"/>
 *  2. <macro name="m">body</macro> (material >= 1.6): removed; every @macro/m in that AAR's XML
 *     files is replaced by its body (recursively)
 *  3. <attr format="..." name="android:foo"/> inside a declare-styleable (constraintlayout 2.x):
 *     the format is dropped, else aapt says 'Attribute "android:foo" has already been defined'
 *  5. <dimen name="x">30%</dimen> -> <item name="x" type="dimen" format="fraction">30%</item>
 *     ("Fraction types not allowed", material 1.12)
 *  4. ="@id/x" in layouts etc. -> ="@+id/x": aapt v1 cannot resolve an id that another file defines
 *     later (material: "No resource found ... '@id/material_clock_period_am_button'")
 */
public class AarResFix {
    static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*/>");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

    public static void main(String[] args) throws IOException {
        int changed = 0;
        try (DirectoryStream<Path> aars = Files.newDirectoryStream(Paths.get(args[0]))) {
            for (Path aar : aars) {
                Path res = aar.resolve("res");
                if (!Files.isDirectory(res)) continue;
                List<Path> xmls;
                try (Stream<Path> s = Files.walk(res)) {
                    xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
                }
                Map<String, String> text = new LinkedHashMap<>();
                Map<String, String> macros = new HashMap<>();
                for (Path p : xmls) {
                    // Macros are collected from every values file of this AAR in this first pass
                    // and expanded only in the second pass. A reference can therefore use a macro
                    // read from a later file, and a repeated name keeps its last body.
                    String t = Files.readString(p, StandardCharsets.UTF_8);
                    if (p.getParent().getFileName().toString().startsWith("values")) {
                        Matcher m = MACRO.matcher(t);
                        while (m.find()) macros.put(m.group(1), m.group(2).trim());
                        t = MACRO.matcher(t).replaceAll("");
                        t = ID.matcher(t).replaceAll("<item name=\"$1\" type=\"id\"/>");
                        t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                        Matcher a = ATTR_TAG.matcher(t);
                        StringBuilder sb = new StringBuilder();
                        while (a.find()) {
                            String tag = a.group();
                            // Only attributes named android:… lose their format. The AAR's own
                            // attributes keep it, since those are their only definition.
                            if (tag.contains("name=\"android:")) tag = FORMAT.matcher(tag).replaceAll("");
                            // quoteReplacement keeps any $ or \ in the tag from being read as a
                            // group reference.
                            a.appendReplacement(sb, Matcher.quoteReplacement(tag));
                        }
                        a.appendTail(sb);
                        t = sb.toString();
                    }
                    else t = t.replace("=\"@id/", "=\"@+id/");
                    text.put(p.toString(), t);
                }
                for (Map.Entry<String, String> e : text.entrySet()) {
                    String t = e.getValue();
                    // Repeating the expansion resolves macros whose bodies refer to other macros.
                    // The cap of 10 rounds stops a macro that refers to itself from looping
                    // forever. Unknown names stay as they are.
                    for (int depth = 0; depth < 10 && !macros.isEmpty() && t.contains("@macro/"); depth++) {
                        Matcher m = MACRO_REF.matcher(t);
                        StringBuilder sb = new StringBuilder();
                        while (m.find()) {
                            String body = macros.get(m.group(1));
                            m.appendReplacement(sb, Matcher.quoteReplacement(body != null ? body : m.group()));
                        }
                        m.appendTail(sb);
                        t = sb.toString();
                    }
                    Path p = Paths.get(e.getKey());
                    // Comparing with the file on disk means untouched files are neither rewritten
                    // nor counted.
                    if (!t.equals(Files.readString(p, StandardCharsets.UTF_8))) {
                        Files.writeString(p, t, StandardCharsets.UTF_8);
                        changed++;
                    }
                }
            }
        }
        System.out.println("AarResFix: rewrote " + changed + " resource files");
    }
}
