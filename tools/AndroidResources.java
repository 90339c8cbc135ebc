import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Build helper run by exec-maven-plugin (as a Java single-file program, JDK 11+):
 *
 *   java tools/AndroidResources.java key=value ...
 *
 * 1. Unpacks every AAR listed (in Maven's resolution order) in the files written by
 *    dependency:build-classpath into target/aar/NAME/.
 * 2. Extracts each main AAR's classes.jar and libs/*.jar into target/classes, and each
 *    test-only AAR's jars into target/test-classes (Maven itself puts no AAR on a class path).
 * 3. Runs aapt once over the app's res/, the stand-ins' res/ (extraRes) and every AAR's res/ (app first = highest priority),
 *    writing R.java for the app package and for every library package that has resources or
 *    whose code uses its own R class (--extra-packages), and the binary resource package
 *    resources.ap_ (resources.arsc + compiled res/ + manifest + assets) for Robolectric.
 * 4. Writes the merged AndroidManifest.xml and merged assets/ next to resources.ap_.
 */
public class AndroidResources {

  public static void main(String[] argv) throws Exception {
    Map<String, String> a = new LinkedHashMap<>();
    for (String s : argv) {
      int i = s.indexOf('=');
      if (i < 0) throw new IllegalArgumentException("expected key=value, got " + s);
      a.put(s.substring(0, i), s.substring(i + 1));
    }
    Path base = Paths.get(req(a, "basedir"));
    Path build = Paths.get(req(a, "builddir"));
    Path repo = Paths.get(req(a, "localRepo")).toAbsolutePath().normalize();
    Path manifest = base.resolve(a.getOrDefault("manifest", "src/main/AndroidManifest.xml"));
    Path appRes = base.resolve(a.getOrDefault("res", "src/main/res"));
    Path appAssets = base.resolve(a.getOrDefault("assets", "src/main/assets"));
    Path genDir = build.resolve(a.getOrDefault("gen", "generated-sources/r"));
    Path outDir = build.resolve(a.getOrDefault("out", "android"));
    Path classes = build.resolve("classes");
    Path testClasses = build.resolve("test-classes");
    String aapt = a.getOrDefault("aapt", "aapt");
    String framework = req(a, "framework");

    if (!Files.isRegularFile(Paths.get(framework))) {
      throw new IllegalStateException("Android framework resources not found: " + framework
          + " (Debian: apt-get install android-framework-res aapt)");
    }

    List<Path> mainAars = readList(build.resolve(req(a, "mainAars")));
    List<Path> testAars = readList(build.resolve(req(a, "testAars")));

    Path aarRoot = build.resolve("aar");
    deleteTree(aarRoot);
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);
    Files.createDirectories(build.resolve("tmp")); // java.io.tmpdir of the test JVM (see pom)

    List<Path> resDirs = new ArrayList<>();
    List<Path> assetDirs = new ArrayList<>();
    Set<String> extraPackages = new LinkedHashSet<>();
    String appPackage = manifestPackage(manifest);

    for (Path aar : mainAars) {
      Path dir = aarRoot.resolve("main").resolve(dirName(repo, aar));
      unzip(aar, dir);
      extractJars(dir, classes);
      Path res = dir.resolve("res");
      boolean hasRes = hasFiles(res);
      if (hasRes) resDirs.add(res);
      if (hasFiles(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
      String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      // A library needs its own R class (PKG.R, with every merged resource in it) when it has
      // resources or when its code uses PKG.R (e.g. for resources of its dependencies).
      if (!pkg.equals(appPackage) && (hasRes || referencesOwnR(dir, pkg))) extraPackages.add(pkg);
    }
    // packages of the stand-ins in stubs/ that read their own R
    for (String pkg : a.getOrDefault("extraPackages", "").split(":")) {
      if (!pkg.isEmpty()) extraPackages.add(pkg);
    }
    for (Path aar : testAars) {
      Path dir = aarRoot.resolve("test").resolve(dirName(repo, aar));
      unzip(aar, dir);
      extractJars(dir, testClasses);
    }

    // Merged assets: app assets win over library assets.
    Path mergedAssets = outDir.resolve("assets");
    deleteTree(mergedAssets);
    Files.createDirectories(mergedAssets);
    if (Files.isDirectory(appAssets)) copyTree(appAssets, mergedAssets);
    for (Path d : assetDirs) copyTree(d, mergedAssets);

    // Merged manifest: the app's own manifest (library manifests of the support
    // libraries declare no components).
    Path mergedManifest = outDir.resolve("AndroidManifest.xml");
    Files.copy(manifest, mergedManifest, StandardCopyOption.REPLACE_EXISTING);

    deleteTree(genDir);
    Files.createDirectories(genDir);
    Path apk = outDir.resolve("resources.ap_");
    Files.deleteIfExists(apk);

    List<String> cmd = new ArrayList<>();
    cmd.add(aapt);
    cmd.add("package");
    cmd.add("-f");
    cmd.add("-m");
    cmd.add("--auto-add-overlay");
    cmd.add("--no-version-vectors");
    cmd.add("-M");
    cmd.add(mergedManifest.toString());
    cmd.add("-I");
    cmd.add(framework);
    if (Files.isDirectory(appRes)) {
      cmd.add("-S");
      cmd.add(appRes.toString());
    }
    // library resources of the stand-ins in stubs/ (after the app's, before the AARs')
    if (a.containsKey("extraRes") && Files.isDirectory(base.resolve(a.get("extraRes")))) {
      cmd.add("-S");
      cmd.add(base.resolve(a.get("extraRes")).toString());
    }
    for (Path r : resDirs) {
      cmd.add("-S");
      cmd.add(r.toString());
    }
    cmd.add("-A");
    cmd.add(mergedAssets.toString());
    cmd.add("-J");
    cmd.add(genDir.toString());
    cmd.add("-F");
    cmd.add(apk.toString());
    if (!extraPackages.isEmpty()) {
      cmd.add("--extra-packages");
      cmd.add(String.join(":", extraPackages));
    }
    System.out.println("[android-resources] " + mainAars.size() + " main AARs, " + testAars.size()
        + " test AARs, " + resDirs.size() + " res dirs, R for " + appPackage + " + " + extraPackages);
    if (Boolean.parseBoolean(a.getOrDefault("verbose", "false"))) {
      System.out.println("[android-resources] " + String.join(" ", cmd));
    }
    Process p;
    try {
      p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) {
      throw new IllegalStateException("cannot run " + aapt
          + " (Debian: apt-get install aapt android-framework-res)", e);
    }
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(out);
      System.err.println("[android-resources] aapt failed (exit " + rc + "): " + String.join(" ", cmd));
      System.exit(rc);
    }
    if (!out.isBlank() && Boolean.parseBoolean(a.getOrDefault("verbose", "false"))) {
      System.out.println(out);
    }
  }

  static String req(Map<String, String> a, String k) {
    String v = a.get(k);
    if (v == null || v.isEmpty()) throw new IllegalArgumentException("missing argument " + k + "=...");
    return v;
  }

  /** Reads a path list written by dependency:build-classpath (missing or empty file = none). */
  static List<Path> readList(Path f) throws IOException {
    List<Path> r = new ArrayList<>();
    if (!Files.isRegularFile(f)) return r;
    String s = new String(Files.readAllBytes(f), StandardCharsets.UTF_8).trim();
    if (s.isEmpty()) return r;
    for (String e : s.split(File.pathSeparator)) {
      if (!e.trim().isEmpty()) r.add(Paths.get(e.trim()));
    }
    return r;
  }

  /** group.id.artifactId-version for artifacts in the local repository, else the file name. */
  static String dirName(Path repo, Path aar) {
    Path abs = aar.toAbsolutePath().normalize();
    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
    if (abs.startsWith(repo)) {
      Path rel = repo.relativize(abs); // g/r/o/u/p/artifactId/version/file.aar
      int n = rel.getNameCount();
      if (n >= 4) {
        StringBuilder g = new StringBuilder();
        for (int i = 0; i < n - 3; i++) {
          if (g.length() > 0) g.append('.');
          g.append(rel.getName(i));
        }
        return g + "." + name;
      }
    }
    return name;
  }

  static String manifestPackage(Path manifest) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    try (InputStream in = Files.newInputStream(manifest)) {
      String pkg = f.newDocumentBuilder().parse(in).getDocumentElement().getAttribute("package");
      if (pkg.isEmpty()) throw new IllegalStateException("no package attribute in " + manifest);
      return pkg;
    }
  }

  static boolean hasFiles(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return false;
    try (Stream<Path> s = Files.walk(dir)) {
      return s.anyMatch(Files::isRegularFile);
    }
  }

  static void unzip(Path zip, Path dest) throws IOException {
    Files.createDirectories(dest);
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
      unzip(in, dest, false);
    }
  }

  static void unzip(ZipInputStream in, Path dest, boolean classesOnly) throws IOException {
    Path root = dest.toAbsolutePath().normalize();
    for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
      String n = e.getName();
      if (classesOnly && (n.equalsIgnoreCase("META-INF/MANIFEST.MF")
          || n.matches("(?i)META-INF/[^/]+\\.(SF|RSA|DSA|EC)"))) {
        continue;
      }
      Path t = root.resolve(n).normalize();
      if (!t.startsWith(root)) throw new IOException("bad zip entry " + n);
      if (e.isDirectory()) {
        Files.createDirectories(t);
      } else {
        Files.createDirectories(t.getParent());
        Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /** classes.jar and libs/*.jar of an unpacked AAR go into a class output directory. */
  static void extractJars(Path aarDir, Path target) throws IOException {
    for (Path j : jarsOf(aarDir)) {
      try (ZipInputStream in = new ZipInputStream(Files.newInputStream(j))) {
        unzip(in, target, true);
      }
    }
  }

  static List<Path> jarsOf(Path aarDir) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.isRegularFile(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
    Path libs = aarDir.resolve("libs");
    if (Files.isDirectory(libs)) {
      try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) {
        for (Path j : ds) jars.add(j);
      }
    }
    return jars;
  }

  /** True if classes.jar or libs/*.jar of an unpacked AAR refer to a class PKG.R$... */
  static boolean referencesOwnR(Path aarDir, String pkg) throws IOException {
    byte[] needle = (pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.UTF_8);
    for (Path j : jarsOf(aarDir)) {
      try (ZipInputStream in = new ZipInputStream(Files.newInputStream(j))) {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
          if (e.getName().endsWith(".class") && indexOf(in.readAllBytes(), needle) >= 0) return true;
        }
      }
    }
    return false;
  }

  static int indexOf(byte[] hay, byte[] needle) {
    outer:
    for (int i = 0; i <= hay.length - needle.length; i++) {
      for (int k = 0; k < needle.length; k++) {
        if (hay[i + k] != needle[k]) continue outer;
      }
      return i;
    }
    return -1;
  }

  /** Copies files that do not exist yet in the target (earlier sources win). */
  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : (Iterable<Path>) s::iterator) {
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) {
          Files.createDirectories(t);
        } else if (!Files.exists(t)) {
          Files.copy(p, t);
        }
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      List<Path> all = new ArrayList<>();
      s.forEach(all::add);
      for (int i = all.size() - 1; i >= 0; i--) Files.delete(all.get(i));
    }
  }
}
