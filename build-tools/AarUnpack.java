/*
 * Prepares Android library archives for a plain Java build and then runs aapt. main reads the
 * compile and test AAR lists and unpacks the jars inside each AAR into classes or test-classes.
 * For compile AARs it also copies res/ into a numbered folder of its own and collects the manifest
 * package names. These folders, the app's res and assets and the package names then form one aapt
 * command, which writes R.java sources and resources.ap_. Class files from zoomage AARs pass
 * through renameClasses on the way, and the aar-res and R output folders are wiped at the start of
 * each run.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Build step (generate-sources): puts the AARs listed by dependency:build-classpath on the class path
 * and runs Debian's aapt once for R.java and resources.ap_.
 * Usage: java AarUnpack.java BASEDIR TARGETDIR
 */
public class AarUnpack {
    /**
     * Given to aapt with -I so that references to platform resources resolve; the file has to
     * exist on the build machine.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    // zoomage is built against androidx; these are the support-library twins of the names it uses
    static final String[][] ZOOMAGE_RENAMES = {
        {"androidx/appcompat/widget/AppCompatImageView", "android/support/v7/widget/AppCompatImageView"},
        {"androidx/core/view/ScaleGestureDetectorCompat", "android/support/v4/view/ScaleGestureDetectorCompat"},
        {"androidx/annotation/", "android/support/annotation/"},
    };

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        List<String> compile = readList(target.resolve("aar-compile.txt"));
        List<String> test = readList(target.resolve("aar-test.txt"));
        // An AAR on both lists stays only in the compile list, so it is unpacked once, into
        // classes.
        test.removeAll(compile);

        Path resRoot = target.resolve("aar-res");
        Path rDir = target.resolve("generated-sources/r");
        // Cleared first so that output from AARs dropped from the lists does not linger; rDir is
        // then recreated because aapt writes into it with -J.
        deleteTree(resRoot);
        deleteTree(rDir);
        Files.createDirectories(rDir);

        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        for (int i = 0; i < compile.size(); i++) {
            String aar = compile.get(i);
            unpack(aar, target.resolve("classes"));
            // numbered: two AARs may share a file name (android.arch core and lifecycle runtime-1.1.1)
            String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
            // With list position 2 and runtime-1.1.1.aar the folder is aar-res/2-runtime-1.1.1.
            Path res = resRoot.resolve(i + "-" + name);
            try (ZipFile zip = new ZipFile(aar)) {
                ZipEntry m = zip.getEntry("AndroidManifest.xml");
                if (m != null) {
                    try (InputStream in = zip.getInputStream(m)) {
                        String pkg = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                                .parse(in).getDocumentElement().getAttribute("package");
                        if (!pkg.isEmpty()) packages.add(pkg);
                    }
                }
                // extract keeps the entry names, so files land in res/res/. That inner folder is
                // the one aapt gets, and only if it received files.
                if (extract(zip, "res/", res)) resDirs.add(res.resolve("res").toString());
            }
        }
        for (String aar : test) unpack(aar, target.resolve("test-classes"));

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        if (!Files.exists(manifest)) throw new FileNotFoundException(manifest.toString());
        // -m lays R.java out in package folders under -J; --auto-add-overlay lets later -S folders
        // add resources, not only override earlier ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", FRAMEWORK));
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        for (String r : resDirs) cmd.addAll(List.of("-S", r));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        // Two packages a.b and c.d give a.b:c.d; aapt then writes an R class for each of them too.
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        cmd.addAll(List.of("-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString()));

        System.out.println("[AarUnpack] " + compile.size() + " compile AARs, " + test.size() + " test AARs; running aapt");
        int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        if (rc != 0) {
            System.err.println("[AarUnpack] aapt failed (" + rc + "): " + String.join(" ", cmd));
            System.exit(rc);
        }
    }

    /**
     * On Unix, a.aar:b.aar followed by a newline gives [a.aar, b.aar]; an empty file gives an
     * empty list, because blank pieces are dropped.
     */
    static List<String> readList(Path file) throws IOException {
        List<String> out = new ArrayList<>();
        for (String s : Files.readString(file).trim().split(File.pathSeparator)) {
            if (!s.isBlank()) out.add(s.trim());
        }
        return out;
    }

    /** Copies the contents of classes.jar and libs/*.jar into dest. */
    static void unpack(String aar, Path dest) throws IOException {
        boolean zoomage = Paths.get(aar).getFileName().toString().startsWith("zoomage-");
        try (ZipFile zip = new ZipFile(aar)) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (!n.equals("classes.jar") && !(n.startsWith("libs/") && n.endsWith(".jar"))) continue;
                try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                    for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                        if (c.isDirectory() || c.getName().equals("META-INF/MANIFEST.MF")) continue;
                        // Reads only the current jar entry, so the next getNextEntry moves on to
                        // the following file.
                        byte[] bytes = jar.readAllBytes();
                        if (zoomage && c.getName().endsWith(".class")) bytes = renameClasses(bytes);
                        Path out = dest.resolve(c.getName());
                        Files.createDirectories(out.getParent());
                        // Overwrites, so when two jars hold the same path the one read last wins.
                        Files.write(out, bytes);
                    }
                }
            }
        }
    }

    /** Extracts the entries under prefix into dest; true if there were any files. */
    static boolean extract(ZipFile zip, String prefix, Path dest) throws IOException {
        boolean any = false;
        for (ZipEntry e : Collections.list(zip.entries())) {
            if (e.isDirectory() || !e.getName().startsWith(prefix)) continue;
            Path out = dest.resolve(e.getName());
            Files.createDirectories(out.getParent());
            try (InputStream in = zip.getInputStream(e)) {
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
            any = true;
        }
        return any;
    }

    /** Rewrites the Utf8 entries of a class file's constant pool; the rest is copied unchanged. */
    static byte[] renameClasses(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(cls.length + 64);
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());        // magic
        out.writeInt(in.readInt());        // minor, major
        // The count is one more than the number of slots and slot 0 is unused, so indexes run from
        // 1 to count-1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> {
                    String s = in.readUTF();
                    // Applied to every Utf8 string, so descriptors change too:
                    // Landroidx/core/view/ScaleGestureDetectorCompat; becomes
                    // Landroid/support/v4/view/ScaleGestureDetectorCompat;.
                    for (String[] r : ZOOMAGE_RENAMES) s = s.replace(r[0], r[1]);
                    out.writeUTF(s);
                }
                // The other entries have fixed sizes and are copied as they are: two bytes of
                // index, a kind byte plus an index for tag 15, or four bytes.
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                // Long and Double take two slots, so the next index is skipped.
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                default -> throw new IOException("constant pool tag " + tag);
            }
        }
        // Every entry keeps its index, so everything after the pool that refers to it by index can
        // be copied byte for byte.
        in.transferTo(out);
        out.flush();
        return buf.toByteArray();
    }

    /**
     * Reverse path order deletes dir/a/b before dir/a before dir, so each folder is empty when it
     * is removed; a missing dir is ignored.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var walk = Files.walk(dir)) {
            for (Path p : walk.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
