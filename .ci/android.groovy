// Run by gmavenplus in generate-sources: puts every AAR's classes on the class paths,
// makes R with aapt and writes Robolectric's test_config.properties.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def aars = new File(target, 'aars')
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.extension = 'jar'
handler.language = 'java'
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true

def resDirs = []
def packages = new LinkedHashSet()
def all = new LinkedHashSet(project.artifacts)
def ant = new groovy.ant.AntBuilder()
ant.project.buildListeners.each { it.messageOutputLevel = 0 }

project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aars, "${a.groupId}-${a.artifactId}-${a.version}")
    if (!dir.exists()) ant.unzip(src: a.file, dest: dir)
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) ant.jar(destfile: classes) { fileset(dir: dir, includes: 'nothing/**') }
    a.file = classes
    a.artifactHandler = handler
    def libs = new File(dir, 'libs')
    if (libs.isDirectory()) libs.eachFileMatch(~/.*\.jar/) { jar ->
        def lib = new DefaultArtifact(a.groupId, "${a.artifactId}-${jar.name - '.jar'}", a.version, a.scope, 'jar', null, jarHandler)
        lib.file = jar
        all << lib
    }
    def res = new File(dir, 'res')
    def rtxt = new File(dir, 'R.txt')
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (manifest.exists() && ((res.isDirectory() && res.list().length > 0) || (rtxt.exists() && rtxt.length() > 0))) {
        packages << new groovy.xml.XmlSlurper().parse(manifest).@package.text()
        if (res.isDirectory()) resDirs << res
    }
}
project.resolvedArtifacts = all

// R for the app and every AAR package
def rDir = new File(target, 'generated-sources/r')
def apk = new File(target, 'android/resources.ap_')
rDir.mkdirs(); apk.parentFile.mkdirs()
def appManifest = new File(base, 'src/main/AndroidManifest.xml')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', appManifest.path, '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-J', rDir.path, '-F', apk.path, '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
packages.remove('com.system.miyoproject')
if (packages) cmd += ['--extra-packages', packages.join(':')]
def proc = cmd.execute()
def out = new StringBuilder()
proc.consumeProcessOutput(out, out)
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + out)

project.addCompileSourceRoot(rDir.path)
project.addCompileSourceRoot(new File(base, 'stubs/java').path)
project.addTestCompileSourceRoot(new File(base, 'stubs/host').path)
project.addTestCompileSourceRoot(new File(base, 'stubs/server/java').path)
def seed = new org.apache.maven.model.Resource()
seed.directory = new File(base, 'stubs/server').path
seed.includes = ['seed.json', 'song.mp3']
project.addTestResource(seed)

// Robolectric finds the resources through this file on the test class path
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def props = ["android_resource_apk=${apk.path}", "android_merged_manifest=${appManifest.path}",
             'android_custom_package=com.system.miyoproject']
if (assets.isDirectory()) props << "android_merged_assets=${assets.path}"
cfg.text = props.join('\n') + '\n'
