#!/usr/bin/env python3
"""Compiles and counts the compiler's errors per part of ../shared/parts.tsv.

  errors-by-part.py            compile everything, skip list ignored (-Dandroid.compileAll=true)
  errors-by-part.py --shrink   rebuild build-support/skip-list.txt: start from build-support/left-out.txt
                               (files that stay out even where they compile, e.g. another version of a
                               class that a new file declares again), add each file the
                               compiler rejects, and compile again (classes cleared) until the build passes
Extra arguments go to Maven (e.g. -Dbuild.dir=target-x to build beside another build).
"""
import collections, os, re, shutil, subprocess, sys

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SKIP = os.path.join(top, 'build-support', 'skip-list.txt')
LEFT = os.path.join(top, 'build-support', 'left-out.txt')
ERR = re.compile(r'^\[ERROR\] (?:.*?)/app-src/(\S+?\.(?:kt|java))(?::|\s)')
SRC = 'src/main/java/'


def parts():
    rows = []
    path = os.path.join(top, '..', 'shared', 'parts.tsv')
    if os.path.exists(path):
        for line in open(path):
            if line.startswith('#') or '\t' not in line:
                continue
            prefix, part = line.rstrip('\n').split('\t')[:2]
            rows.append((prefix, part))
    rows.sort(key=lambda r: -len(r[0]))
    return lambda f: next((p for pre, p in rows if f == pre or f.startswith(pre + '/')), 'core')


def compile_once(extra):
    out = subprocess.run(['mvn', '-B', '-q', 'compile'] + extra, cwd=top, capture_output=True, text=True).stdout
    errors = collections.Counter()
    for line in out.splitlines():
        m = ERR.match(line)
        if m:
            errors[m.group(1)] += 1
    if not errors and '[ERROR]' in out:
        sys.stderr.write('\n'.join(l for l in out.splitlines() if l.startswith('[ERROR]'))[:5000] + '\n')
    return errors, out


def main(argv):
    part_of = parts()
    if argv and argv[0] == '--shrink':
        extra = argv[1:]
        skip = set(l.strip() for l in open(LEFT) if l.strip()) if os.path.exists(LEFT) else set()
        build = os.path.join(top, next((a.split('=', 1)[1] for a in extra if a.startswith('-Dbuild.dir=')), 'target'))
        while True:
            open(SKIP, 'w').write(''.join(f + '\n' for f in sorted(skip)))
            # Classes of files skipped since the last round would let their users pass.
            shutil.rmtree(os.path.join(build, 'classes'), ignore_errors=True)
            errors, out = compile_once(extra)
            print(f'{len(skip)} skipped; {sum(errors.values())} errors in {len(errors)} files', flush=True)
            if not errors:
                if '[ERROR]' in out:
                    sys.exit('the build fails without naming a source file')
                return
            skip |= set(errors)
    errors, _ = compile_once(['-Dandroid.compileAll=true'] + argv)
    by_part = collections.Counter()
    files = collections.Counter()
    for f, n in errors.items():
        p = part_of(f[len(SRC):]) if f.startswith(SRC) else 'stubs'
        by_part[p] += n
        files[p] += 1
    for p, n in by_part.most_common():
        print(f'{p}\t{n} errors\t{files[p]} files')
    print(f'total\t{sum(by_part.values())} errors\t{len(errors)} files (Kotlin first: Java errors show once Kotlin compiles)')


main(sys.argv[1:])
