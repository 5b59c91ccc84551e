#!/usr/bin/env python3
"""Build step after aapt: swaps resource types 1 (attr, empty here) and 2 (anim, pinned there by
res/values/public.xml) in the resource table and in R.java, so that the animations get the ids
0x7f01xxxx that the code uses. Debian's aapt (v1) always gives type 1 to attr.

Usage: anim-type.py resources.ap_ R.java"""
import struct
import sys
import zipfile

apk, r_java = sys.argv[1], sys.argv[2]
with zipfile.ZipFile(apk) as z:
    entries = [(info, z.read(info)) for info in z.infolist()]

def swap_types(table):
    table = bytearray(table)
    offset = 12
    while offset < len(table):
        kind, header, size = struct.unpack_from('<HHI', table, offset)
        if kind == 0x0200:  # package: swap the type names, then the ids of its type chunks
            pool = offset + struct.unpack_from('<I', table, offset + 268)[0]
            end = pool + struct.unpack_from('<I', table, pool + 4)[0]
            names = bytes(table[pool:end])
            names = names.replace(b'\x04\x04attr', b'\0swap').replace(b'\x04\x04anim', b'\x04\x04attr')
            table[pool:end] = names.replace(b'\0swap', b'\x04\x04anim')
            chunk = offset + header
            while chunk < offset + size:
                kind, _, length = struct.unpack_from('<HHI', table, chunk)
                if kind in (0x0201, 0x0202) and table[chunk + 8] in (1, 2):
                    table[chunk + 8] = 3 - table[chunk + 8]
                chunk += length
        offset += size
    return bytes(table)

with zipfile.ZipFile(apk, 'w') as z:
    for info, data in entries:
        z.writestr(info, swap_types(data) if info.filename == 'resources.arsc' else data)

with open(r_java) as f:
    source = f.read()
with open(r_java, 'w') as f:
    f.write(source.replace('=0x7f02', '=0x7f01'))
