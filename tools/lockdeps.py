#!/usr/bin/env python3
"""Resolves the app's dependency closure the way Gradle would and prints a flat <dependency> block for pom.xml.

Usage: tools/lockdeps.py tools/roots.txt > tools/deps.xml

Gradle-published androidx POMs name AAR dependencies without <type>aar</type> and pin each other with exact
ranges, which plain Maven cannot resolve.  So every androidx artifact and every AAR of the closure is printed as a
direct dependency with its real type and all transitives excluded; other jars are printed without exclusions so
that Maven resolves their own (Maven-friendly) transitives.  Highest version wins, "[x]" counts as x, the big
androidx families are aligned to one version, and a version the registry does not serve is replaced by the lowest
served one above it.  POMs are fetched with plain `mvn dependency:resolve` on probe poms.
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET
from collections import defaultdict
from concurrent.futures import ThreadPoolExecutor

REPO = os.path.expanduser('~/.m2/repository')
ALIGNED = ('androidx.compose.', 'androidx.lifecycle', 'androidx.navigation', 'androidx.room', 'androidx.work',
           'androidx.datastore', 'androidx.activity', 'androidx.paging')


def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r'[.\-]', v)]


def clean(v):
    v = (v or '').strip()
    m = re.match(r'^[\[(]([^,\])]*)', v)
    return m.group(1).strip() if m else v


def pom_path(g, a, v):
    return os.path.join(REPO, g.replace('.', '/'), a, v, f'{a}-{v}.pom')


def probe(deps, goal='dependency:resolve'):
    """Runs maven on a pom that lists deps (g, a, version-spec) as type pom; returns True on success."""
    body = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in deps)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, 'pom.xml'), 'w') as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>probe</groupId><artifactId>probe</artifactId><version>1</version>'
                    f'<packaging>pom</packaging><dependencies>{body}</dependencies></project>')
        r = subprocess.run(['mvn', '-B', '-q', goal], cwd=d, capture_output=True, text=True)
        return r.returncode == 0


def served(g, a, v):
    """The lowest served version >= v (reads maven-metadata after a range probe)."""
    print(f'lockdeps: {g}:{a}:{v} not served, looking up', file=sys.stderr)
    probe([(g, a, f'[{v},)')])
    d = os.path.join(REPO, g.replace('.', '/'), a)
    versions = set()
    for fn in os.listdir(d) if os.path.isdir(d) else []:
        if fn.startswith('maven-metadata') and fn.endswith('.xml'):
            versions |= {e.text for e in ET.parse(os.path.join(d, fn)).iter('version')}
    for x in sorted((x for x in versions if vkey(x) >= vkey(v)), key=vkey):
        if os.path.exists(pom_path(g, a, x)) or probe([(g, a, x)]):
            return x
    return None


def fetch(gavs):
    missing = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if missing and not probe(missing):
        with ThreadPoolExecutor(8) as ex:
            list(ex.map(lambda x: os.path.exists(pom_path(*x)) or probe([x]), missing))


def strip(tag):
    return tag.split('}')[-1]


def child(e, name):
    for c in e:
        if strip(c.tag) == name:
            return c
    return None


def text(e, name, default=None):
    c = child(e, name)
    return c.text.strip() if c is not None and c.text else default


POMS = {}


def read_pom(g, a, v):
    """(packaging, [(g, a, v, type, scope, optional)]) with properties and parent management applied."""
    key = (g, a, v)
    if key in POMS:
        return POMS[key]
    path = pom_path(g, a, v)
    if not os.path.exists(path):
        fetch([key])
    if not os.path.exists(path):
        POMS[key] = None
        return None
    root = ET.parse(path).getroot()
    props, managed = {'project.version': v, 'version': v, 'project.groupId': g}, {}
    parent = child(root, 'parent')
    if parent is not None:
        pg, pa, pv = text(parent, 'groupId'), text(parent, 'artifactId'), text(parent, 'version')
        chain = []
        while pg:
            pp = pom_path(pg, pa, pv)
            if not os.path.exists(pp):
                fetch([(pg, pa, pv)])
            if not os.path.exists(pp):
                break
            proot = ET.parse(pp).getroot()
            chain.append(proot)
            pparent = child(proot, 'parent')
            pg = pa = pv = None
            if pparent is not None:
                pg, pa, pv = text(pparent, 'groupId'), text(pparent, 'artifactId'), text(pparent, 'version')
        props['project.parent.version'] = text(parent, 'version')
        for proot in reversed(chain):
            collect(proot, props, managed)
    collect(root, props, managed)
    deps = []
    ds = child(root, 'dependencies')
    for d in ds if ds is not None else []:
        dg, da = sub(text(d, 'groupId'), props), sub(text(d, 'artifactId'), props)
        dv = sub(text(d, 'version'), props) or managed.get((dg, da))
        deps.append((dg, da, clean(dv), text(d, 'type', 'jar'), text(d, 'scope', 'compile'),
                     text(d, 'optional', 'false') == 'true'))
    POMS[key] = (text(root, 'packaging', 'jar'), deps)
    return POMS[key]


def collect(root, props, managed):
    pr = child(root, 'properties')
    for p in pr if pr is not None else []:
        props[strip(p.tag)] = (p.text or '').strip()
    dm = child(root, 'dependencyManagement')
    ds = child(dm, 'dependencies') if dm is not None else None
    for d in ds if ds is not None else []:
        managed[(sub(text(d, 'groupId'), props), sub(text(d, 'artifactId'), props))] = sub(text(d, 'version'), props)


def sub(s, props):
    if s is None:
        return None
    for _ in range(5):
        s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
    return s


def main():
    roots, pins, drops, forced = [], {}, set(), {}
    for line in open(sys.argv[1]):
        line = line.split('#')[0].strip()
        if not line:
            continue
        if line.startswith('pin '):
            g, a, v = line[4:].split(':', 2)
            pins[(g, a)] = v
        elif line.startswith('force '):
            g, v = line[6:].split()
            forced[g] = v
        elif line.startswith('drop '):
            drops.add(tuple(line[5:].split(':')))
        else:
            p = line.split(':')
            roots.append(((p[0], p[1]), p[2], len(p) > 3 and p[3] == 'test'))
    fetch([(g, a, v) for (g, a), v, _ in roots])
    chosen, subst = {}, {}
    while True:
        requested = defaultdict(set)
        types, plain, scope_main, seen = {}, set(), set(), set()
        for ga, v, _ in roots:
            requested[ga].add(v)
        order = [(ga, test) for ga, _, test in roots]
        frontier = order
        while frontier:
            fetch([(g, a, forced.get(g) or chosen.get((g, a)) or max(requested[(g, a)], key=vkey))
                   for (g, a), _ in frontier])
            nxt = []
            for ga, test in frontier:
                if (ga, test) in seen:
                    continue
                seen.add((ga, test))
                if not test:
                    scope_main.add(ga)
                v = forced.get(ga[0]) or chosen.get(ga) or max(requested[ga], key=vkey)
                pom = read_pom(ga[0], ga[1], v)
                if pom is None:
                    continue
                packaging, deps = pom
                types[ga] = 'aar' if packaging == 'aar' else types.get(ga, 'jar')
                if not (ga[0].startswith('androidx.') or packaging == 'aar'):
                    plain.add(ga)
                    continue
                for dg, da, dv, dt, ds, opt in deps:
                    if opt or ds in ('test', 'provided', 'system') or (dg, da) in drops or not dv:
                        continue
                    requested[(dg, da)].add(dv)
                    if dt == 'aar':
                        types[(dg, da)] = 'aar'
                    nxt.append(((dg, da), test))
            frontier = nxt
        new = {}
        for ga, vs in requested.items():
            new[ga] = max(vs, key=vkey)
        groups = defaultdict(list)
        for ga in new:
            if ga[0].startswith(ALIGNED):
                groups[ga[0]].append(ga)
        for g, members in groups.items():
            top = max((new[m] for m in members), key=vkey)
            for m in members:
                if new[m] != top and (os.path.exists(pom_path(m[0], m[1], top)) or probe([(m[0], m[1], top)])):
                    new[m] = top
        for ga in new:
            if ga[0] in forced:
                new[ga] = forced[ga[0]]
        print(f'lockdeps: {len(new)} artifacts, {sum(new.get(k) != chosen.get(k) for k in new)} changed', file=sys.stderr)
        for ga, v in list(new.items()):
            if not os.path.exists(pom_path(ga[0], ga[1], v)):
                fetch([(ga[0], ga[1], v)])
            if not os.path.exists(pom_path(ga[0], ga[1], v)):
                s = subst.get((ga, v)) or served(ga[0], ga[1], v)
                if s:
                    subst[(ga, v)] = s
                    new[ga] = s
        if new == chosen:
            break
        chosen = new
    out = []
    for ga in sorted(chosen, key=lambda x: (x not in plain, x)):
        if ga in drops or (ga, False) not in seen and (ga, True) not in seen:
            continue
        if ga in plain and not ga[0].startswith('androidx.') and types.get(ga) != 'aar':
            v = pins.get(ga, chosen[ga])
            excl = ''
        else:
            v = chosen[ga]
            excl = ('<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion>'
                    '</exclusions>')
        t = types.get(ga, 'jar')
        packaging = (read_pom(ga[0], ga[1], chosen[ga]) or ('jar',))[0]
        if packaging == 'pom':
            t = 'pom'
        tl = '' if t == 'jar' else f'<type>{t}</type>'
        sc = '' if ga in scope_main else '<scope>test</scope>'
        out.append(f'    <dependency><groupId>{ga[0]}</groupId><artifactId>{ga[1]}</artifactId>'
                   f'<version>{v}</version>{tl}{sc}{excl}</dependency>')
    for (ga, v), s in sorted(subst.items()):
        print(f'<!-- {ga[0]}:{ga[1]}:{v} is not served: {s} -->')
    print('\n'.join(out))


if __name__ == '__main__':
    main()
