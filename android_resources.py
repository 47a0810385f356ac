"""Run by Maven before compiling: unpacks the AARs, fits their res to Debian's aapt v1 and makes R."""
import glob, os, re, shutil, subprocess, sys, zipfile

repository, target = sys.argv[1], "target"
GROUPS = {"material": "com.google.android.material", "monitor": "androidx.test",
          "espresso-idling-resource": "androidx.test.espresso"}  # else androidx.<name up to ->
res, packages = [], []
for artifact_version in """material:1.9.0 preference:1.2.1 appcompat:1.5.0 appcompat-resources:1.5.0 core:1.8.0
constraintlayout:2.0.1 cardview:1.0.0 coordinatorlayout:1.1.0 recyclerview:1.1.0
drawerlayout:1.1.1 interpolator:1.0.0 emoji2:1.2.0 emoji2-views-helper:1.2.0 vectordrawable:1.1.0
vectordrawable-animated:1.1.0 monitor:1.8.0 espresso-idling-resource:3.7.0""".split():
    artifact, version = artifact_version.split(":")
    group = GROUPS.get(artifact, "androidx." + artifact.split("-")[0])
    aar = f"{repository}/{group.replace('.', '/')}/{artifact}/{version}/{artifact}-{version}.aar"
    if not os.path.exists(aar):
        subprocess.run(["mvn", "-q", "dependency:get", "-Dtransitive=false",
                        f"-Dartifact={group}:{artifact_version}:aar"], check=True)
    unpacked = f"{target}/aar/{artifact}"
    zipfile.ZipFile(aar).extractall(unpacked)
    zipfile.ZipFile(f"{unpacked}/classes.jar").extractall(f"{target}/classes")
    if os.path.isdir(f"{unpacked}/res"):
        res += ["-S", f"{unpacked}/res"]
        packages.append(re.search(r'package="([^"]+)"', open(f"{unpacked}/AndroidManifest.xml").read())[1])

for folder in glob.glob(f"{target}/aar/*/res/*-v[3-9][0-9]"):
    shutil.rmtree(folder)  # API 30+ framework resources
texts = {path: open(path, encoding="utf-8").read() for path in glob.glob(f"{target}/aar/*/res/*/*.xml")}
macros = dict(m for text in texts.values() for m in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
for path, text in texts.items():
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
    while "@macro/" in text:
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m[1]], text)
    if "/layout" in path:
        text = text.replace('"@id/', '"@+id/')
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    open(path, "w", encoding="utf-8").write(text)

subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", *res, "--extra-packages", ":".join(packages),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", target, "-F", f"{target}/resources.ap_"], check=True)
subprocess.run(["javac", "--release", "17", "-d", f"{target}/classes", *glob.glob(f"{target}/**/R.java", recursive=True)], check=True)
