#!/usr/bin/env python3
"""Rewrites aapt2-only syntax in an unpacked AAR's res/ so that Debian's aapt (v1) reads it:
<id name="x"/> becomes <item type="id" name="x"/>; <macro name="m">v</macro> is dropped and each
@macro/m is replaced by its value; a fraction dimen is written as an item; a framework attr redeclared with a format keeps its name only;
an id that a layout names before it is made (@id/x ahead of @+id/x) is declared in values/aar_ids.xml."""
import pathlib, re, sys

res = pathlib.Path(sys.argv[1])
files = list(res.rglob('*.xml'))
macros = {}
for f in files:
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text('utf-8')):
        macros[name] = value.strip()
def expand(text):
    for _ in range(5):
        text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text
for f in files:
    text = f.read_text('utf-8')
    new = re.sub(r'<id name="([^"]*)"\s*(/>|></id>)', r'<item type="id" name="\1"/>', text)
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
    new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item format="fraction" name="\1" type="dimen">\2</item>', new)
    if macros:
        new = expand(new)
    if new != text:
        f.write_text(new, 'utf-8')
declared = set()
for f in res.rglob('*.xml'):
    declared |= set(re.findall(r'<item type="id" name="([^"]+)"', f.read_text('utf-8')))
used = set()
for f in res.glob('layout*/*.xml'):
    used |= set(re.findall(r'"@id/(\w+)"', f.read_text('utf-8')))
missing = sorted(used - declared)
if missing:
    (res / 'values').mkdir(exist_ok=True)
    (res / 'values' / 'aar_ids.xml').write_text('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        ''.join('    <item type="id" name="%s"/>\n' % i for i in missing) + '</resources>\n', 'utf-8')
