import java.util.zip.ZipFile
// Resources for Robolectric (binary mode) with Debian's aapt v1 and its API-29 framework-res.apk:
// 1. unzip res/ of every resolved AAR into target/aar-res/<group>_<artifact>/, applying STRIP rules
// 2. aapt package: src/main/res first, then the AARs (--auto-add-overlay) -> target/res.apk, the app's R.java
//    and R.txt; then an R.java per AAR manifest package (names from its R.txt, values from aapt's R.txt),
//    all in target/generated-sources/aapt (added as a compile source root)
// 3. target/test-classes/com/android/tools/test_config.properties -> Robolectric reads the apk + manifest
def base = project.basedir, tgt = new File(project.build.directory)
def frameworkApk = '/usr/share/android-framework-res/framework-res.apk'
def manifest = new File(base, 'src/main/AndroidManifest.xml'), appRes = new File(base, 'src/main/res')
def assets = new File(base, 'src/main/assets')   // the app's assets (city.json), packed into res.apk
def resOut = new File(tgt, 'aar-res'), gen = new File(tgt, 'generated-sources/aapt'), apk = new File(tgt, 'res.apk')
def aars = project.artifacts.findAll { it.type == 'aar' }   // Maven's resolution order: nearer first
int maxApi = 29
// Up-to-date check: AAR set, app res, manifest and this script
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
def stamp = new File(tgt, 'aar-res.stamp')
def inputs = (aars.collect { it.id + ' ' + it.file.length() } + [manifest, new File(base, 'buildsrc/aar-res.groovy')].collect { it.path + ' ' + it.lastModified() }
  + (appRes.isDirectory() ? appRes.listFiles().collectMany { d -> (d.listFiles() ?: []).collect { it.path + ' ' + it.lastModified() + ' ' + it.length() } }.sort() : [])
  + (assets.listFiles() ?: []).collect { it.path + ' ' + it.lastModified() }).join('\n')
if (stamp.isFile() && stamp.text == inputs && apk.isFile() && gen.isDirectory() && cfg.isFile()) {
  log.info('aapt: resources up to date'); project.addCompileSourceRoot(gen.path); return
}
resOut.deleteDir(); gen.deleteDir(); gen.mkdirs()
def resDirs = [], rTxt = [:]   // AAR manifest package -> names its code may read from R (its R.txt)
aars.each { a ->
  new ZipFile(a.file).withCloseable { z ->
    def man = z.getEntry('AndroidManifest.xml')
    def pkg = man ? (z.getInputStream(man).getText('UTF-8') =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null } : null
    def rt = z.getEntry('R.txt')
    if (pkg && rt) rTxt.computeIfAbsent(pkg) { new LinkedHashSet() }.addAll(z.getInputStream(rt).getText('UTF-8').readLines().findAll { it.trim() })
    def dir = new File(resOut, a.groupId + '_' + a.artifactId)
    int n = 0
    z.entries().findAll { !it.directory && it.name.startsWith('res/') }.each { e ->
      def parts = e.name.tokenize('/')            // res, folder, file
      if (parts.size() != 3) return
      def folder = parts[1]
      def v = (folder =~ /-v(\d+)$/)
      if (v.find() && (v.group(1) as int) > maxApi) return      // STRIP 1: qualifier newer than the framework
      def f = new File(dir, folder + '/' + parts[2]); f.parentFile.mkdirs()
      f.withOutputStream { it << z.getInputStream(e) }
      n++
    }
    if (n) resDirs << dir
  }
}
// Framework attrs that the API-29 framework-res.apk defines (aapt dump, ~0.5 s)
def fwAttrs = new HashSet()
['aapt', 'dump', 'resources', frameworkApk].execute().inputStream.eachLine('UTF-8') { l ->
  def m = l =~ /spec resource 0x0101\p{XDigit}{4} android:attr\/(\S+?):/; if (m.find()) fwAttrs << m.group(1) }
// STRIP 2: aapt2-only syntax. <macro name="m">V</macro> (material) -> substitute V for @macro/m everywhere
def xmls = []; resOut.eachFileRecurse { if (it.name.endsWith('.xml')) xmls << it }
def macros = [:]
xmls.findAll { it.parentFile.name.startsWith('values') }.each { f ->
  (f.getText('UTF-8') =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() } }
def expand; expand = { String v -> v.startsWith('@macro/') ? expand(macros[v.substring(7)]) : v }
xmls.each { f ->
  def t = f.getText('UTF-8'), o = t
  if (f.parentFile.name.startsWith('values')) {
    t = t.replaceAll(/(?s)\s*<macro name="[^"]+">.*?<\/macro>/, '')
    t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')          // aapt2 shorthand
    t = t.replaceAll(/<attr\b[^>]*\bname="android:[^"]+"[^>]*>/) { String tag -> tag.replaceAll(/\s+format="[^"]*"/, '') }
    t = t.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item name="$1" type="dimen">$2</item>') // fraction
    // STRIP 3: framework attrs newer than API 29. In a declare-styleable keep the slot under a local attr
    // named android_X: the R field (e.g. ColorStateListItem_android_lStar, read by androidx.core) keeps its
    // name, the index stays valid, and the value is simply never set. In a style, drop the item.
    t = t.replaceAll(/<attr name="android:([A-Za-z0-9_]+)"\s*\/>/) { all, n -> n in fwAttrs ? all : "<attr name=\"android_${n}\" format=\"float|integer|boolean|color|dimension|fraction|string|reference\"/>" }
    t = t.replaceAll(/(?s)\s*<item name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*<\/item>/) { all, n -> n in fwAttrs ? all : '' }
  }
  else t = t.replaceAll(/"@id\//, '"@+id/')        // aapt2 allows a forward @id/ within a file, aapt v1 not
  if (macros) t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? expand('@macro/' + n) : all }
  if (t != o) f.setText(t, 'UTF-8')
}
def appPkg = project.properties['app.package']
rTxt.remove(appPkg)
def sym = new File(tgt, 'aapt-symbols'); sym.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path, '-I', frameworkApk,
           '-J', gen.path, '--output-text-symbols', sym.path, '-F', apk.path, '-S', appRes.path] + resDirs.collectMany { ['-S', it.path] } + (assets.isDirectory() ? ['-A', assets.path] : [])
new File(tgt, 'aapt-cmd.txt').text = cmd.join(' ')
def t0 = System.currentTimeMillis()
def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def outText = p.inputStream.getText('UTF-8'); int rc = p.waitFor()
new File(tgt, 'aapt.log').text = outText
if (rc != 0) { log.error(outText.readLines().take(60).join('\n')); throw new RuntimeException("aapt failed (${rc}), see target/aapt.log") }
log.info("aapt: ${apk} from ${resDirs.size()} AAR res dirs + app res in ${System.currentTimeMillis() - t0} ms")
// R class per AAR package: the names of its R.txt, the values of the table aapt just built (aapt's R.txt).
// (aapt --extra-packages would write the whole table into every package: 75 MB of Java, 9 s + 26 s javac.)
def table = [:]   // 'type name' -> value ('0x7f..' or '{ ... }' for styleable arrays, index for styleable ints)
new File(sym, 'R.txt').eachLine('UTF-8') { l -> def m = l =~ /^(int(?:\[\])?) (\S+) (\S+) (.*)$/; if (m.find()) table[m.group(1) + ' ' + m.group(2) + ' ' + m.group(3)] = m.group(4) }
def missing = []
rTxt.each { pkg, lines ->
  def fields = new TreeMap().withDefault { new TreeSet() }
  lines.each { l ->
    def m = l =~ /^(int(?:\[\])?) (\S+) (\S+) /
    if (!m.find()) return
    def key = m.group(1) + ' ' + m.group(2) + ' ' + m.group(3), v = table[key]
    if (v == null) { missing << (pkg + ' ' + key); return }
    fields[m.group(2)] << "public static ${m.group(1)} ${m.group(3)} = ${v};".toString()
  }
  def f = new File(gen, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
  f.withWriter('UTF-8') { w ->
    w << "package ${pkg};\n\n/** Names from the AAR's R.txt, values from target/res.apk (aar-res.groovy). */\npublic final class R {\n  private R() {}\n"
    fields.each { t, decls -> w << "  public static final class ${t} {\n    private ${t}() {}\n"; decls.each { w << '    ' << it << '\n' }; w << '  }\n' }
    w << '}\n'
  }
}
// R for the app's own packages besides the manifest's: every app resource (the table less what only AARs name)
def aarNames = rTxt.values().flatten().collect { l -> def m = l =~ /^int(?:\[\])? (\S+) (\S+) /; m.find() ? m.group(1) + ' ' + m.group(2) : null } as Set
def appNames = [] as Set; new File(project.basedir, 'src/main/res/values/public.xml').eachLine('UTF-8') { l -> def m = l =~ /type="(\w+)" name="([^"]+)"/; if (m.find()) appNames << m.group(1) + ' ' + m.group(2).replace('.', '_') }
project.properties['own.packages'].tokenize(':').each { pkg ->
  def fields = new TreeMap().withDefault { new TreeSet() }
  table.each { key, v ->
    def k = key.tokenize(' ')
    if (!(k[1] + ' ' + k[2] in aarNames) || appNames.contains(k[1] + ' ' + k[2])) fields[k[1]] << "public static final ${k[0]} ${k[2]} = ${v};".toString()
  }
  def f = new File(gen, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
  f.withWriter('UTF-8') { w ->
    w << "package ${pkg};\n\n/** The app's resources, values from target/res.apk (aar-res.groovy). */\npublic final class R {\n  private R() {}\n"
    fields.each { t, decls -> w << "  public static final class ${t} {\n    private ${t}() {}\n"; decls.each { w << '    ' << it << '\n' }; w << '  }\n' }
    w << '}\n'
  }
}
new File(tgt, 'aapt-missing.txt').text = missing.join('\n')
if (missing) log.warn("${missing.size()} R.txt names are not in the table (stripped; see target/aapt-missing.txt)")
log.info("R classes: ${appPkg} (aapt) + ${rTxt.size()} AAR packages")
project.addCompileSourceRoot(gen.path)
cfg.parentFile.mkdirs()
def props = new Properties()
props['android_resource_apk'] = apk.absolutePath
props['android_merged_manifest'] = manifest.absolutePath
props['android_custom_package'] = project.properties['app.package']
cfg.withWriter('UTF-8') { props.store(it, 'written by aar-res.groovy') }
stamp.text = inputs
