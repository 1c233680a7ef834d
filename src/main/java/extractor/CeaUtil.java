/*
 * Walks the SEI messages in a buffer, reading each one's type and size. For registered user data
 * carrying the expected country, provider and type codes, it passes the caption bytes to every
 * track output as one sample. After each message the position is set to that message's end,
 * whatever a handler read.
 */
package extractor;

import util.ParsableByteArray;

/** CEA-608/708 caption data carried in SEI messages (ATSC A/53, DirecTV). */
public final class CeaUtil {
    public static void consume(long presentationTimeUs, ParsableByteArray seiBuffer, TrackOutput[] outputs) {
        while (seiBuffer.bytesLeft() > 1) {
            // Type and size are byte sums where each 0xFF byte adds 255 and continues: FF FF 05
            // gives 515; running out of bytes gives -1.
            int payloadType = readNon255TerminatedValue(seiBuffer);
            int payloadSize = readNon255TerminatedValue(seiBuffer);
            int next = seiBuffer.position + payloadSize;
            // A size cut off at the buffer end, or larger than what remains, moves to the limit,
            // past every remaining message.
            if (payloadSize == -1 || payloadSize > seiBuffer.bytesLeft()) {
                next = seiBuffer.limit;
            } else if (payloadType == 4 && payloadSize >= 8) {
                int countryCode = seiBuffer.readUnsignedByte();
                int providerCode = seiBuffer.readUnsignedShort();
                int userIdentifier = providerCode == 0x31 ? seiBuffer.readInt() : 0;
                if (providerCode == 0x2F) seiBuffer.skipBytes(1);
                int userDataTypeCode = seiBuffer.readUnsignedByte();
                boolean caption = countryCode == 0xB5 && userDataTypeCode == 3 && (providerCode == 0x2F || providerCode == 0x31 && userIdentifier == 0x47413934);
                if (caption) consumeCcData(presentationTimeUs, seiBuffer, outputs);
            }
            seiBuffer.setPosition(next);
        }
    }

    public static void consumeCcData(long presentationTimeUs, ParsableByteArray ccDataBuffer, TrackOutput[] outputs) {
        int firstByte = ccDataBuffer.readUnsignedByte();
        if ((firstByte & 0x40) == 0) return;
        ccDataBuffer.skipBytes(1);
        // The low five bits count three-byte constructs: first byte 0x43 gives 3 × 3 = 9 bytes per
        // output.
        int length = (firstByte & 0x1F) * 3;
        int start = ccDataBuffer.position;
        for (TrackOutput output : outputs) {
            ccDataBuffer.setPosition(start);
            output.sampleData(ccDataBuffer, length);
            if (presentationTimeUs != -9223372036854775807L) output.sampleMetadata(presentationTimeUs, 1, length, 0);
        }
    }

    private static int readNon255TerminatedValue(ParsableByteArray buffer) {
        int value = 0;
        int b;
        do {
            if (buffer.bytesLeft() == 0) return -1;
            b = buffer.readUnsignedByte();
            value += b;
        } while (b == 0xFF);
        return value;
    }
}
