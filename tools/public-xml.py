#!/usr/bin/env python3
"""public-xml.py [TOP]

Writes src/main/res/values/public.xml so that aapt gives the resources that code reaches through
tables of fixed numbers (com.renvalio.compare.ViewIds, StringResourceIds, ColorResourceIds,
DrawableResources, FontResourceIds, MenuIds, StyleResourceIds and com.payu.commonui.DrawableResources)
exactly the number the table holds. A table entry is pinned only when a resource of that type and
name exists in the merged resources (src/main/res plus the res of every AAR under target/aars, and
the ids of the AARs' R.txt). Style fields write dots as underscores, so a style field matches the
style whose name with dots turned into underscores equals it. Run it again when resources change.
"""
import glob
import os
import re
import sys
import xml.etree.ElementTree as ET

TOP = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), '..'))
JAVA = os.path.join(TOP, 'src/main/java')
RES = os.path.join(TOP, 'src/main/res')
AARS = os.path.join(TOP, 'target/aars')
OUT = os.path.join(RES, 'values/public.xml')
# aapt takes a public pin of an id only when a values file declares the id, so the pinned ids that
# only layouts or menus declare (@+id) are declared here too.
OUT_IDS = os.path.join(RES, 'values/public_ids.xml')

TABLES = [  # (resource type, table source)
    ('id', 'com/renvalio/compare/ViewIds.java'),
    ('string', 'com/renvalio/compare/StringResourceIds.java'),
    ('color', 'com/renvalio/compare/ColorResourceIds.java'),
    ('drawable', 'com/renvalio/compare/DrawableResources.java'),
    ('font', 'com/renvalio/compare/FontResourceIds.java'),
    ('menu', 'com/renvalio/compare/MenuIds.java'),
    ('style', 'com/renvalio/compare/StyleResourceIds.java'),
    ('drawable', 'com/payu/commonui/DrawableResources.java'),
]


def read_table(path):
    """Field name -> value, for 'int x = N;' declarations and 'x = N;' assignments in a static block."""
    src = re.sub(r'/\*.*?\*/', '', open(path, encoding='utf-8').read(), flags=re.S)
    src = re.sub(r'//[^\n]*', '', src)
    values = {}
    for name, num in re.findall(r'\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', src):
        values[name] = int(num, 0)
    return values


VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'bool': 'bool',
              'integer': 'integer', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
              'plurals': 'plurals', 'attr': 'attr', 'drawable': 'drawable', 'fraction': 'fraction'}


def scan_res(resdir, found, value_ids=None):
    for sub in sorted(os.listdir(resdir)) if os.path.isdir(resdir) else []:
        d = os.path.join(resdir, sub)
        if not os.path.isdir(d):
            continue
        kind = sub.split('-')[0]
        for f in sorted(os.listdir(d)):
            p = os.path.join(d, f)
            if kind == 'values':
                if f == 'public.xml' or not f.endswith('.xml'):
                    continue
                try:
                    root = ET.parse(p).getroot()
                except ET.ParseError:
                    continue
                for el in root:
                    name = el.get('name')
                    if not name:
                        continue
                    if el.tag == 'item':
                        found.add((el.get('type') or '', name))
                        if value_ids is not None and el.get('type') == 'id' and f != os.path.basename(OUT_IDS):
                            value_ids.add(name)
                    elif el.tag == 'id':
                        found.add(('id', name))
                        if value_ids is not None:
                            value_ids.add(name)
                    elif el.tag == 'declare-styleable':
                        for a in el.iter('attr'):
                            if a.get('name') and not a.get('name').startswith('android:'):
                                found.add(('attr', a.get('name')))
                    elif el.tag in VALUE_TAGS:
                        found.add((VALUE_TAGS[el.tag], name))
            else:
                found.add((kind, f.split('.')[0]))
                if f.endswith('.xml'):
                    try:
                        text = open(p, encoding='utf-8', errors='replace').read()
                    except OSError:
                        continue
                    for i in re.findall(r'@\+id/([\w.]+)', text):
                        found.add(('id', i))


def main():
    found = set()
    value_ids = set()
    scan_res(RES, found, value_ids)
    for aar in sorted(glob.glob(os.path.join(AARS, '*'))):
        scan_res(os.path.join(aar, 'res'), found)
        rtxt = os.path.join(aar, 'R.txt')
        if os.path.exists(rtxt):
            for line in open(rtxt):
                parts = line.split()
                if len(parts) >= 3 and parts[1] == 'id':
                    found.add(('id', parts[2]))
    styles = {}
    for t, n in found:
        if t == 'style':
            styles.setdefault(n.replace('.', '_'), n)
    pins = {}      # (type, name) -> value
    by_value = {}  # value -> (type, name)
    type_of = {}   # type byte (0x7fTT) -> resource type; a table that reuses another type's byte is skipped
    missing = {}
    clashes = {}
    for rtype, rel in TABLES:
        path = os.path.join(JAVA, rel)
        if not os.path.exists(path):
            continue
        for field, value in sorted(read_table(path).items(), key=lambda kv: kv[1]):
            name = styles.get(field) if rtype == 'style' else field
            if name is None or (rtype, name) not in found:
                missing.setdefault(rtype, []).append(field)
                continue
            owner = type_of.setdefault(value >> 16, rtype)
            if owner != rtype:
                clashes.setdefault((rel, owner), []).append(field)
                continue
            if (rtype, name) in pins:
                if pins[(rtype, name)] != value:
                    print('public-xml: %s/%s has two values; keeping 0x%08x' % (rtype, name, pins[(rtype, name)]))
                continue
            if value in by_value:
                print('public-xml: 0x%08x is %s/%s and %s/%s; keeping the first' % ((value,) + by_value[value] + (rtype, name)))
                continue
            pins[(rtype, name)] = value
            by_value[value] = (rtype, name)
    for (rel, owner), fields in sorted(clashes.items()):
        print('public-xml: %s: %d entries not pinned, their type byte is the one of %s (another build); '
              'they are: %s' % (rel, len(fields), owner, ' '.join(fields) if len(fields) < 20 else '(%d names)' % len(fields)))
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<!-- Written by tools/public-xml.py from the tables of fixed resource ids; do not edit. -->',
             '<resources>']
    for (rtype, name), value in sorted(pins.items(), key=lambda kv: kv[1]):
        lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (rtype, name, value))
    lines.append('</resources>')
    os.makedirs(os.path.dirname(OUT), exist_ok=True)
    with open(OUT, 'w', encoding='utf-8') as out:
        out.write('\n'.join(lines) + '\n')
    ids = sorted(name for (rtype, name) in pins if rtype == 'id' and name not in value_ids)
    with open(OUT_IDS, 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n'
                  '<!-- Written by tools/public-xml.py: the pinned ids that no values file declares. -->\n<resources>\n'
                  + ''.join('    <item type="id" name="%s" />\n' % name for name in ids) + '</resources>\n')
    print('public-xml: %d pins -> %s; not pinned (no such resource): %s' % (
        len(pins), os.path.relpath(OUT, TOP), ', '.join('%s %d' % (t, len(v)) for t, v in sorted(missing.items()))))
    if '-v' in sys.argv:
        for t, v in sorted(missing.items()):
            print(t, ' '.join(v))


if __name__ == '__main__':
    main()
