#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): lays out the sources to compile (src/main/java less the
files the pom excludes), puts the unpacked aars' classes on the class output, prepares the libraries'
res/ for Debian's aapt (v1, framework API 29) and runs aapt to write the R classes of the app and of
each library, and the resource apk that Robolectric reads.

usage: prepare.py TARGET_DIR APP_PACKAGE FRAMEWORK_RES_APK "EXCLUDED PATHS (globs under src/main/java)"
"""
import glob, os, re, shutil, subprocess, sys, zipfile

import fnmatch

target, app_package, framework, excludes = sys.argv[1], sys.argv[2], sys.argv[3], " ".join(sys.argv[4:]).split()
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def lay_out_sources():
    src = os.path.join(root, "src", "main", "java")
    out = os.path.join(target, "src-main")
    shutil.rmtree(out, ignore_errors=True)
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if any(fnmatch.fnmatch(rel, e) for e in excludes):
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            os.symlink(os.path.join(d, f), os.path.join(out, rel))


lay_out_sources()
classes = os.path.join(target, "classes")


def unpack_aars():
    for f in glob.glob(os.path.join(target, "aar-files", "*.aar")):
        dest = os.path.join(target, "aars", os.path.basename(f)[:-4])
        if not os.path.isdir(dest):
            with zipfile.ZipFile(f) as z:
                z.extractall(dest)
    return sorted(glob.glob(os.path.join(target, "aars", "*")))


aars = unpack_aars()


def unpack_classes():
    stamp = os.path.join(target, "aars.unpacked")
    names = "\n".join(os.path.basename(a) for a in aars)
    if os.path.exists(stamp) and open(stamp).read() == names:
        return
    os.makedirs(classes, exist_ok=True)
    for aar in aars:
        for jar in [os.path.join(aar, "classes.jar")] + glob.glob(os.path.join(aar, "libs", "*.jar")):
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    if name.startswith("META-INF/") and not name.startswith("META-INF/services/") and not name.endswith(".kotlin_module"):
                        continue
                    z.extract(name, classes)
    # aars that only the tests use (androidx.test) go on the test class output
    main = {os.path.basename(f) for f in glob.glob(os.path.join(target, "aar-files", "*.aar"))}
    for f in glob.glob(os.path.join(target, "aar-files-test", "*.aar")):
        if os.path.basename(f) not in main:
            with zipfile.ZipFile(f) as z, zipfile.ZipFile(z.open("classes.jar")) as jar:
                jar.extractall(os.path.join(target, "test-classes"))
    with open(stamp, "w") as f:
        f.write(names)


# API 29 lacks the attributes and folders of newer APIs, and aapt v1 is stricter than aapt2
NEW_API_DIR = re.compile(r"-v(3\d)\b")
ANDROID_ATTR_WITH_FORMAT = re.compile(r'<attr\s+([^>]*?)name="android:([\w]+)"([^>]*?)/?>')


def fix_values(text):
    text = text.replace('<attr name="android:lStar"/>', '<attr name="lStarCompat" format="float"/>')
    # an android: attr inside a styleable is a reference, never a definition
    def strip_format(m):
        rest = re.sub(r'\s*format="[^"]*"', "", m.group(1) + m.group(3))
        return '<attr name="android:%s"%s/>' % (m.group(2), (" " + rest.strip()) if rest.strip() else "")
    text = re.sub(r'<attr\s+[^>]*name="android:\w+"[^>]*/>', lambda m: strip_format(ANDROID_ATTR_WITH_FORMAT.match(m.group(0))), text)
    # fraction dimens and macros are aapt2-only
    for name in re.findall(r'<dimen name="([\w.]+)">[\d.]+%</dimen>', text):
        text = text.replace("@dimen/%s<" % name, "@fraction/%s<" % name)
    text = re.sub(r'<dimen name="([\w.]+)">([\d.]+)%</dimen>', r'<item name="\1" type="fraction">\2%</item>', text)
    text = re.sub(r'<macro name="[^"]*">.*?</macro>', "", text, flags=re.S)
    text = re.sub(r'<id name="([\w.]+)"\s*/>', r'<item name="\1" type="id"/>', text)
    return text


def prepare_library_res():
    out = os.path.join(target, "res-libs")
    shutil.rmtree(out, ignore_errors=True)
    dirs, packages = [], []
    for aar in aars:
        res = os.path.join(aar, "res")
        manifest = os.path.join(aar, "AndroidManifest.xml")
        if os.path.exists(manifest):
            m = re.search(r'package="([\w.]+)"', open(manifest, encoding="utf-8").read())
            if m and m.group(1) not in packages and m.group(1) != app_package:
                packages.append(m.group(1))
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        dest = os.path.join(out, os.path.basename(aar))
        for sub in os.listdir(res):
            m = NEW_API_DIR.search(sub)
            if m:
                continue
            for f in glob.glob(os.path.join(res, sub, "*")):
                d = os.path.join(dest, sub)
                os.makedirs(d, exist_ok=True)
                text = None
                if f.endswith(".xml"):
                    text = open(f, encoding="utf-8").read()
                    if sub.startswith("values"):
                        text = fix_values(text)
                    else:
                        text = text.replace('"@id/', '"@+id/')
                        text = text.replace("android:lStar", "app:lStarCompat")
                    open(os.path.join(d, os.path.basename(f)), "w", encoding="utf-8").write(text)
                else:
                    shutil.copy(f, d)
        dirs.append(dest)
    return dirs, packages


def run_aapt(lib_dirs, packages):
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(root, "src/main/AndroidManifest.xml"), "-I", framework,
           "-J", gen, "-F", apk, "--custom-package", app_package]
    if os.path.isdir(os.path.join(root, "src/main/assets")):
        cmd += ["-A", os.path.join(root, "src/main/assets")]
    for d in [os.path.join(root, "src/main/res")] + lib_dirs:
        if os.path.isdir(d):
            cmd += ["-S", d]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)
    for r in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(r, encoding="utf-8").read()
        text = text.replace("_lStarCompat", "_android_lStar")
        open(r, "w", encoding="utf-8").write(text)
    # Robolectric's binary resource mode reads this from the test classpath
    cfg = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(root, "src/main/AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % os.path.join(root, "src/main/assets"))
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=%s\n" % app_package)


unpack_classes()
run_aapt(*prepare_library_res())
