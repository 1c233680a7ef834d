/*
 * Scans the table directory for the meta table, then that table's data maps for the emoji tag, and
 * returns a slice of just that data; it throws when either is absent.
 */
package metadata;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

/** Finds the emoji metadata ("Emji" in the "meta" table) in an OpenType font. */
public final class MetadataReader {
    public static ByteBuffer read(MappedByteBuffer font) throws IOException {
        int tables = font.getShort(4) & 0xffff;
        for (int i = 0; i < tables; i++) {
            // Directory entries are 16 bytes each after a 12-byte header, and a table's offset
            // sits 8 bytes into its entry.
            int entry = 12 + 16 * i;
            if (font.getInt(entry) != 0x6D657461) continue;
            int meta = font.getInt(entry + 8);
            int maps = font.getInt(meta + 12);
            for (int j = 0; j < maps; j++) {
                // Maps are 12 bytes each after a 16-byte header, and their offsets count from the
                // start of the meta table.
                int map = meta + 16 + 12 * j;
                int tag = font.getInt(map);
                if (tag != 0x456D6A69 && tag != 0x656D6A69) continue;
                int start = meta + font.getInt(map + 4);
                return font.duplicate().position(start).limit(start + font.getInt(map + 8)).slice();
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
