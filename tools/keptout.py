#!/usr/bin/env python3
"""Finds which first-commit sources compile, for the kept-out list in pom.xml.

  tools/keptout.py check FILE...   compile the sources in the build plus FILE... and print the
                                   errors of FILE... (quick check for one part's files)
  tools/keptout.py fixpoint        drop every source that fails, again and again, until the rest
                                   compiles; prints the kept-out list (--write puts it in pom.xml
                                   and writes target/keptout-reasons.txt)
Run `mvn -q -B generate-sources` first when resources changed (R and the AAR classes).
"""
import os, re, subprocess, sys, tempfile, collections

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
ALWAYS = [os.path.join(ROOT, "stubs/java"), os.path.join(ROOT, "target/generated-sources/r")]
# lawwisdom repeats of topline files stay out whatever happens (GUIDE.md "Joining")
PERMANENT = ["com/sylavex/lawwisdom/**"]


def classpath():
    cpfile = os.path.join(ROOT, "target/cp.txt")
    if not os.path.exists(cpfile):
        subprocess.run(["mvn", "-q", "-B", "dependency:build-classpath", "-Dmdep.outputFile=target/cp.txt",
                        "-Dmdep.includeScope=compile"], cwd=ROOT, check=True)
    cp = [p for p in open(cpfile).read().strip().split(":") if not p.endswith(".aar")]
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


def javac(files):
    out = tempfile.mkdtemp(prefix="keptout")
    args = os.path.join(out, "args")
    with open(args, "w") as f:
        f.write("\n".join('"%s"' % x for x in files))
    r = subprocess.run(["javac", "-J-Xmx6g", "-nowarn", "-proc:none", "-implicit:none", "-encoding", "UTF-8",
                        "-source", "8", "-target", "8", "-Xmaxerrs", "1000000", "-d", out,
                        "-cp", classpath(), "@" + args], capture_output=True, text=True)
    errs = collections.OrderedDict()
    cur = None
    for line in r.stderr.splitlines():
        m = re.match(r"^(/.*?\.java):(\d+): error: (.*)$", line)
        if m:
            cur = m.group(1)
            errs.setdefault(cur, []).append("%s: %s" % (m.group(2), m.group(3)))
        elif cur and line.startswith("  symbol:") and errs[cur]:
            errs[cur][-1] += " (" + line.strip() + ")"
    subprocess.run(["rm", "-rf", out])
    return errs


def always_files():
    return [f for d in ALWAYS for f in java_files(d)]


def check(extra):
    excl = current_excludes()
    inbuild = [f for f in java_files(SRC) if not any(glob_match(rel(f), p) for p in excl)]
    extra = [os.path.abspath(e) for e in extra]
    errs = javac(sorted(set(inbuild + extra)) + always_files())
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


if __name__ == "__main__":
    if len(sys.argv) > 1 and sys.argv[1] == "check":
        check(sys.argv[2:])
    elif len(sys.argv) > 1 and sys.argv[1] == "fixpoint":
        fixpoint("--write" in sys.argv)
    else:
        print(__doc__)
