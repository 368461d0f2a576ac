#!/usr/bin/env python3
"""Finds which first-commit sources compile now and rewrites excluded-sources.txt.

Usage: python3 build/fixpoint.py [OUTDIR] [--all]
Starts from the files not yet excluded (with --all: from every file under src/main/java), compiles
the Kotlin files (reading the Java sources for declarations), then the Java files, drops every file
that has an error and repeats until both compile. Needs `mvn initialize` to have run once into
$BUILD (default target/: AARs unpacked, R made) and /tmp/cp.txt from `mvn dependency:build-classpath
-Dmdep.outputFile=/tmp/cp.txt`. OUTDIR (default /tmp/fixpoint) keeps this run apart from others.
"""
import glob, os, re, subprocess, sys

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
args = [a for a in sys.argv[1:] if not a.startswith('--')]
out = os.path.abspath(args[0] if args else '/tmp/fixpoint')
m2 = os.path.expanduser('~/.m2/repository/org/jetbrains')
build = os.environ.get('BUILD', 'target')
cp = build + '/classes:' + open('/tmp/cp.txt').read().strip()
kotlinc_cp = ':'.join(glob.glob(m2 + '/kotlin/kotlin-compiler/2.1.21/*.jar') +
                      glob.glob(m2 + '/kotlin/kotlin-stdlib/2.1.21/*.jar') +
                      glob.glob(m2 + '/kotlin/kotlin-script-runtime/2.1.21/*.jar') +
                      glob.glob(m2 + '/kotlin/kotlin-reflect/*/*.jar')[:1] +
                      glob.glob(m2 + '/intellij/deps/trove4j/*/*.jar') +
                      glob.glob(m2 + '/annotations/13.0/*.jar') +
                      glob.glob(m2 + '/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar')[:1])

header = [l for l in open('excluded-sources.txt') if l.startswith('#')]
excluded = {l.strip() for l in open('excluded-sources.txt') if l.strip() and not l.startswith('#')}
every = sorted(glob.glob('src/main/java/**/*.java', recursive=True) + glob.glob('src/main/java/**/*.kt', recursive=True))
files = every if '--all' in sys.argv else [f for f in every if f not in excluded]
extra = sorted(glob.glob(build + '/generated-sources/r/**/*.java', recursive=True) +
               glob.glob('stubs/**/*.java', recursive=True))
extra_kt = sorted(glob.glob('stubs/**/*.kt', recursive=True))


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    return r.returncode, r.stdout + r.stderr


while True:
    kts = [f for f in files if f.endswith('.kt')]
    javas = [f for f in files if f.endswith('.java')]
    bad = set()
    os.makedirs(out + '/kotlin', exist_ok=True)
    if kts:
        # Kotlin reads every Java source for its declarations, built or not (so cycles can come in).
        alljava = [f for f in every if f.endswith('.java')]
        open(out + '/kt.txt', 'w').write('\n'.join(kts + extra_kt + alljava + extra))
        rc, text = run(['java', '-cp', kotlinc_cp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                        '-d', out + '/kotlin', '-cp', cp, '-jvm-target', '17', '-no-stdlib', '-no-reflect',
                        '-Xjvm-default=all', '-Xnullability-annotations=@android.annotation:ignore', '-nowarn', '@' + out + '/kt.txt'])
        for line in text.splitlines():
            m = re.match(r'^(?:e: )?(?:file://)?(?:' + re.escape(os.getcwd()) + '/)?(src/main/java/\\S+\\.kt):\\d+', line)
            if m and ('error' in line or line.startswith('e: ')):
                bad.add(m.group(1))
        if rc != 0 and not bad:
            print(text[-4000:])
            sys.exit(1)
    if not bad:
        open(out + '/java.txt', 'w').write('\n'.join(javas + extra))
        rc, text = run(['javac', '-d', out + '/java', '-cp', out + '/kotlin:' + cp, '-implicit:none',
                        '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '--release', '17', '@' + out + '/java.txt'])
        for line in text.splitlines():
            m = re.match(r'^(src/main/java/\S+\.java):\d+: error', line)
            if m:
                bad.add(m.group(1))
        if rc != 0 and not bad:
            print(text[-4000:])
            sys.exit(1)
    print('compiling', len(files), 'failing', len(bad), flush=True)
    if not bad:
        break
    files = [f for f in files if f not in bad]

left_out = [f for f in every if f not in files]
open('excluded-sources.txt', 'w').write(''.join(header) + ''.join(f + '\n' for f in left_out))
print('in the build:', len(files), 'left out:', len(left_out))
