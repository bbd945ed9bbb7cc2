/*
 * Host part, stand-in for the device's dex files: ARouter finds its route tables by listing the
 * classes of the APK's dex files, which Robolectric doesn't have. This shadow of
 * dalvik.system.DexFile lists the classes on the JVM's class path instead.
 */
package com.system.miyoproject.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import dalvik.system.DexFile;

@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowDexFile {

    private static List<String> classNames;

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected void __constructor__(File file) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) {
        // Ignores all arguments and opens nothing, where DexFile.loadDex loads the given dex file.
        return Shadow.newInstanceOf(DexFile.class);
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected Enumeration<String> entries() {
        // DexFile lists the classes of its own dex file; here every instance lists the same
        // class-path classes, built once and cached.
        return Collections.enumeration(classNames());
    }

    private static synchronized List<String> classNames() {
        if (classNames == null) {
            Set<String> names = new LinkedHashSet<>();
            for (String path : classPath()) {
                File file = new File(path);
                if (file.isDirectory()) {
                    walk(file, "", names);
                } else if (file.isFile() && !file.getName().startsWith("android-all")) {
                    try (JarFile jar = new JarFile(file)) {
                        for (ZipEntry entry : Collections.list(jar.entries())) {
                            addClass(entry.getName(), names);
                        }
                    } catch (IOException ignored) {
                    }
                }
            }
            classNames = new ArrayList<>(names);
        }
        return classNames;
    }

    /**
     * The class path, following the Class-Path of a manifest-only jar such as surefire's.
     */
    private static List<String> classPath() {
        List<String> paths = new ArrayList<>();
        for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
            paths.add(path);
            if (path.endsWith(".jar")) {
                try (JarFile jar = new JarFile(path)) {
                    Manifest manifest = jar.getManifest();
                    String classPath = manifest == null ? null : manifest.getMainAttributes().getValue("Class-Path");
                    if (classPath != null) {
                        for (String url : classPath.trim().split("\\s+")) {
                            paths.add(new File(new File(path).getParentFile().toURI().resolve(url)).getPath());
                        }
                    }
                } catch (IOException | IllegalArgumentException ignored) {
                }
            }
        }
        return paths;
    }

    private static void walk(File dir, String prefix, Set<String> names) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                walk(file, prefix + file.getName() + "/", names);
            } else {
                addClass(prefix + file.getName(), names);
            }
        }
    }

    private static void addClass(String entry, Set<String> names) {
        if (entry.endsWith(".class")) {
            names.add(entry.substring(0, entry.length() - ".class".length()).replace('/', '.'));
        }
    }
}
