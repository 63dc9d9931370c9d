#!/usr/bin/env python3
"""Finds which first-commit sources compile, for the kept-out list in pom.xml.

  tools/keptout.py check FILE...   compile the sources in the build plus FILE... and print the
                                   errors of FILE... (quick check for one part's files)
  tools/keptout.py test TESTCLASS... FILE... [--tests TESTFILE...]
                                   compile the build plus FILE... and the given tests privately,
                                   then run the JUnit classes under Robolectric
  tools/keptout.py fixpoint        drop every source that fails, again and again, until the rest
                                   compiles; prints the kept-out list (--write puts it in pom.xml
                                   and writes target/keptout-reasons.txt)
Each call first regenerates R (mvn generate-sources) under a lock and works on a private copy.
"""
import os, re, subprocess, sys, tempfile, collections, fcntl, shutil

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
ALWAYS = [os.path.join(ROOT, "stubs/java")]
PRIV = tempfile.mkdtemp(prefix="keptout")
R_DIR = os.path.join(PRIV, "r")
# lawwisdom repeats of topline files stay out whatever happens (GUIDE.md "Joining")
PERMANENT = ["com/sylavex/lawwisdom/**"]


def prepare():
    """Regenerates R and the resource apk under a lock and copies them to PRIV."""
    os.makedirs(os.path.join(ROOT, "target"), exist_ok=True)
    with open(os.path.join(ROOT, "target/.keptout.lock"), "w") as lk:
        fcntl.flock(lk, fcntl.LOCK_EX)
        r = subprocess.run(["mvn", "-q", "-B", "-o", "generate-sources"], cwd=ROOT, capture_output=True, text=True)
        if r.returncode != 0:
            print(r.stdout[-6000:], r.stderr[-3000:])
            sys.exit("generate-sources (aapt) failed: see above")
        for scope in ("compile", "test"):
            f = os.path.join(ROOT, "target/cp-%s.txt" % scope)
            if not os.path.exists(f):
                subprocess.run(["mvn", "-q", "-B", "-o", "dependency:build-classpath", "-Dmdep.outputFile=" + f,
                                "-Dmdep.includeScope=" + scope], cwd=ROOT, check=True)
        shutil.copytree(os.path.join(ROOT, "target/generated-sources/r"), R_DIR)
        shutil.copy(os.path.join(ROOT, "target/resources.ap_"), os.path.join(PRIV, "resources.ap_"))


def classpath(scope="compile"):
    cp = [p for p in open(os.path.join(ROOT, "target/cp-%s.txt" % scope)).read().strip().split(":")
          if not p.endswith(".aar")]
    return ":".join(cp + [os.path.join(ROOT, "target/aar-classes")])


def java_files(d):
    out = []
    for root, _, files in os.walk(d):
        out += [os.path.join(root, f) for f in files if f.endswith(".java")]
    return sorted(out)


def rel(p):
    return os.path.relpath(p, SRC)


def glob_match(path, pat):
    if pat.endswith("/**"):
        return path.startswith(pat[:-2])
    return path == pat


def current_excludes():
    pom = open(os.path.join(ROOT, "pom.xml")).read()
    block = pom.split("<excludes>")[1].split("</excludes>")[0]
    return re.findall(r"<exclude>([^<]+)</exclude>", block)


def javac(files, out=None, cp=None, keep=False):
    out = out or tempfile.mkdtemp(prefix="keptout", dir=PRIV)
    os.makedirs(out, exist_ok=True)
    args = os.path.join(PRIV, "args")
    with open(args, "w") as f:
        f.write("\n".join('"%s"' % x for x in files))
    r = subprocess.run(["javac", "-J-Xmx6g", "-nowarn", "-proc:none", "-implicit:none", "-encoding", "UTF-8",
                        "-source", "8", "-target", "8", "-Xmaxerrs", "1000000", "-d", out,
                        "-cp", cp or classpath(), "@" + args], capture_output=True, text=True)
    errs = collections.OrderedDict()
    cur = None
    for line in r.stderr.splitlines():
        m = re.match(r"^(/.*?\.java):(\d+): error: (.*)$", line)
        if m:
            cur = m.group(1)
            errs.setdefault(cur, []).append("%s: %s" % (m.group(2), m.group(3)))
        elif cur and line.startswith("  symbol:") and errs[cur]:
            errs[cur][-1] += " (" + line.strip() + ")"
    if not errs and r.returncode != 0:
        errs["(javac)"] = [r.stderr[-2000:]]
    if not keep:
        shutil.rmtree(out, ignore_errors=True)
    return errs


def always_files():
    return [f for d in ALWAYS + [R_DIR] for f in java_files(d)]


def check(extra, out=None):
    excl = current_excludes()
    inbuild = [f for f in java_files(SRC) if not any(glob_match(rel(f), p) for p in excl)]
    extra = [os.path.abspath(e) for e in extra]
    errs = javac(sorted(set(inbuild + extra)) + always_files(), out=out, keep=out is not None)
    report(errs)
    return not errs


def report(errs):
    bad = 0
    for f, es in errs.items():
        print("== %s (%d errors)" % (os.path.relpath(f, ROOT), len(es)))
        for e in es[:15]:
            print("   " + e)
        bad += 1
    print("files with errors: %d" % bad)


def compress(excluded, allfiles):
    """Directory patterns where every file below a folder is out."""
    byd = collections.defaultdict(lambda: [0, 0])
    ex = set(excluded)
    for f in allfiles:
        d = os.path.dirname(f)
        while d:
            byd[d][0] += 1
            if f in ex:
                byd[d][1] += 1
            d = os.path.dirname(d)
    pats, covered = [], set()
    for d in sorted(byd, key=lambda x: x.count("/")):
        if any(d.startswith(c + "/") for c in covered):
            continue
        tot, n = byd[d]
        if tot == n and tot > 1:
            covered.add(d)
            pats.append(d + "/**")
    for f in sorted(ex):
        if not any(f.startswith(c + "/") for c in covered):
            pats.append(f)
    return sorted(pats)


def write_manifest(out):
    """Declares every Activity, Service, Receiver and Provider in the build that the hand-written
    part of the manifest does not declare."""
    r = subprocess.run(["java", "-cp", out + ":" + classpath(), os.path.join(ROOT, "tools/Components.java"), out],
                       capture_output=True, text=True, check=True)
    path = os.path.join(ROOT, "src/main/AndroidManifest.xml")
    s = open(path).read()
    begin, end = "        <!-- generated by tools/keptout.py -->\n", "        <!-- end of generated -->\n"
    if begin in s:
        s = s.split(begin)[0] + s.split(end)[1]
    else:
        s = s.replace("        <!--ACTIVITIES-->\n", "")
    lines = []
    for line in r.stdout.splitlines():
        kind, name = line.split()
        if ('android:name="%s"' % name) in s or ('android:name=".%s"' % name[len("com.sylavex.topline."):]) in s:
            continue
        extra = ' android:exported="false"' if kind != "provider" else ' android:authorities="%s"' % name
        lines.append('        <%s android:name="%s"%s />\n' % (kind, name, extra))
    s = s.replace("    </application>", begin + "".join(lines) + end + "    </application>")
    open(path, "w").write(s)


def fixpoint(write):
    allfiles = [rel(f) for f in java_files(SRC)]
    cand = [f for f in allfiles if not any(glob_match(f, p) for p in PERMANENT)]
    reasons = {}
    while True:
        errs = javac([os.path.join(SRC, f) for f in cand] + always_files())
        badstubs = [f for f in errs if not f.startswith(SRC)]
        if badstubs:
            for f in badstubs:
                print("!! %s: %s" % (f, errs[f][:3]))
        bad = [rel(f) for f in errs if f.startswith(SRC)]
        print("round: %d candidates, %d failing" % (len(cand), len(bad)), file=sys.stderr)
        if not bad:
            break
        for f in bad:
            reasons[f] = errs[os.path.join(SRC, f)][0]
        cand = [f for f in cand if f not in set(bad)]
    out = os.path.join(PRIV, "fix-classes")
    javac([os.path.join(SRC, f) for f in cand] + always_files(), out=out, keep=True)
    # tests: those that compile against the build run; the others wait in testExcludes
    tsrc = os.path.join(ROOT, "src/test/java")
    tests = java_files(tsrc)
    server = java_files(os.path.join(ROOT, "stubs/server/java"))
    tcp = out + ":" + classpath("test")
    while True:
        errs = javac(tests + server, cp=tcp)
        for f in errs:
            if not f.startswith(tsrc):
                print("!! %s: %s" % (f, errs[f][:3]))
        bad = [f for f in errs if f.startswith(tsrc)]
        if not bad or [f for f in errs if not f.startswith(tsrc)]:
            break
        tests = [t for t in tests if t not in set(bad)]
    test_excl = sorted(os.path.relpath(t, tsrc) for t in java_files(tsrc) if t not in set(tests))
    print("tests in build: %d, kept out: %d" % (len(tests), len(test_excl)))
    if write:
        write_manifest(out)
        pom = os.path.join(ROOT, "pom.xml")
        s = open(pom).read()
        if "<testExcludes>" not in s:
            s = s.replace("          </excludes>\n", "          </excludes>\n          <testExcludes>\n          </testExcludes>\n")
        head, rest = s.split("<testExcludes>\n")
        old, tail = rest.split("          </testExcludes>")
        # tests that compile but fail stay out with their mark until they pass (README says why)
        failing = re.findall(r"<testExclude>([^<]+)</testExclude> <!-- fails -->", old)
        lines = ["            <testExclude>%s</testExclude>\n" % p for p in test_excl if p not in failing]
        lines += ["            <testExclude>%s</testExclude> <!-- fails -->\n" % p for p in failing
                  if os.path.exists(os.path.join(tsrc, p))]
        s = head + "<testExcludes>\n" + "".join(lines) + "          </testExcludes>" + tail
        open(pom, "w").write(s)
    excluded = [f for f in allfiles if f not in set(cand)]
    pats = compress(excluded, allfiles)
    print("in build: %d, kept out: %d, patterns: %d" % (len(cand), len(excluded), len(pats)))
    if write:
        pom = os.path.join(ROOT, "pom.xml")
        s = open(pom).read()
        head, rest = s.split("<excludes>\n")
        _, tail = rest.split("          </excludes>")
        s = head + "<excludes>\n" + "".join("            <exclude>%s</exclude>\n" % p for p in pats) + "          </excludes>" + tail
        open(pom, "w").write(s)
        with open(os.path.join(ROOT, "target/keptout-reasons.txt"), "w") as f:
            for x in excluded:
                f.write("%s\t%s\n" % (x, reasons.get(x, "lawwisdom repeat / permanent")))


def mark_failing(files):
    """Keeps the given test files (relative to src/test/java) out of the build as failing."""
    pom = os.path.join(ROOT, "pom.xml")
    s = open(pom).read()
    add = "".join("            <testExclude>%s</testExclude> <!-- fails -->\n" % f for f in files
                  if ("<testExclude>%s</testExclude>" % f) not in s)
    s = s.replace("          </testExcludes>", add + "          </testExcludes>")
    open(pom, "w").write(s)


def test(args):
    classes = [a for a in args if not a.endswith(".java") and a != "--tests"]
    files = [a for a in args if a.endswith(".java")]
    tests = []
    if "--tests" in args:
        i = args.index("--tests")
        tests = [a for a in args[i + 1:] if a.endswith(".java")]
        files = [a for a in args[:i] if a.endswith(".java")]
    main_out = os.path.join(PRIV, "classes")
    if not check(files, out=main_out):
        sys.exit("main sources do not compile")
    test_out = os.path.join(PRIV, "test-classes")
    support = os.path.join(ROOT, "src/test/java/com/sylavex/topline/TestSupport.java")
    tfiles = [os.path.abspath(t) for t in tests] + java_files(os.path.join(ROOT, "stubs/server/java"))
    shadows = [os.path.join(ROOT, "src/test/java/com/sylavex/topline", n + ".java")
               for n in ("HostActivityManagerShadow", "X5DownloadConfigShadow")]
    for extra in [support] + shadows:
        if os.path.exists(extra):
            tfiles.append(extra)
    tcp = main_out + ":" + classpath("test")
    errs = javac(sorted(set(tfiles)), out=test_out, cp=tcp, keep=True)
    if errs:
        report(errs)
        sys.exit("tests do not compile")
    for d in (os.path.join(ROOT, "src/test/resources"), os.path.join(ROOT, "stubs/server/data")):
        if os.path.isdir(d):
            shutil.copytree(d, test_out, dirs_exist_ok=True)
    cfg = os.path.join(test_out, "com/android/tools")
    os.makedirs(cfg, exist_ok=True)
    # a private copy of the assets with ports of its own, so that parallel runs don't share a server
    import random, socket
    assets = os.path.join(PRIV, "assets")
    shutil.copytree(os.path.join(ROOT, "src/main/assets"), assets)
    props = os.path.join(assets, "iexe.properties")
    while True:
        port = random.randint(20000, 40000)
        try:
            for q in (port, port + 1):
                with socket.socket() as sk:
                    sk.bind(("127.0.0.1", q))
            break
        except OSError:
            pass
    s = open(props).read().replace("18080", str(port)).replace("ftp_port=18021", "ftp_port=%d" % (port + 1))
    open(props, "w").write(s)
    # the app reads its assets from the resource apk: put the same copy there
    import zipfile
    apk = os.path.join(PRIV, "resources.ap_")
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(apk + ".new", "w") as zout:
        for item in zin.infolist():
            data = s.encode("utf-8") if item.filename == "assets/iexe.properties" else zin.read(item.filename)
            zout.writestr(item, data)
    os.replace(apk + ".new", apk)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s/src/main/AndroidManifest.xml\nandroid_merged_assets=%s\n"
                "android_resource_apk=%s/resources.ap_\nandroid_custom_package=com.sylavex.topline\n" % (ROOT, assets, PRIV))
    r = subprocess.run(["java", "-Xmx1900m", "-XX:TieredStopAtLevel=1", "-Drobolectric.usePreinstrumentedJars=false", "-Drobolectric.useRealSpinnerSelection=true", "-Dstub.props=" + props,
                        "--add-exports", "java.xml/com.sun.org.apache.xerces.internal.jaxp=ALL-UNNAMED", "-cp",
                        test_out + ":" + tcp, "org.junit.runner.JUnitCore"] + classes, cwd=ROOT)
    shutil.rmtree(PRIV, ignore_errors=True)
    sys.exit(r.returncode)


if __name__ == "__main__":
    if len(sys.argv) > 1 and sys.argv[1] == "fails":
        mark_failing(sys.argv[2:])
        sys.exit(0)
    if len(sys.argv) > 1 and sys.argv[1] in ("check", "test", "fixpoint"):
        prepare()
    if len(sys.argv) > 1 and sys.argv[1] == "check":
        check(sys.argv[2:])
        shutil.rmtree(PRIV, ignore_errors=True)
    elif len(sys.argv) > 1 and sys.argv[1] == "test":
        test(sys.argv[2:])
    elif len(sys.argv) > 1 and sys.argv[1] == "fixpoint":
        fixpoint("--write" in sys.argv)
        shutil.rmtree(PRIV, ignore_errors=True)
    else:
        print(__doc__)
