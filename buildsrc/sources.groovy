// The first commit's sources minus left-out.txt -> target/main-src, the tree that kotlinc and javac compile.
// left-out.txt: one path under src/main/java a line (a folder ends with /), then its reason after '#'.
import java.nio.file.*
def base = project.basedir, src = new File(base, 'src/main/java'), out = new File(project.build.directory, 'main-src')
def left = new File(base, 'left-out.txt').readLines('UTF-8').collect { it.replaceAll(/#.*/, '').trim() }.findAll { it }
def files = new TreeSet(), folders = left.findAll { it.endsWith('/') }, single = left.findAll { !it.endsWith('/') } as Set
src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  def rel = src.toPath().relativize(f.toPath()).toString().replace('\\', '/')
  if (!(rel in single) && !folders.any { rel.startsWith(it) }) files << rel
}
def kept = new HashSet()
files.each { rel ->
  def from = new File(src, rel), to = new File(out, rel); kept << to.path
  if (!to.isFile() || to.lastModified() != from.lastModified() || to.length() != from.length()) {
    to.parentFile.mkdirs(); Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES)
  }
}
def gone = []
if (out.isDirectory()) out.eachFileRecurse(groovy.io.FileType.FILES) { if (!(it.path in kept)) gone << it }
gone*.delete()
// A file that left the build leaves its classes behind: start the compiled output afresh (AAR classes included).
if (gone) { new File(project.build.outputDirectory).deleteDir(); new File(project.build.directory, 'aar-classes.stamp').delete() }
log.info("sources: ${files.size()} files compiled, ${left.size()} entries left out (left-out.txt)")
