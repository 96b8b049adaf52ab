#!/usr/bin/env python3
"""Puts the AAR dependencies into the build: their classes into target/classes, their res/ and
src/main/res through Debian's aapt (v1) into one resource apk, and R for the app and every library
package, compiled into target/classes. Also writes the test_config.properties Robolectric reads.

aapt v1 can't read some of what newer AARs hold; each fix below rewrites a copy of res/ only.
Usage: aapt.py TARGET_DIR (run from the project root by the pom, in generate-sources)."""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile
from xml.dom import minidom

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Framework attrs newer than the API 29 framework-res.apk: removed before aapt, put back into R.
NEW_FRAMEWORK_ATTRS = {"lStar": 0x01010647}
SYSTEM_COLOR = "#FF808080"  # stands for @android:color/system_* (API 31+)

target = os.path.abspath(sys.argv[1])
root = os.getcwd()
work = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
gen = os.path.join(target, "generated-sources", "r")
res_apk = os.path.join(target, "resources.ap_")
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
app_res = os.path.join(root, "src", "main", "res")


def stamp():
    h = hashlib.sha1()
    for base in (app_res, manifest, os.path.join(target, "aars"), os.path.join(target, "test-aars"), __file__):
        paths = [base] if os.path.isfile(base) else sorted(glob.glob(base + "/**", recursive=True))
        for p in paths:
            if os.path.isfile(p):
                h.update(("%s %d %d\n" % (p, os.path.getsize(p), os.path.getmtime(p))).encode())
    return h.hexdigest()


def unpack(aar, classes=classes):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(work, name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                # What a build already holds stays: the stubs' classes of the same names, which
                # the compilers would take as up to date once overwritten.
                for name in z.namelist():
                    if not os.path.exists(os.path.join(classes, name)):
                        z.extract(name, classes)
    return out


def fw_names():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ android:(\w+/[\w.]+):", out))


def move_aapt_attrs(path, res_dir):
    """Each inline <aapt:attr> block becomes a file of its own, referenced from its parent."""
    doc = minidom.parse(path)
    root_el = doc.documentElement
    ns = {k: v for k, v in root_el.attributes.items() if k.startswith("xmlns:")}
    base = os.path.splitext(os.path.basename(path))[0]
    count = [0]

    def walk(el):
        for child in list(el.childNodes):
            if child.nodeType == child.ELEMENT_NODE:
                walk(child)
        if el.nodeType == el.ELEMENT_NODE and el.tagName == "aapt:attr":
            inner = [c for c in el.childNodes if c.nodeType == c.ELEMENT_NODE][0]
            kind = "animator" if inner.tagName in ("objectAnimator", "set", "animator", "propertyValuesHolder") \
                else "interpolator" if "nterpolator" in inner.tagName else "drawable"
            name = "%s_aapt_%d" % (base, count[0])
            count[0] += 1
            for k, v in ns.items():
                if k != "xmlns:aapt":
                    inner.setAttribute(k, v)
            folder = os.path.join(res_dir, kind)
            os.makedirs(folder, exist_ok=True)
            with open(os.path.join(folder, name + ".xml"), "w") as f:
                f.write('<?xml version="1.0" encoding="utf-8"?>\n' + inner.toxml())
            el.parentNode.setAttribute(el.getAttribute("name"), "@%s/%s" % (kind, name))
            el.parentNode.removeChild(el)

    walk(root_el)
    with open(path, "w") as f:
        f.write(doc.toxml())


def fix_res(src, dst, fw, macros, styleable_attrs):
    shutil.copytree(src, dst)
    files = glob.glob(os.path.join(dst, "**", "*.xml"), recursive=True)
    for path in files:
        with open(path, encoding="utf-8") as f:
            text = f.read()
        orig = text
        if "<macro" in text:
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[name] = value
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r"<id name=(\"[^\"]+\")\s*/>", r'<item type="id" name=\1/>', text)
        text = re.sub(r"<dimen name=(\"[^\"]+\")>([^<]*%)</dimen>", r'<item type="dimen" name=\1>\2</item>', text)
        text = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r"\1", text)
        text = re.sub(r'(<attr)\s+format="[^"]*"(\s+name="android:\w+")', r"\1\2", text)
        for attr in NEW_FRAMEWORK_ATTRS:
            for styleable, body in re.findall(r'<declare-styleable name="(\w+)">(.*?)</declare-styleable>', text, re.S):
                if '<attr name="android:%s"' % attr in body:
                    styleable_attrs.append((styleable, attr))
            text = re.sub(r'\s*<attr name="android:%s"\s*/>' % attr, "", text)
            text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % attr, "", text)
            text = re.sub(r'\s+android:%s="[^"]*"' % attr, "", text)
        text = re.sub(r"@android:(\w+)/([\w.]+)",
                      lambda m: m.group(0) if "%s/%s" % (m.group(1), m.group(2)) in fw or m.group(1) != "color"
                      else SYSTEM_COLOR, text)
        if text != orig:
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)
    for path in files:
        if "aapt:attr" in open(path, encoding="utf-8").read():
            move_aapt_attrs(path, dst)


def inline_macros(dirs, macros):
    for _ in range(5):  # macros may name macros
        for k, v in macros.items():
            macros[k] = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), v)
    for d in dirs:
        for path in glob.glob(os.path.join(d, "**", "*.xml"), recursive=True):
            text = open(path, encoding="utf-8").read()
            if "@macro/" in text:
                text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
                open(path, "w", encoding="utf-8").write(text)


def forward_ids(dirs, ids_dir):
    ids = set()
    for d in dirs:
        for path in glob.glob(os.path.join(d, "**", "*.xml"), recursive=True):
            ids.update(re.findall(r'"@id/(\w+)"', open(path, encoding="utf-8").read()))
    os.makedirs(os.path.join(ids_dir, "values"), exist_ok=True)
    with open(os.path.join(ids_dir, "values", "ids.xml"), "w") as f:
        f.write("<resources>\n%s</resources>\n" % "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))


def patch_styleables(styleable_attrs):
    """Puts each removed framework attr back into its styleable's int[] and renumbers the indexes."""
    for path in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(path).read()
        for styleable, attr in set(styleable_attrs):
            m = re.search(r"(public static final int\[\] %s = \{)([^}]*)(\};)" % styleable, text)
            if not m:
                continue
            ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
            new_id = NEW_FRAMEWORK_ATTRS[attr]
            ids.append(new_id)
            ids.sort()
            pos = ids.index(new_id)
            body = "\n            " + ", ".join("0x%08x" % i for i in ids) + "\n        "
            text = text[:m.start(2)] + body + text[m.end(2):]

            def shift(f):
                n = int(f.group(2))
                return "%s%d;" % (f.group(1), n + 1 if n >= pos else n)

            text = re.sub(r"(public static final int %s_\w+ = )(\d+);" % styleable, shift, text)
            text = text.replace("public static final int[] %s = {" % styleable,
                                "public static final int %s_android_%s = %d;\n        public static final int[] %s = {"
                                % (styleable, attr, pos, styleable), 1)
        open(path, "w").write(text)


def app_res_for_aapt():
    """aapt v1 knows no navigation/ folder: a copy of the app's res/ holds the graphs as xml/."""
    nav = os.path.join(app_res, "navigation")
    if not os.path.isdir(nav):
        return app_res
    dst = os.path.join(work, "app-res")
    shutil.copytree(app_res, dst)
    os.makedirs(os.path.join(dst, "xml"), exist_ok=True)
    for name in os.listdir(nav):
        shutil.move(os.path.join(dst, "navigation", name), os.path.join(dst, "xml", name))
    os.rmdir(os.path.join(dst, "navigation"))
    for path in glob.glob(os.path.join(dst, "**", "*.xml"), recursive=True):
        text = open(path, encoding="utf-8").read()
        if "@navigation/" in text:
            open(path, "w", encoding="utf-8").write(text.replace("@navigation/", "@xml/"))
    return dst


def main():
    stamp_file = os.path.join(target, "aapt.stamp")
    current = stamp()
    if os.path.isfile(stamp_file) and open(stamp_file).read() == current and os.path.isfile(res_apk):
        return
    shutil.rmtree(work, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(work)
    fw = fw_names()
    macros, styleable_attrs, res_dirs, packages = {}, [], [], []
    for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
        out = unpack(aar)
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(out, "res-fixed")
            fix_res(res, fixed, fw, macros, styleable_attrs)
            res_dirs.append(fixed)
            packages.append(re.search(r'package="([\w.]+)"', open(os.path.join(out, "AndroidManifest.xml")).read()).group(1))
    for aar in glob.glob(os.path.join(target, "test-aars", "*.aar")):
        unpack(aar, os.path.join(target, "test-classes"))
    inline_macros(res_dirs, macros)
    app = app_res_for_aapt()
    ids_dir = os.path.join(work, "ids")
    forward_ids(res_dirs + [app], ids_dir)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-S", app]
    for d in res_dirs + [ids_dir]:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", res_apk, "--extra-packages", ":".join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)
    patch_styleables(styleable_attrs)
    sources = glob.glob(os.path.join(gen, "**", "*.java"), recursive=True)
    with open(os.path.join(target, "r-sources.txt"), "w") as f:
        f.write("\n".join(sources))
    subprocess.run(["javac", "-J-Xmx2g", "-nowarn", "-d", classes, "@" + os.path.join(target, "r-sources.txt")], check=True)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.cytelix.nrm\n"
                % (res_apk, manifest))
    open(stamp_file, "w").write(current)


main()
