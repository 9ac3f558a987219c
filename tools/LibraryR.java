/*
 * Reads the app's R.txt into a map keyed by resource type and name. It then scans each unpacked
 * AAR folder that has a non-empty R.txt and a manifest package, and writes an R.java for that
 * package whose fields keep the library's declared names but take the app's values. Library
 * entries missing from the app table are dropped.
 */
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Build step: writes R.java for each library AAR's package, holding the names of its own R.txt
 * with the ids that aapt gave the linked app (args: app R.txt, folder of unpacked AARs, output dir).
 */
public class LibraryR {
    public static void main(String[] args) throws Exception {
        Map<String, String> ids = new HashMap<>();
        // Each line splits into at most four parts, so "int string title 0x7f0e0001" gives key
        // "string title" and value "0x7f0e0001". The limit keeps a spaced value such as "{ 0x1,
        // 0x2 }" whole.
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            String[] p = line.split(" ", 4);
            ids.put(p[1] + " " + p[2], p[3]);
        }
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        try (var dirs = Files.list(Path.of(args[1]))) {
            for (Path aar : (Iterable<Path>) dirs::iterator) {
                Path rTxt = aar.resolve("R.txt");
                Path manifest = aar.resolve("AndroidManifest.xml");
                if (!Files.exists(rTxt) || Files.size(rTxt) == 0 || !Files.exists(manifest)) continue;
                Matcher m = pkg.matcher(Files.readString(manifest));
                // Skips AARs whose manifest has no package attribute, and the one package excluded
                // by name.
                if (!m.find() || m.group(1).equals("com.brisania.radio.android")) continue;
                write(m.group(1), Files.readAllLines(rTxt), ids, Path.of(args[2]));
            }
        }
    }

    static void write(String pkg, List<String> lines, Map<String, String> ids, Path out) throws Exception {
        // A TreeMap emits the nested classes in sorted type order, so the output stays the same
        // across runs.
        Map<String, StringBuilder> classes = new java.util.TreeMap<>();
        for (String line : lines) {
            String[] p = line.split(" ", 4);
            String value = ids.get(p[1] + " " + p[2]);
            if (p.length < 4 || value == null) continue;
            classes.computeIfAbsent(p[1], k -> new StringBuilder())
                    .append("    public static ").append(p[0]).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        classes.forEach((type, body) -> src.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
        // Package a.b gives out/a/b/R.java. createDirectories is needed because writeString does
        // not create missing parent folders.
        Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src.append("}\n"));
    }
}
