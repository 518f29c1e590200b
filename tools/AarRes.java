/*
 * Runs two passes over the library folders under the input directory. The first pass gathers every
 * macro definition from all libraries' values XML into one shared map, so a reference in one
 * library can resolve a macro defined in another; because libraries are sorted, a later duplicate
 * name overwrites an earlier one. The second pass walks each library's res tree and sends XML
 * through fix with that map. All other files are copied byte for byte.
 */
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Copies the res/ folders of unpacked AARs (target/aar/NAME.aar or NAME.jar shim) to OUT/NAME/res,
 * rewriting AAPT2-only syntax so Debian's aapt (AAPT1) accepts it:
 * bare <id name=".."/> -> <item type="id" ../>, <macro> definitions inlined into @macro/ references,
 * "@id/" -> "@+id/" outside values/,
 * <dimen>NN%</dimen> -> <item type="dimen" format="fraction">, duplicate <attr> lines inside one
 * declare-styleable dropped, format= removed from redeclared android: attrs; folders for API 30 and up
 * left out and android:lStar dropped, as Debian's framework-res.apk (API 29) lacks their attributes.
 * Usage: java AarRes.java AAR_DIR OUT_DIR
 */
public class AarRes {
  static final Pattern ID = Pattern.compile("<id name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern ATTR = Pattern.compile("^\\s*<attr\\b[^>]*\\bname=\"([^\"]+)\"[^>]*/>\\s*$");
  /**
   * Matches -v30 through -v99 when followed by a dash or the end of the name, e.g. values-v31 or
   * drawable-v30-night; -v3 and -v100 do not match.
   */
  static final Pattern NEWER_API = Pattern.compile("-v([3-9][0-9])(-|$)");
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([0-9.]+%p?)</dimen>");

  public static void main(String[] a) throws IOException {
    Path in = Paths.get(a[0]), out = Paths.get(a[1]);
    List<Path> libs;
    try (Stream<Path> s = Files.list(in)) {
      libs = s.filter(p -> Files.isDirectory(p.resolve("res"))).sorted().collect(Collectors.toList());
    }
    Map<String, String> macros = new HashMap<>();
    for (Path lib : libs) for (Path f : valuesFiles(lib.resolve("res"))) {
      Matcher m = MACRO.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Path lib : libs) {
      String name = lib.getFileName().toString();
      // The shim is skipped only when a NAME.aar directory also exists, but its macros were still
      // collected in the first pass.
      if (name.endsWith(".jar") && Files.isDirectory(in.resolve(name.replaceAll("\\.jar$", ".aar")))) continue;
      Path src = lib.resolve("res"), dst = out.resolve(name).resolve("res");
      try (Stream<Path> s = Files.walk(src)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          // Only the first folder below res is tested, so a version qualifier deeper in the path
          // would not exclude the file.
          if (NEWER_API.matcher(src.relativize(f).getName(0).toString()).find()) continue;
          Path t = dst.resolve(src.relativize(f).toString());
          Files.createDirectories(t.getParent());
          boolean values = f.getParent().getFileName().toString().startsWith("values");
          // .9.xml files take the plain copy branch and are never rewritten.
          if (f.toString().endsWith(".xml") && !f.toString().endsWith(".9.xml")) {
            String xml = fix(Files.readString(f), macros);
            if (!values) xml = xml.replace("\"@id/", "\"@+id/"); // AAPT1 wants forward ids declared
            Files.writeString(t, xml);
          } else {
            Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
    }
  }

  static List<Path> valuesFiles(Path res) throws IOException {
    try (Stream<Path> s = Files.walk(res)) {
      return s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml"))
          .collect(Collectors.toList());
    }
  }

  static String fix(String xml, Map<String, String> macros) {
    xml = ID.matcher(xml).replaceAll("<item type=\"id\" name=\"$1\"/>");
    xml = MACRO.matcher(xml).replaceAll("");
    xml = FRACTION_DIMEN.matcher(xml).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
    // Five rounds let a macro whose text is itself a macro reference expand in turn. An unknown
    // name becomes @null, and a chain deeper than five leaves @macro/ text in place.
    for (int i = 0; i < 5 && xml.contains("@macro/"); i++) {
      xml = MACRO_REF.matcher(xml).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
    }
    StringBuilder sb = new StringBuilder();
    Set<String> seen = null;
    for (String line : xml.split("\n", -1)) {
      // seen is non-null only between an opening and a closing declare-styleable line, so
      // duplicate attr lines outside a styleable are kept.
      if (line.contains("<declare-styleable")) seen = new HashSet<>();
      if (line.contains("</declare-styleable>")) seen = null;
      if (line.contains("android:lStar")) line = line.replaceAll("\\s*android:lStar=\"[^\"]*\"", "");
      if (line.matches("\\s*<attr name=\"android:lStar\"\\s*/>\\s*")) continue;
      // Any attr line naming an android: attribute loses all format attributes, whether or not it
      // sits inside a styleable.
      if (line.contains("<attr ") && line.contains("name=\"android:")) line = line.replaceAll("\\s+format=\"[^\"]*\"", "");
      Matcher m = ATTR.matcher(line);
      // add returns false for a name already in this styleable, so later one-line self-closing
      // attr lines with that name are dropped.
      if (seen != null && m.matches() && !seen.add(m.group(1))) continue;
      sb.append(line).append('\n');
    }
    return sb.toString();
  }
}
