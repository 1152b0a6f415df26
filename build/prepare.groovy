// Runs in generate-sources (gmavenplus). It makes an Android app build under plain Maven:
// 1. unpacks each AAR dependency to target/aars/, puts its classes.jar on every classpath and
//    rewrites the few resource forms Debian's aapt v1 rejects; a library published against the old
//    support library (SmartRefreshLayout) is first moved to AndroidX by Jetifier, as Android's own
//    build does;
// 2. gathers src/main/java into target/src-main, leaving out the files build/left-out.txt names;
// 3. runs aapt over src/main/res, stubs/res and the AARs' res: one R.java per package, all with the
//    same ids, and target/resources.ap_ for Robolectric; then compiles the R classes early;
// 4. compiles stubs/java (Kotlin, then Java) into target/classes, so that the app's code meets the
//    stand-ins as compiled classes, as it would meet the libraries they stand in for;
// 5. writes com/android/tools/test_config.properties and target/test-classpath.txt.
import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipFile
import javax.tools.ToolProvider

def base = project.basedir
def target = new File(project.build.directory)
def frameworkRes = project.properties['framework.res']

def run(List cmd, File dir) {
    def p = new ProcessBuilder(cmd.collect { it.toString() }).directory(dir).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("failed: ${cmd.take(3).join(' ')}\n${out}")
    out
}

def unzip(File zip, File out) {
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def f = new File(out, e.name)
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            z.getInputStream(e).withCloseable { i -> Files.copy(i, f.toPath(), StandardCopyOption.REPLACE_EXISTING) }
        }
    }
}

// aapt v1 (Android 10) does not read a few newer resource forms: rewrite them.
def fixRes(File res) {
    res.listFiles().each { d ->
        def m = d.name =~ /-v(\d+)/
        if (m.find() && (m.group(1) as int) > 29) { d.deleteDir(); return }
    }
    def macros = [:]
    res.eachFileRecurse { f ->
        if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
            (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2] }
        }
    }
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def t = f.text
        def o = t
        if (f.parentFile.name.startsWith('values')) {
            t = t.replaceAll(/<macro name="[^"]+">[^<]*<\/macro>/, '')
            t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item name="$1" type="id"/>')
            t = t.replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item name="$1" type="id"/>')
            t = t.replaceAll(/<attr format="[^"]*" name="(android:translation[XYZ])"/, '<attr name="$1"')
            t = t.replaceAll(/(<attr name="android:translation[XYZ]")\s+format="[^"]*"/, '$1')
            t = t.replaceAll(/<dimen name="([^"]+)">(-?[0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            t = t.replaceAll(/<attr name="android:lStar"\s*\/>/, '<attr name="android_lStar" format="float"/>')
            t = t.replaceAll(/(?s)<declare-styleable name="([^"]+)">(.*?)<\/declare-styleable>/) { all, name, body ->
                def seen = [] as Set
                def nb = body.replaceAll(/(?s)<attr name="([^"]+)"(\s*\/>|[^\/]*?>.*?<\/attr>)/) { a, an, rest ->
                    seen.add(an) ? a : ''
                }
                "<declare-styleable name=\"${name}\">${nb}</declare-styleable>"
            }
        } else {
            t = t.replaceAll(/"@id\//, '"@+id/')
            t = t.replaceAll(/android:lStar=/, 'app:android_lStar=')
            if (t.contains('app:android_lStar=') && !t.contains('xmlns:app=')) {
                t = t.replaceFirst(/xmlns:android="[^"]+"/, '$0 xmlns:app="http://schemas.android.com/apk/res-auto"')
            }
        }
        macros.each { k, v -> t = t.replace("@macro/${k}", v) }
        if (t != o) f.text = t
    }
}

// 1. AARs
def aars = new File(target, 'aars')
def resDirs = []
def packages = [] as LinkedHashSet
def jetifier = null
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.language = 'java'
handler.extension = 'aar'
project.artifacts.each { a ->
    if (a.type != 'aar') return
    def out = new File(aars, "${a.groupId}-${a.artifactId}-${a.version}")
    def done = new File(out, '.done')
    if (!done.exists()) {
        out.deleteDir()
        def aar = a.file
        if (!a.groupId.startsWith('androidx.') && !a.groupId.startsWith('com.google.android.')) {
            if (jetifier == null) jetifier = Processor.getField('Companion').get(null)
                    .createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, (String) null)
            aar = new File(aars, "${a.artifactId}-${a.version}-jetified.aar")
            jetifier.transform2([new FileMapping(a.file, aar)] as Set, true, false)
        }
        unzip(aar, out)
        if (new File(out, 'res').isDirectory()) fixRes(new File(out, 'res'))
        def cls = new File(out, 'classes.jar')
        if (!cls.exists()) new java.util.zip.ZipOutputStream(new FileOutputStream(cls)).close()
        done.text = 'ok'
    }
    a.file = new File(out, 'classes.jar')
    a.artifactHandler = handler
    def res = new File(out, 'res')
    def rtxt = new File(out, 'R.txt')
    if (res.isDirectory() && res.list().length > 0) resDirs << res
    if (rtxt.exists() && rtxt.length() > 0) {
        def pkg = (new File(out, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
        packages << pkg
    }
}

// 2. Sources in the build
def leftOut = [] as Set
new File(base, 'build/left-out.txt').eachLine { l ->
    def p = l.replaceAll(/#.*/, '').trim()
    if (p) leftOut << p
}
def srcRoot = new File(base, 'src/main/java')
def srcMain = new File(target, 'src-main')
def wanted = [] as Set
srcRoot.eachFileRecurse { f ->
    if (!f.isFile()) return
    def rel = srcRoot.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (leftOut.contains(rel)) return
    wanted << rel
    def to = new File(srcMain, rel)
    if (!to.exists() || to.lastModified() != f.lastModified() || to.length() != f.length()) {
        to.parentFile.mkdirs()
        Files.copy(f.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES)
    }
}
if (srcMain.exists()) {
    srcMain.eachFileRecurse { f ->
        if (f.isFile() && !wanted.contains(srcMain.toPath().relativize(f.toPath()).toString().replace('\\', '/'))) f.delete()
    }
}

// 3. aapt, then the R classes compiled into target/classes
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def ownRes = [new File(base, 'src/main/res'), new File(base, 'stubs/res')].findAll { it.isDirectory() }
def ownPackages = ['com.welveno.base', 'com.welveno.ad', 'com.welveno.tools', 'com.qq.e', 'androidx.databinding.library']
def genR = new File(target, 'generated-sources/aapt')
def apk = new File(target, 'resources.ap_')
def stamp = new File(target, 'aapt.stamp')
def inputs = [manifest] + ownRes
def newest = inputs.collect { d -> d.isDirectory() ? (d.listFiles() ? Files.walk(d.toPath()).mapToLong { it.toFile().lastModified() }.max().orElse(0) : 0) : d.lastModified() }.max()
def classes = new File(project.build.outputDirectory)
if (!stamp.exists() || stamp.lastModified() < newest || !new File(classes, 'com/ddx/coolmusic/R.class').exists()) {
    genR.deleteDir(); genR.mkdirs()
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest, '-I', frameworkRes,
               '-J', genR, '--custom-package', 'com.ddx.coolmusic',
               '--extra-packages', (ownPackages + packages).join(':'), '-F', apk]
    ownRes.each { cmd += ['-S', it] }
    resDirs.each { cmd += ['-S', it] }
    run(cmd, base)
    def rFiles = []
    genR.eachFileRecurse { if (it.name == 'R.java') rFiles << it }
    classes.mkdirs()
    def javac = ToolProvider.systemJavaCompiler
    def rc = javac.run(null, null, null, (['-nowarn', '-d', classes.path, '-proc:none'] + rFiles*.path) as String[])
    if (rc != 0) throw new RuntimeException('javac failed on R classes')
    stamp.text = new Date().toString()
}

// 4. The stand-ins, compiled apart from the app's code
def mainCp = [classes.path] + project.artifacts.findAll { it.scope in ['compile', 'provided', 'system'] }.collect { it.file.path }
def stubs = new File(base, 'stubs/java')
def stubStamp = new File(target, 'stubs.stamp')
def stubFiles = []
if (stubs.isDirectory()) stubs.eachFileRecurse { if (it.name.endsWith('.kt') || it.name.endsWith('.java')) stubFiles << it }
def stubsNewest = stubFiles.collect { it.lastModified() }.max() ?: 0
if (stubFiles && (!stubStamp.exists() || stubStamp.lastModified() < Math.max(stubsNewest, stamp.lastModified()))) {
    def cpString = mainCp.join(File.pathSeparator)
    def ktFiles = stubFiles.findAll { it.name.endsWith('.kt') }
    if (ktFiles) {
        def args = ['-no-stdlib', '-no-reflect', '-jvm-target', '17', '-language-version', '1.9', '-api-version', '1.9',
                    '-nowarn', '-Xno-call-assertions', '-Xno-param-assertions', '-Xskip-metadata-version-check',
                    '-Xnullability-annotations=@android.annotation:warn',
                    '-cp', cpString, '-d', classes.path] + stubFiles*.path
        def code = new org.jetbrains.kotlin.cli.jvm.K2JVMCompiler().exec(System.err, args as String[])
        if (code.name() != 'OK') throw new RuntimeException('kotlinc failed on stubs/java')
    }
    def javaFiles = stubFiles.findAll { it.name.endsWith('.java') }
    if (javaFiles) {
        def rc = ToolProvider.systemJavaCompiler.run(null, null, null,
                (['-nowarn', '-proc:none', '-d', classes.path, '-cp', cpString] + javaFiles*.path) as String[])
        if (rc != 0) throw new RuntimeException('javac failed on stubs/java')
    }
    stubStamp.text = new Date().toString()
}

// 5. Robolectric's config and the start command's classpath
def testClasses = new File(project.build.testOutputDirectory)
def cfg = new File(testClasses, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def props = ["android_merged_manifest=${manifest.absolutePath}",
             "android_resource_apk=${apk.absolutePath}",
             "android_custom_package=com.ddx.coolmusic"]
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) props << "android_merged_assets=${assets.absolutePath}"
cfg.text = props.join('\n') + '\n'
def cp = [testClasses.path, classes.path] + project.artifacts.collect { it.file.path }
new File(target, 'test-classpath.txt').text = cp.join(File.pathSeparator)
new File(target, 'compile-classpath.txt').text = mainCp.join(File.pathSeparator)
