// Runs in process-sources (gmavenplus), after prepare.groovy: compiles the app's Kotlin in
// target/src-main (with its Java files as sources it can see) with the Kotlin compiler itself, as
// prepare.groovy does for the stand-ins, into target/kotlin-classes, then copies that into
// target/classes; maven-compiler-plugin then compiles the Java files against it. Compiling
// straight into target/classes (as kotlin-maven-plugin does) makes the compiler misread the
// data-binding classes' Java supertypes, so kotlin-maven-plugin compiles only the tests.
import java.nio.file.Files

def target = new File(project.build.directory)
def srcMain = new File(target, 'src-main')
def classes = new File(project.build.outputDirectory)
def stamp = new File(target, 'kotlin.stamp')
def cp = new File(target, 'compile-classpath.txt').text.trim()
def newest = Files.walk(srcMain.toPath()).mapToLong { it.toFile().lastModified() }.max().orElse(0)
newest = Math.max(newest, new File(target, 'stubs.stamp').lastModified())
if (stamp.exists() && stamp.lastModified() >= newest) return
def out = new File(target, 'kotlin-classes')
out.deleteDir()
def args = ['-no-stdlib', '-no-reflect', '-jvm-target', '17', '-language-version', '1.9', '-api-version', '1.9',
            '-nowarn', '-Xno-call-assertions', '-Xno-param-assertions', '-Xskip-metadata-version-check',
            '-Xnullability-annotations=@android.annotation:warn', '-module-name', project.artifactId,
            '-cp', cp, '-d', out.path, srcMain.path]
def code = new org.jetbrains.kotlin.cli.jvm.K2JVMCompiler().exec(System.err, args as String[])
if (code.name() != 'OK') throw new RuntimeException('kotlinc failed on target/src-main')
Files.walk(out.toPath()).filter { Files.isRegularFile(it) }.forEach { f ->
    def to = classes.toPath().resolve(out.toPath().relativize(f))
    Files.createDirectories(to.parent)
    Files.copy(f, to, java.nio.file.StandardCopyOption.REPLACE_EXISTING)
}
stamp.text = new Date().toString()
