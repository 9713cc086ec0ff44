#!/usr/bin/env python3
"""Android part of the Maven build (Maven runs it in generate-sources).

Unpacks the AARs that Maven copied to target/aar/{main,test}: their classes go to
target/classes or target/test-classes, their resources (patched for Debian's aapt 1) are compiled
with the app's by aapt into target/resources.ap_, which Robolectric loads through
com/android/tools/test_config.properties. aapt also writes the libraries' R classes; the app's own
R stays the given src/main/java/com/app/coinzoo/R.java, and every app resource is pinned to its id
there by a generated values/public.xml.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_R = os.path.join(ROOT, 'src/main/java/com/app/coinzoo/R.java')
GEN = os.path.join(T, 'generated-sources/r')
PATCHES = [  # forms that only AAPT2 accepts, rewritten for aapt 1
    (re.compile(r'<id name="([^"]+)"\s*/>'), r'<item type="id" name="\1"/>'),
    (re.compile(r'<attr format="[^"]*" name="(android:[^"]+)"'), r'<attr name="\1"'),
    (re.compile(r'<attr name="(android:[^"]+)" format="[^"]*"'), r'<attr name="\1"'),
]


def unpack(aar, classes_dir):
    """Unpacks one AAR; returns (res dir or None, package name)."""
    out = os.path.join(T, 'aar-unpacked', os.path.basename(aar)[:-4])
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs/*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith('META-INF/')])
    package = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read()).group(1)
    res = os.path.join(out, 'res')
    if not os.path.isdir(res):
        return None, package
    for path in glob.glob(os.path.join(res, '*/*.xml')):
        text = original = open(path, encoding='utf-8').read()
        folder = os.path.basename(os.path.dirname(path))
        if folder.startswith('values'):
            for pattern, repl in PATCHES:
                text = pattern.sub(repl, text)
        elif folder.startswith('layout'):
            text = text.replace('"@id/', '"@+id/')
        if text != original:
            open(path, 'w', encoding='utf-8').write(text)
    return res, package


def pin_app_resources(res):
    """Writes values/public.xml: each app resource named in R.java gets R.java's id."""
    r_java = open(APP_R).read()
    values = ''.join(open(p, encoding='utf-8').read() for p in glob.glob(os.path.join(res, 'values/*.xml')))
    files = {os.path.splitext(os.path.basename(p))[0].split('.')[0] + '@' + os.path.basename(os.path.dirname(p)).split('-')[0]
             for p in glob.glob(os.path.join(res, '*/*'))}
    ids, public = [], []
    for kind, body in re.findall(r'class (\w+) \{(.*?)\n    \}', r_java, re.S):
        for name, value in re.findall(r'int (\w+) = (\d+);', body):
            if kind == 'id':
                ids.append('<item type="id" name="%s"/>' % name)
                found = name
            elif kind in ('string', 'color', 'array', 'style'):
                tag = {'array': '(?:string-|integer-)?array'}.get(kind, kind)
                m = re.search(r'<%s name="(%s)"' % (tag, name.replace('_', '[._]')), values)
                found = m and m.group(1)
                if kind == 'color' and not found and name + '@color' in files:
                    found = name
            else:
                found = name if name + '@' + kind in files else None
            if found:
                public.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, found, int(value)))
    with open(os.path.join(res, 'values/public.xml'), 'w') as f:
        f.write('<resources>\n%s\n%s\n</resources>\n' % ('\n'.join(ids), '\n'.join(public)))


def main():
    for d in (GEN, os.path.join(T, 'aar-unpacked'), os.path.join(T, 'res-app')):
        shutil.rmtree(d, ignore_errors=True)
    os.makedirs(GEN)
    classes, test_classes = os.path.join(T, 'classes'), os.path.join(T, 'test-classes')
    main_aars = sorted(glob.glob(os.path.join(T, 'aar/main/*.aar')))
    names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(T, 'aar/test/*.aar'))) if os.path.basename(a) not in names]
    libs, packages = [], []
    for aar in main_aars:
        res, package = unpack(aar, classes)
        if res:
            libs.append(res)
        if package not in packages and package != 'com.app.coinzoo':
            packages.append(package)
    for aar in test_aars:
        unpack(aar, test_classes)

    app_res = os.path.join(T, 'res-app')
    shutil.copytree(os.path.join(ROOT, 'src/main/res'), app_res)
    os.makedirs(os.path.join(app_res, 'values'), exist_ok=True)
    pin_app_resources(app_res)
    assets = os.path.join(T, 'assets')
    os.makedirs(assets, exist_ok=True)

    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
           '-I', FRAMEWORK, '-S', app_res]
    for res in libs:
        cmd += ['-S', res]
    cmd += ['-m', '-J', GEN, '--extra-packages', ':'.join(packages), '-F', os.path.join(T, 'resources.ap_')]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    os.remove(os.path.join(GEN, 'com/app/coinzoo/R.java'))

    config = os.path.join(test_classes, 'com/android/tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\n'
                'android_custom_package=com.app.coinzoo\n' % (MANIFEST, assets, os.path.join(T, 'resources.ap_')))


if __name__ == '__main__':
    main()
