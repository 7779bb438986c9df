// build-support/android.groovy -- run by gmavenplus-plugin in phase 'initialize', i.e. after Maven
// has resolved the project's dependencies of every scope. It
//   1. unpacks every resolved AAR into target/android/aars/<g>__<a>__<v>/ and points the Maven
//      artifact at its classes.jar (plus libs/*.jar) with an artifact handler that is "added to
//      classpath": maven-compiler-plugin, kotlin-maven-plugin and surefire then see AAR classes,
//      each with its own scope (compile / runtime / test) and its transitive dependencies;
//   2. runs Debian's aapt2 (package aapt) over src/main/res + every AAR's res/, writing R.java for
//      the app package and every library package (--extra-packages) to target/generated-sources/r
//      and the resources apk target/android/resources.ap_; the R.java files are compiled once per
//      resource change into target/android/r-classes, which goes on the class paths like an AAR;
//   3. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
// Properties (pom <properties> or -D): android.aapt, android.framework, android.package,
// android.manifest, android.res, android.nonFinalIds, android.api29Compat, android.rAsSources.
import groovy.xml.XmlSlurper
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def P = project
// -Dkey=value on the command line wins over <properties> in the pom
def prop = { String k, String d = null -> session.userProperties.getProperty(k) ?: P.properties.getProperty(k, d) }
File base = P.basedir
File target = new File(P.build.directory)
File work = new File(target, 'android')
File aarRoot = new File(work, 'aars')
File rDir = new File(target, 'generated-sources/r')
File apk = new File(work, 'resources.ap_')
File testOut = new File(P.build.testOutputDirectory)
File manifest = new File(prop('android.manifest', "${base}/src/main/AndroidManifest.xml"))
File appRes = new File(prop('android.res', "${base}/src/main/res"))
String tool = prop('android.aapt', '/usr/lib/android-sdk/build-tools/debian/aapt2')
boolean nonFinal = prop('android.nonFinalIds', 'false').toBoolean()
long t0 = System.currentTimeMillis()
work.mkdirs()

// ---------- 0. the skip list ----------
// build-support/skip-list.txt names, one path a line (relative to the project folder), the sources that
// don't compile yet; every other file of src/main/java and stubs/java (stand-ins for outside code that
// can't be had) is copied under target/app-src, whose two folders replace them as compile source roots.
// -Dandroid.compileAll=true ignores the list; -Dandroid.skipList=FILE reads another list.
File appSrc = new File(target, 'app-src')
boolean compileAll = prop('android.compileAll', 'false').toBoolean()
File skipList = new File(prop('android.skipList', "${base}/build-support/skip-list.txt"))
Set<String> skip = compileAll ? [] as Set : skipList.readLines()
        .collect { it.trim() }.findAll { it && !it.startsWith('#') } as Set
Set<String> wanted = [] as Set
int copied = 0
['src/main/java', 'stubs/java'].each { String root ->
    File srcRoot = new File(base, root)
    P.compileSourceRoots.remove(srcRoot.path)
    if (!srcRoot.isDirectory()) return
    P.addCompileSourceRoot(new File(appSrc, root).path)
    srcRoot.eachFileRecurse { File f ->
        if (!f.file) return
        String rel = base.toPath().relativize(f.toPath()).toString()
        if (skip.contains(rel)) return
        wanted << rel
        File d = new File(appSrc, rel)
        if (!d.exists() || d.lastModified() != f.lastModified() || d.length() != f.length()) {
            d.parentFile.mkdirs()
            java.nio.file.Files.copy(f.toPath(), d.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING,
                    java.nio.file.StandardCopyOption.COPY_ATTRIBUTES)
            copied++
        }
    }
}
if (appSrc.exists()) appSrc.eachFileRecurse { File f ->
    if (f.file && !wanted.contains(appSrc.toPath().relativize(f.toPath()).toString())) f.delete()
}
log.info("android: ${wanted.size()} sources compiled (${copied} copied anew), ${skip.size()} in the skip list")
// stubs/server/java: the stand-in of the app's own server, which tests start on 127.0.0.1
File serverStub = new File(base, 'stubs/server/java')
if (serverStub.isDirectory()) P.addTestCompileSourceRoot(serverStub.path)

// ---------- framework resources to link against (-I) ----------
String frameworkSpec = prop('android.framework', '/usr/share/android-framework-res/framework-res.apk')
File framework
if (frameworkSpec.contains(':') && !new File(frameworkSpec).exists()) {      // Maven coordinates
    def rs = session.container.lookup(org.eclipse.aether.RepositorySystem)
    def req = new org.eclipse.aether.resolution.ArtifactRequest(
            new org.eclipse.aether.artifact.DefaultArtifact(frameworkSpec), P.remoteProjectRepositories, null)
    framework = rs.resolveArtifact(session.repositorySession, req).artifact.file
} else {
    framework = new File(frameworkSpec)
}
// Debian's framework-res.apk is API 29: AAR resources that need API 30+ framework symbols
// (android:lStar, @android:color/system_*) must be rewritten; default: on for framework-res.apk.
boolean api29 = prop('android.api29Compat', "${framework.name == 'framework-res.apk'}").toBoolean()

// ---------- resource rewrites ----------
// Debian's aapt2 (v10) predates <macro> (material >= 1.6 has ~340). A macro is a compile-time alias
// with no R field: replace every @macro/name by its value and drop the definitions.
def xmlFiles = { File res -> def l = []; res.eachFileRecurse { if (it.name.endsWith('.xml')) l << it }; l }
def expandMacros = { File res ->
    def xmls = xmlFiles(res)
    def macroDef = ~/(?m)^[ \t]*<macro name="([^"]+)">([^<]*)<\/macro>[ \t]*\r?\n?/
    Map<String, String> macros = [:]
    xmls.each { f -> if (f.parentFile.name.startsWith('values')) { (f.text =~ macroDef).each { m -> macros[m[1]] = m[2].trim() } } }
    if (!macros) return
    def expand = { String s ->
        for (int i = 0; i < 10 && s.contains('@macro/'); i++) {
            s = s.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? macros[n] : all }
        }
        s
    }
    xmls.each { f ->
        String t = f.text
        if (t.contains('<macro') || t.contains('@macro/')) f.text = expand(t.replaceAll(macroDef, ''))
    }
}
// API-29 framework only: drop -v30+ resource dirs (only chosen on API >= 30 devices) and turn the
// styleable entry <attr name="android:lStar"/> into an app attr named android_lStar, which keeps
// the R field name ColorStateListItem_android_lStar that androidx.core's code reads.
def api29Rewrite = { File res ->
    res.listFiles().findAll { it.isDirectory() && it.name =~ /-v(3\d|[4-9]\d)(-|$)/ }.each { it.deleteDir() }
    xmlFiles(res).each { f ->
        String t = f.text
        if (t.contains('android:lStar')) {
            t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            t = t.replaceAll(/\s+android:lStar="[^"]*"/, '')
            f.text = t
        }
    }
}

// ---------- 1. AAR classes onto the class paths ----------
def handler = new DefaultArtifactHandler('aar')
handler.extension = 'aar'
handler.language = 'java'
handler.addedToClasspath = true

def unzip = { File zip, File dir, Closure<Boolean> want ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { ZipEntry e ->
            if (!e.directory && want(e.name)) {
                File f = new File(dir, e.name)
                f.parentFile.mkdirs()
                f.withOutputStream { os -> z.getInputStream(e).withCloseable { is -> os << is } }
            }
        }
    }
}
def emptyJar = new File(work, 'empty.jar')
if (!emptyJar.exists()) {
    new ZipOutputStream(new FileOutputStream(emptyJar)).withCloseable { it.putNextEntry(new ZipEntry('META-INF/')); it.closeEntry() }
}

def libs = []          // AARs that carry resources, in Maven's resolution order
def extraJars = []     // libs/*.jar found inside AARs
def all = new LinkedHashSet(P.artifacts)
all.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(aarRoot, "${a.groupId}__${a.artifactId}__${a.version}")
    File stamp = new File(dir, '.unpacked')
    String stampText = "${a.file.path} api29=${api29}"
    if (!stamp.exists() || stamp.text != stampText || stamp.lastModified() < a.file.lastModified()) {
        dir.deleteDir()
        dir.mkdirs()
        unzip(a.file, dir) { String n ->
            n == 'classes.jar' || n == 'AndroidManifest.xml' || n == 'R.txt' || n.startsWith('res/') ||
                (n.startsWith('libs/') && n.endsWith('.jar'))
        }
        File res = new File(dir, 'res')
        if (res.isDirectory()) {
            expandMacros(res)
            if (api29) api29Rewrite(res)
        }
        new File(work, 'flat').deleteDir()      // compiled resources are stale now
        stamp.text = stampText
    }
    File classes = new File(dir, 'classes.jar')
    a.file = classes.exists() ? classes : emptyJar
    a.artifactHandler = handler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { File j ->
        def x = new org.apache.maven.artifact.DefaultArtifact(a.groupId, "${a.artifactId}-${j.name - '.jar'}",
                a.version, a.scope, 'jar', null, handler)
        x.file = j
        extraJars << x
    }
    File rtxt = new File(dir, 'R.txt')
    File res = new File(dir, 'res')
    if ((rtxt.exists() && rtxt.length() > 0) || res.isDirectory()) {
        String pkg = new XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text()
        libs << [pkg: pkg, res: res, id: "${a.groupId}:${a.artifactId}:${a.version}", scope: a.scope]
    }
}
if (extraJars) {
    P.resolvedArtifacts = all + extraJars
}
log.info("android: ${all.count { it.type == 'aar' }} AARs on the class paths, ${libs.size()} with resources")

// ---------- 2. aapt2 ----------
String appPkg = prop('android.package') ?: new XmlSlurper().parse(manifest).@package.text()
// aapt2 runs no manifest merger: library <provider>/<service>/<receiver> entries are not added, and
// tools:node / tools:replace are dropped without being applied. Only ${applicationId} is filled in.
String mText = manifest.getText('UTF-8')
if (mText =~ /tools:(node|replace|remove)=/) log.warn("android: ${manifest.name} uses tools:node/replace/remove, which aapt2 ignores")
manifest = new File(work, 'AndroidManifest.xml')
manifest.setText(mText.replace('${applicationId}', appPkg), 'UTF-8')
def extraPkgs = (libs*.pkg as LinkedHashSet) - appPkg
def resLibs = libs.findAll { it.res.isDirectory() }

rDir.deleteDir(); rDir.mkdirs()
apk.delete()
new File(work, 'aapt.log').delete()
def run = { List<String> cmd ->
    def proc = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    def out = proc.inputStream.text
    int rc = proc.waitFor()
    new File(work, 'aapt.log') << ("\n\$ " + cmd.join(' ') + "\n" + out)
    if (rc != 0) {
        throw new RuntimeException("${cmd[0]} failed (${rc}), full output in target/android/aapt.log:\n" +
                out.readLines().take(40).join('\n'))
    }
}

if (tool.endsWith('aapt2')) {
    // compile each res dir to a zip of .flat files (cached per AAR), then link with overlays:
    // -R later = higher priority, so libraries in reverse resolution order and the app last
    File flats = new File(work, 'flat')
    flats.mkdirs()
    def compiled = []
    resLibs.reverse().each { l ->
        File z = new File(flats, l.id.replace(':', '__') + '.zip')
        if (!z.exists()) run([tool, 'compile', '--dir', l.res.path, '-o', z.path])
        compiled << z
    }
    File appZ = new File(flats, '_app.zip')
    appZ.delete()
    run([tool, 'compile', '--dir', appRes.path, '-o', appZ.path])
    compiled << appZ
    def cmd = [tool, 'link', '-I', framework.path, '--manifest', manifest.path, '-o', apk.path,
               '--java', rDir.path, '--auto-add-overlay', '--output-text-symbols', new File(work, 'R.txt').path]
    if (extraPkgs) cmd += ['--extra-packages', extraPkgs.join(':')]
    if (nonFinal) cmd << '--non-final-ids'
    if (new File(base, 'src/main/assets').isDirectory()) cmd += ['-A', new File(base, 'src/main/assets').path]
    compiled.each { cmd += ['-R', it.path] }
    run(cmd)
} else {
    // aapt v1 -- kept for reference only: it rejects current AAR resources (<id>, duplicate attrs
    // in a styleable, forward @id references), see the report. -S order = priority, first wins.
    def cmd = [tool, 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path, '-I', framework.path,
               '-S', appRes.path]
    resLibs.each { cmd += ['-S', it.res.path] }
    cmd += ['-J', rDir.path, '-F', apk.path, '--output-text-symbols', work.path]
    if (extraPkgs) cmd += ['--extra-packages', extraPkgs.join(':')]
    if (nonFinal) cmd << '--non-constant-id'
    run(cmd)
}
// Compile the R.java files once per resource change (50 files / ~110 MB of source here) into
// target/android/r-classes and put that directory on the class paths like an AAR, instead of
// making kotlinc and javac read them on every build. -Dandroid.rAsSources=true: plain source root.
if (prop('android.rAsSources', 'false').toBoolean()) {
    P.addCompileSourceRoot(rDir.path)
} else {
    File rClasses = new File(work, 'r-classes')
    File rStamp = new File(work, 'r-classes.stamp')
    def md = java.security.MessageDigest.getInstance('SHA-256')
    rDir.eachFileRecurse { if (it.file) { md.update(it.path.bytes); md.update(it.bytes) } }
    String hash = md.digest().encodeHex().toString()
    if (!rStamp.exists() || rStamp.text != hash) {
        rClasses.deleteDir(); rClasses.mkdirs()
        def srcs = []
        rDir.eachFileRecurse { if (it.name.endsWith('.java')) srcs << it.path }
        def javac = javax.tools.ToolProvider.systemJavaCompiler
        int rc = javac.run(null, null, null, (['-nowarn', '-encoding', 'UTF-8', '-implicit:none', '-d', rClasses.path] + srcs) as String[])
        if (rc != 0) throw new RuntimeException("javac of R.java failed (${rc})")
        rStamp.text = hash
    }
    def rArt = new org.apache.maven.artifact.DefaultArtifact('android.generated', 'r-classes', '1', 'compile', 'jar', null, handler)
    rArt.file = rClasses
    extraJars << rArt
    P.resolvedArtifacts = all + extraJars
}
log.info("android: ${new File(tool).name} linked app + ${resLibs.size()} AAR res dirs against ${framework.name}" +
        "${api29 ? ' (API-29 rewrites)' : ''}; R.java for ${extraPkgs.size() + 1} packages")

// library styleables that did not make it into the final table would be NoSuchFieldErrors later
def finalSyms = new File(work, 'R.txt').readLines()*.split(' ').findAll { it.size() > 2 }.collect { it[1] + ' ' + it[2] } as Set
def lost = libs.collectMany { l ->
    File r = new File(l.res.parentFile, 'R.txt')
    r.exists() ? r.readLines()*.split(' ').findAll { it.size() > 2 && it[1] == 'styleable' && !finalSyms.contains(it[1] + ' ' + it[2]) }.collect { "${l.id} ${it[2]}" } : []
}
if (lost) log.warn("android: ${lost.size()} styleable fields named in AARs' R.txt are not in the final R " +
        "(harmless unless that library's code reads them): ${lost.take(5)}")

// ---------- 3. Robolectric's build-system API file ----------
File cfg = new File(testOut, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def props = new Properties()
props.setProperty('android_merged_manifest', manifest.absolutePath)
props.setProperty('android_resource_apk', apk.absolutePath)
props.setProperty('android_custom_package', appPkg)
cfg.withWriter('UTF-8') { props.store(it, 'written by build-support/android.groovy') }
log.info("android: resources done in ${System.currentTimeMillis() - t0} ms")
