/*
 * Turns the app's AAR dependencies and resources into what a JDK-only build and Robolectric tests
 * need, using aapt and nothing from Gradle. main hashes its inputs into a stamp and returns early
 * when the stamp and key outputs are unchanged. Otherwise it clears its output directories,
 * unpacks jars, rewrites library resource XML into a form aapt accepts and collects library
 * activities. It then runs aapt once for the app and generates each library's R class from the ids
 * aapt wrote to R.txt. publicFrameworkAttrs must run before the XML rewrite, and aapt's R.txt must
 * exist before writeLibR.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build (run by exec-maven-plugin in generate-sources; needs only the JDK and aapt).
 * Args: project base dir, app package, BuildConfig values (FLAVOR BUILD_TYPE VERSION_CODE VERSION_NAME).
 * 1. classes.jar and libs/*.jar of each main AAR go into target/classes, of each test-only AAR into target/test-classes.
 * 2. Library res/ is made digestible for Debian's aapt v1 (API 29 framework), then aapt builds the app R, R.txt and the
 *    binary resources apk.
 * 3. Library R classes are generated from each AAR's R.txt with the app's final ids.
 * 4. The merged manifest (app manifest + library activities, test libraries' too), BuildConfig, and Robolectric's test_config.properties.
 */
public class AndroidRes {
    /**
     * Set once at the start of main and used only there; the static helpers take their paths as
     * parameters instead.
     */
    static Path base, target;
    /**
     * Used both as aapt's -I include and as the source of the framework attribute names that
     * survive the XML rewrite.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] a) throws Exception {
        base = Paths.get(a[0]).toAbsolutePath();
        String pkg = a[1];
        target = base.resolve("target");
        Path aarMain = target.resolve("aar/main"), aarTest = target.resolve("aar/test");
        List<Path> main = list(aarMain), test = list(aarTest);
        Set<String> mainNames = main.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        // An AAR with the same file name in both lists is treated as main only, so its classes
        // land in target/classes alone and its activities are not collected a second time by the
        // test loop.
        test.removeIf(p -> mainNames.contains(p.getFileName().toString()));
        Path android = target.resolve("android"), gen = target.resolve("generated-sources/r");
        Path manifest = base.resolve("src/main/AndroidManifest.xml"), res = base.resolve("src/main/res");

        // The stamp is the argument line plus one "path size mtime" line per input, so a changed
        // argument, AAR, app manifest, this source file or any res file changes the string and
        // forces a rebuild.
        StringBuilder stamp = new StringBuilder(String.join(" ", a)).append('\n');
        for (Path p : concat(main, test, List.of(manifest, base.resolve("tools/AndroidRes.java"))))
            stamp.append(p).append(' ').append(Files.size(p)).append(' ').append(Files.getLastModifiedTime(p)).append('\n');
        if (Files.isDirectory(res))
            try (Stream<Path> s = Files.walk(res)) {
                // Sorted so the stamp does not depend on walk order from one run to the next.
                for (Path p : s.sorted().collect(Collectors.toList()))
                    stamp.append(p).append(' ').append(Files.size(p)).append(' ').append(Files.getLastModifiedTime(p)).append('\n');
            }
        Path stampFile = android.resolve("stamp");
        // Skipping also needs the app's package directory under target/classes and the generated
        // sources, so deleting either forces a rebuild even when the inputs are unchanged.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp.toString())
                && Files.exists(target.resolve("classes/" + pkg.replace('.', '/'))) && Files.exists(gen)) {
            System.out.println("AndroidRes: up to date");
            return;
        }
        // The stamp lives inside android and goes with it; it is written again only at the very
        // end, so a run that fails part way leaves no stamp and the next run starts over.
        deleteTree(android);
        deleteTree(gen);
        Files.createDirectories(android);
        Files.createDirectories(gen);

        // target/classes and target/test-classes are not cleared first; jar contents are written
        // on top of whatever is already there.
        for (Path p : main) extractClasses(p, target.resolve("classes"));
        for (Path p : test) extractClasses(p, target.resolve("test-classes"));

        Set<String> publicAttrs = publicFrameworkAttrs();
        Path mergedManifest = android.resolve("AndroidManifest.xml");
        // -m with -J makes aapt write the app's R.java; --auto-add-overlay lets a later -S
        // directory add resources that no earlier directory defines instead of refusing them.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", mergedManifest.toString()));
        if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
        // Keyed by library package; two AARs with the same package have their R.txt lines joined
        // into one list, and insertion order follows the sorted AAR order.
        Map<String, List<String>> libRTxt = new LinkedHashMap<>();
        List<String> libActivities = new ArrayList<>();
        for (Path p : main) {
            String name = p.getFileName().toString().replaceAll("\\.aar$", "");
            Path libDir = android.resolve("libs/" + name);
            String libPkg = null;
            List<String> rtxt = null;
            try (ZipFile z = new ZipFile(p.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Resources go to target/android/libs/<aar name>/res; XML files are rewritten
                    // for aapt while every other file is copied byte for byte.
                    if (n.startsWith("res/")) {
                        Path out = libDir.resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] data = z.getInputStream(e).readAllBytes();
                        if (n.endsWith(".xml")) data = fixXml(new String(data, StandardCharsets.UTF_8), publicAttrs)
                                .getBytes(StandardCharsets.UTF_8);
                        Files.write(out, data);
                    } else if (n.equals("R.txt")) {
                        rtxt = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8).lines()
                                .collect(Collectors.toList());
                    } else if (n.equals("AndroidManifest.xml")) {
                        String m = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                        if (pm.find()) libPkg = pm.group(1);
                        // Matches a self-closing activity tag, or an activity up to its first
                        // closing tag, keeping any intent filters inside it.
                        Matcher am = Pattern.compile("<activity\\b[^>]*?(/>|>[\\s\\S]*?</activity>)").matcher(m);
                        while (am.find()) {
                            String act = am.group();
                            // Relative names such as ".Main" get the library package put in front,
                            // because in the merged app manifest they would otherwise be read
                            // against the app's package.
                            if (libPkg != null) act = act.replaceAll("android:name=\"\\.", "android:name=\"" + libPkg + ".");
                            libActivities.add(act);
                        }
                    }
                }
            }
            if (Files.isDirectory(libDir.resolve("res"))) cmd.addAll(List.of("-S", libDir.resolve("res").toString()));
            // A library R is generated only when both its package and a non-empty R.txt were
            // found, and never for a library sharing the app's package, since aapt already writes
            // that R.
            if (libPkg != null && rtxt != null && !rtxt.isEmpty() && !libPkg.equals(pkg))
                libRTxt.computeIfAbsent(libPkg, k -> new ArrayList<>()).addAll(rtxt);
        }
        for (Path p : test)  // ui-test-manifest's host activity, for createComposeRule()
            try (ZipFile z = new ZipFile(p.toFile())) {
                ZipEntry e = z.getEntry("AndroidManifest.xml");
                if (e == null) continue;
                Matcher am = Pattern.compile("<activity\\b[^>]*?(/>|>[\\s\\S]*?</activity>)")
                        .matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                while (am.find())  // only those that name no resource of their test library
                    if (!am.group().matches("(?s).*=\"@(?!android:).*")) libActivities.add(am.group());
            }
        String appManifest = Files.readString(manifest);
        // The collected activities are inserted before the closing application tag; a manifest
        // without that tag gets none.
        String merged = appManifest.replace("</application>", String.join("\n", libActivities) + "\n</application>");
        Files.writeString(mergedManifest, merged);

        // --output-text-symbols makes aapt write R.txt into target/android, which the next step
        // reads for the app's final ids.
        cmd.addAll(List.of("-I", FRAMEWORK, "-J", gen.toString(), "-F", android.resolve("resources.ap_").toString(),
                "--output-text-symbols", android.toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        // run throws on a non-zero exit, so no BuildConfig, library R or stamp is written after an
        // aapt failure.
        run(cmd);

        Map<String, String> ids = new HashMap<>();
        // A line such as "int drawable icon 0x7f020001" is stored as "drawable icon" to
        // "0x7f020001"; int[] arrays and styleable index lines are skipped because library
        // styleables are rebuilt in writeLibR.
        for (String l : Files.readAllLines(android.resolve("R.txt"))) {
            String[] f = l.split(" ", 4);
            if (f.length == 4 && f[0].equals("int") && !f[1].equals("styleable")) ids.put(f[1] + " " + f[2], f[3]);
        }
        // A one-element array so writeLibR can advance one shared counter across all libraries;
        // names the app's R.txt lacks get 0x7fff0000, then 0x7fff0001, and so on.
        int[] fresh = {0x7fff0000};
        for (Map.Entry<String, List<String>> e : libRTxt.entrySet()) writeLibR(e.getKey(), e.getValue(), ids, fresh, gen);

        // Arguments 2 to 5 are used only when all four are present; with fewer, defaults are used:
        // empty flavor, release, version code 1, version name 1.0.
        String[] bc = a.length >= 6 ? Arrays.copyOfRange(a, 2, 6) : new String[]{"", "release", "1", "1.0"};
        Path bcFile = gen.resolve(pkg.replace('.', '/') + "/BuildConfig.java");
        Files.createDirectories(bcFile.getParent());
        // DEBUG is true only for the exact build type "debug"; VERSION_CODE is written unquoted,
        // so that argument must be a valid int literal.
        Files.writeString(bcFile, "package " + pkg + ";\n\npublic final class BuildConfig {\n"
                + "  public static final boolean DEBUG = " + bc[1].equals("debug") + ";\n"
                + "  public static final String APPLICATION_ID = \"" + pkg + "\";\n"
                + "  public static final String BUILD_TYPE = \"" + bc[1] + "\";\n"
                + "  public static final String FLAVOR = \"" + bc[0] + "\";\n"
                + "  public static final String PRODUCT_FLAVOR = \"" + bc[0] + "\";\n"
                + "  public static final int VERSION_CODE = " + bc[2] + ";\n"
                + "  public static final String VERSION_NAME = \"" + bc[3] + "\";\n}\n");

        // Robolectric reads this file from the test classpath to find the merged manifest, the
        // binary resources and the package for R.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + mergedManifest + "\nandroid_resource_apk="
                + android.resolve("resources.ap_") + "\nandroid_custom_package=" + pkg + "\n");
        // Written last, so only a run that reached this point counts as up to date next time.
        Files.writeString(stampFile, stamp.toString());
        System.out.println("AndroidRes: " + main.size() + " main AARs, " + test.size() + " test-only AARs, "
                + libRTxt.size() + " library R classes");
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing directory yields an empty, mutable list, because main later removes entries
        // from the test list.
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    @SafeVarargs
    static List<Path> concat(List<Path>... ls) {
        List<Path> r = new ArrayList<>();
        for (List<Path> l : ls) r.addAll(l);
        return r;
    }

    /**
     * classes.jar and every jar under libs/ unpack into the same tree, so a later jar overwrites a
     * same-named class from an earlier one.
     */
    static void extractClasses(Path aar, Path into) throws IOException {
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar"))
                    unjar(z.getInputStream(e), into);
            }
        }
    }

    static void unjar(InputStream in, Path into) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // Jar manifests are skipped so that jars do not overwrite each other's.
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
            Path out = into.resolve(e.getName()).normalize();
            // Entries whose normalized path would leave the target directory, such as "../x", are
            // skipped.
            if (!out.startsWith(into.normalize())) continue;
            Files.createDirectories(out.getParent());
            byte[] data = zin.readAllBytes();
            // Service registration files are merged: new content is appended, after a newline if
            // needed, unless the file already contains it, so providers from several jars stay
            // listed and a rebuild adds no duplicates.
            if (e.getName().startsWith("META-INF/services/") && Files.exists(out)) {
                String have = Files.readString(out);
                String add = new String(data, StandardCharsets.UTF_8);
                if (!have.contains(add)) Files.writeString(out, have + (have.endsWith("\n") ? "" : "\n") + add);
            } else {
                Files.write(out, data);
            }
        }
    }

    static Set<String> publicFrameworkAttrs() throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Set<String> attrs = new HashSet<>();
        // A line such as "spec resource 0x01010000 android:attr/theme: flags=0x40000000" yields
        // "theme"; lines with any other flags value are not kept.
        Pattern pat = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+): flags=0x40000000");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = pat.matcher(l);
                if (m.find()) attrs.add(m.group(1));
            }
        }
        // Output is read to the end before waiting, so aapt cannot block on a full pipe.
        p.waitFor();
        return attrs;
    }

    /** aapt v1 wants <item type="id"> and knows only the API 29 framework attributes. */
    static String fixXml(String s, Set<String> known) {
        // First step: <id name="x"/> becomes <item type="id" name="x"/>.
        s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // Second step: attr and item elements named android:X are removed whole when X is not in
        // the known set; the backreference makes the closing tag match the opening one, so a style
        // item with a body is removed with it.
        Matcher m = Pattern.compile("<(attr|item)\\s+name=\"android:(\\w+)\"[^>]*?(/>|>[\\s\\S]*?</\\1>)").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, known.contains(m.group(2)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        s = sb.toString();
        // Third step: any android:X="..." attribute, together with the whitespace before it, is
        // dropped when X is unknown; the namespace declaration survives because a colon, not
        // whitespace, precedes its "android".
        m = Pattern.compile("\\sandroid:(\\w+)=\"[^\"]*\"").matcher(s);
        sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, known.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        return sb.toString();
    }

    static void writeLibR(String libPkg, List<String> rtxt, Map<String, String> ids, int[] fresh, Path gen)
            throws IOException {
        // types maps resource type to name to id, sorted for stable output; styleables holds each
        // array's original ids, and childIdx holds each "Styleable_attr" index from the library's
        // own numbering.
        Map<String, Map<String, String>> types = new TreeMap<>();
        Map<String, List<String>> styleables = new TreeMap<>();
        Map<String, List<String>> children = new HashMap<>();
        Map<String, Integer> childIdx = new HashMap<>();
        for (String l : rtxt) {
            String[] f = l.split(" ", 4);
            if (f.length < 4) continue;
            if (f[0].equals("int[]")) {
                // "{ 0x7f010001, 0x7f010002 }" becomes a list of those two ids; "{ }" becomes an
                // empty list.
                String inner = f[3].replaceAll("[{}\\s]", "");
                styleables.put(f[2], inner.isEmpty() ? new ArrayList<>() : new ArrayList<>(List.of(inner.split(","))));
            } else if (f[1].equals("styleable")) {
                childIdx.put(f[2], Integer.parseInt(f[3].trim()));
            } else {
                String id = ids.get(f[1] + " " + f[2]);
                if (id == null) {
                    id = String.format("0x%08x", fresh[0]++);
                    System.out.println("AndroidRes: warning: " + libPkg + " " + f[1] + "/" + f[2] + " unknown, id " + id);
                }
                types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], id);
            }
        }
        Map<String, String> styleOut = new TreeMap<>();
        Map<String, String> attrIds = types.getOrDefault("attr", Map.of());
        for (Map.Entry<String, List<String>> e : styleables.entrySet()) {
            String sname = e.getKey();
            List<String> orig = e.getValue();
            List<long[]> entries = new ArrayList<>();  // {id, original index}
            List<String> childNames = new ArrayList<>();
            for (Map.Entry<String, Integer> c : childIdx.entrySet()) {
                if (!c.getKey().startsWith(sname + "_") || c.getValue() >= orig.size()) continue;
                String attr = c.getKey().substring(sname.length() + 1);
                String origId = orig.get(c.getValue());
                long origLong = Long.decode(origId);
                String id;
                // A framework attribute (name starting "android_" and an original id whose top
                // byte is 0x01) keeps its id; any other attribute takes the final id from this
                // library's attr list, then from the app's R.txt, and is left out if neither has
                // it.
                if (attr.startsWith("android_") && (origLong >>> 24) == 0x01) id = origId;
                else {
                    id = attrIds.get(attr);
                    if (id == null) id = ids.get("attr " + attr);
                    if (id == null) continue;
                }
                // keep only children whose original id really is this styleable's entry
                entries.add(new long[]{Long.decode(id), childNames.size()});
                childNames.add(c.getKey());
            }
            // Entries are ordered by final id and each child's index becomes its position, so ids
            // 0x7f010005 then 0x01010000 become { 0x01010000, 0x7f010005 } with indexes 1 and 0.
            entries.sort(Comparator.comparingLong(x -> x[0]));
            StringBuilder arr = new StringBuilder();
            for (int i = 0; i < entries.size(); i++) {
                arr.append(i == 0 ? "" : ", ").append(String.format("0x%08x", entries.get(i)[0]));
                styleOut.put(childNames.get((int) entries.get(i)[1]), String.valueOf(i));
            }
            // Array values begin with "{", which the writer below uses to choose between int[] and
            // int.
            styleOut.put(sname, "{ " + arr + " }");
        }
        StringBuilder java = new StringBuilder("package " + libPkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> t : types.entrySet()) {
            java.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (Map.Entry<String, String> f : t.getValue().entrySet())
                java.append("    public static final int ").append(f.getKey()).append(" = ").append(f.getValue()).append(";\n");
            java.append("  }\n");
        }
        if (!styleOut.isEmpty()) {
            java.append("  public static final class styleable {\n");
            for (Map.Entry<String, String> f : styleOut.entrySet())
                java.append("    public static final int").append(f.getValue().startsWith("{") ? "[] " : " ")
                        .append(f.getKey()).append(" = ").append(f.getValue()).append(";\n");
            java.append("  }\n");
        }
        java.append("}\n");
        Path out = gen.resolve(libPkg.replace('.', '/') + "/R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, java.toString());
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // The message shows the first six command words; the aapt command always has more than
        // that.
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 6)) + " ...");
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes files before their parent directories.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
