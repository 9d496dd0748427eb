#!/usr/bin/env python3
"""Writes a public.xml that pins each resource defined in src/main/res to the id that the first commit's
fixed-id tables (src/main/java/**/R.java, R$*.java, left out of the build) give it.
usage: public-ids.py SRC_JAVA RES_DIR OUT_XML"""
import os, re, sys
src, res, out = sys.argv[1:4]
table = {}   # (type, name) -> id
for d, _, fs in os.walk(src):
    for f in fs:
        m = re.match(r'R(?:\$(\w+))?\.java$', f)
        if not m: continue
        text = open(os.path.join(d, f), encoding='utf-8').read()
        if m.group(1):
            parts = [(m.group(1), text)]
        else:   # a nested R class: split at each "class x {"
            parts = re.findall(r'class (\w+) \{(.*?)\n    \}', text, re.S)
        for t, body in parts:
            for n, v in re.findall(r'int (\w+) = (0x[0-9A-Fa-f]+|\d+);', body):
                table.setdefault((t, n), int(v, 0))
defined = set()
for d in os.listdir(res):
    t = d.split('-')[0]
    for f in os.listdir(os.path.join(res, d)):
        p = os.path.join(res, d, f)
        if t != 'values':
            defined.add((t, f.split('.')[0]))
            if f.endswith('.xml'):
                defined.update(('id', n) for n in re.findall(r'"@\+id/(\w+)"', open(p, encoding='utf-8').read()))
            continue
        for tag, typ, n in re.findall(r'<(\w[\w-]*)(?:\s+type="(\w+)")?\s+name="([\w.]+)"', open(p, encoding='utf-8').read()):
            if tag in ('public', 'attr', 'enum', 'flag') : continue
            t2 = typ or {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
            if t2 == 'item': continue
            defined.add((t2, n.replace('.', '_')))
seen_ids = {}
lines = []
for t, n in sorted(defined):
    v = table.get((t, n))
    if v is None or v in seen_ids: continue
    seen_ids[v] = (t, n)
    if t == 'style': continue
    lines.append(f'  <public type="{t}" name="{n}" id="0x{v:08x}"/>')
os.makedirs(os.path.dirname(out), exist_ok=True)
open(out, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<!-- made by build/public-ids.py -->\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
