/*
 * main turns the exclusion list into a set of normalized relative paths, walks the source tree in
 * sorted order and asks isExcluded about each .kt or .java file. Kept files go to kotlin.sources
 * as absolute paths, and left-out .java files go to java.excludes as forward-slash relative paths,
 * so both compilers see the same split.
 */
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Build step run by Maven (antrun, JDK single-file launch) before compiling: lists the sources under
 * src/main/java less the paths in build-excludes.txt (one path per line, relative to src/main/java,
 * '#' starts a comment; a folder leaves out everything below it).
 * Writes TARGET/sources.properties, read by Maven: kotlin.sources (the generated R sources and every .kt and .java
 * file that is built, for kotlinc) and java.excludes (the left-out .java files, for javac).
 *
 * Every .kt and .java file under each EXTRA_ROOT (the stand-ins in stubs/) is built too.
 *
 * usage: java SourceList.java SRC_DIR EXCLUDES_FILE TARGET_DIR [EXTRA_ROOT...]
 */
public class SourceList {
  public static void main(String[] a) throws IOException {
    Path src = Paths.get(a[0]).toAbsolutePath(), list = Paths.get(a[1]), target = Paths.get(a[2]);
    Set<String> excluded = new HashSet<>();
    if (Files.exists(list)) {
      for (String line : Files.readAllLines(list)) {
        // Strips the comment, surrounding blanks and trailing slashes, so "app/old/ # gone"
        // becomes "app/old" and matches the folder form that isExcluded builds.
        String p = line.replaceAll("#.*", "").trim().replaceAll("/+$", "");
        if (!p.isEmpty()) excluded.add(p);
      }
    }
    List<String> kotlin = new ArrayList<>(), javaExcludes = new ArrayList<>();
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
        // Uses forward slashes on every OS, so Windows paths compare equal to the list's entries.
        String rel = src.relativize(f).toString().replace('\\', '/');
        if (!rel.endsWith(".kt") && !rel.endsWith(".java")) continue;
        if (isExcluded(rel, excluded)) {
          if (rel.endsWith(".java")) javaExcludes.add(rel);
        } else {
          kotlin.add(f.toString());
        }
      }
    }
    Files.createDirectories(target);
    // Counted before the R folder and the extra roots are added, so the log reports only files of
    // src/main/java.
    int built = kotlin.size();
    kotlin.add(0, target.resolve("generated-sources/r").toAbsolutePath().toString());
    for (int i = 3; i < a.length; i++) kotlin.add(Paths.get(a[i]).toAbsolutePath().toString());
    // Backslashes are doubled because a properties reader treats them as escapes, which would
    // mangle Windows paths.
    Files.writeString(target.resolve("sources.properties"), "kotlin.sources=" + String.join(",", kotlin).replace("\\", "\\\\")
        + "\njava.excludes=" + String.join(",", javaExcludes) + "\n");
    System.out.println("[source-list] " + built + " files of src/main/java built, " + excluded.size() + " paths left out");
  }

  static boolean isExcluded(String rel, Set<String> excluded) {
    // Tries the path, then each parent folder: "a/b/C.kt" checks "a/b/C.kt", then "a/b", then "a",
    // and stops after the top segment.
    for (String p = rel; ; p = p.substring(0, p.lastIndexOf('/'))) {
      if (excluded.contains(p)) return true;
      if (p.indexOf('/') < 0) return false;
    }
  }
}
