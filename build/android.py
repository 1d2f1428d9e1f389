#!/usr/bin/env python3
"""Android part of the Maven build: what the Android Gradle plugin would do, with Debian's aapt.

usage: android.py <project dir> <work dir (target/android)> <classes dir (target/classes)>

1. Unpacks every aar that maven-dependency-plugin copied into <work>/aars: its classes.jar (and
   libs/*.jar) go into the classes dir, so javac and the tests see them; its res/ is prepared for the
   old aapt (API 29): see prepare_values and prepare_res.
2. Runs aapt over src/main/res and every aar's res/: R.java for the app and for each library
   package (<work>/gen) and one resource package (<work>/resources.ap_).
3. Writes com/android/tools/test_config.properties (<work>/test-config) for Robolectric.
"""
import os
import re
import shutil
import sqlite3
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.galnonia.englishstories'


def prepare_values(text, macros):
    text = re.sub(r'<macro name="([^"]+)">([^<]*)</macro>\s*', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>\s*', '', text)
    text = re.sub(r'<attr format="dimension" name="(android:translation[XYZ])"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">(\d+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return replace_macros(text, macros)


def replace_macros(text, macros):
    if '@macro/' in text:
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def prepare_res(src, dst, macros):
    for folder in sorted(os.listdir(src)):
        version = re.search(r'-v(\d+)$', folder)
        if version and int(version.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, name), os.path.join(dst, folder, name)
            if not name.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding='utf-8').read()
            if folder.startswith('values'):
                text = prepare_values(text, macros)
            else:
                text = replace_macros(re.sub(r'"@id/', '"@+id/', text), macros)
            open(d, 'w', encoding='utf-8').write(text)


# ---- Sample stories database (generated; not in the source tree) ----------------------------------
# stubs/sample-data/stories.sql is the readable source of stories.db. This step builds stories.db
# from it with sqlite3 and zips it (a single entry named stories.db) to
#   <work>/assets/fonts/test.zip            the bundled copy the app opens from its assets, and
#   <work>/content/db/english_stories.zip   the copy the local content server serves.
# <work>/assets is src/main/assets plus that zip: aapt packs it (-A) and Robolectric reads it
# (android_merged_assets), so src/main/assets stays source only.
def build_stories_db(project, work):
    db = os.path.join(work, 'stories.db')
    if os.path.exists(db):
        os.remove(db)
    with open(os.path.join(project, 'stubs', 'sample-data', 'stories.sql'), encoding='utf-8') as f:
        sql = f.read()
    con = sqlite3.connect(db)
    con.executescript(sql)
    con.close()
    assets = os.path.join(work, 'assets')
    shutil.rmtree(assets, ignore_errors=True)
    src_assets = os.path.join(project, 'src', 'main', 'assets')
    if os.path.isdir(src_assets):
        shutil.copytree(src_assets, assets)
    for out in (os.path.join(assets, 'fonts', 'test.zip'),
                os.path.join(work, 'content', 'db', 'english_stories.zip')):
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with zipfile.ZipFile(out, 'w', zipfile.ZIP_DEFLATED) as z:
            z.write(db, 'stories.db')
    return assets
# ---------------------------------------------------------------------------------------------------


def main(project, work, classes_out):
    classes = classes_out
    aars = os.path.join(work, 'aars')
    res_dirs, packages, macros = [], [], {}
    unpacked = os.path.join(work, 'unpacked')
    for aar in sorted(os.listdir(aars)):
        if not aar.endswith('.aar'):
            continue
        name = aar[:-4]
        out = os.path.join(unpacked, name)
        with zipfile.ZipFile(os.path.join(aars, aar)) as z:
            z.extractall(out)
        libs = os.path.join(out, 'libs')
        for jar in ['classes.jar'] + ['libs/' + j for j in (sorted(os.listdir(libs)) if os.path.isdir(libs) else [])]:
            path = os.path.join(out, jar)
            if os.path.exists(path):
                with zipfile.ZipFile(path) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')])
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            for root, _, files in os.walk(res):
                for f in files:
                    if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, f), encoding='utf-8').read()):
                            macros[m.group(1)] = m.group(2)
            res_dirs.append((res, os.path.join(work, 'res', name)))
            packages.append(package)
    for src, dst in res_dirs:
        shutil.rmtree(dst, ignore_errors=True)
        prepare_res(src, dst, macros)

    gen = os.path.join(work, 'gen')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(project, 'src', 'main', 'AndroidManifest.xml')
    cmd = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', manifest,
           '-S', os.path.join(project, 'src', 'main', 'res')]
    for _, dst in res_dirs:
        cmd += ['-S', dst]
    assets = build_stories_db(project, work)  # merged assets: src/main/assets + fonts/test.zip
    cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '--auto-add-overlay', '--no-version-vectors',
            '--extra-packages', ':'.join(sorted(set(packages))),
            '-F', os.path.join(work, 'resources.ap_')]
    subprocess.run(cmd, check=True)

    # core's ColorStateListItem loses android:lStar (unknown to API 29): its reader gets the
    # styleable index of the app attribute lStar, which holds the same value.
    core_r = os.path.join(gen, 'androidx', 'core', 'R.java')
    if os.path.exists(core_r):
        text = open(core_r, encoding='utf-8').read()
        if 'ColorStateListItem_android_lStar' not in text:
            text = re.sub(r'(public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)',
                          r'\1\n        public static final int ColorStateListItem_android_lStar = \2;', text)
            open(core_r, 'w', encoding='utf-8').write(text)

    config = os.path.join(work, 'test-config', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % os.path.join(work, 'resources.ap_'))
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=%s\n' % PACKAGE)


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2], sys.argv[3])
