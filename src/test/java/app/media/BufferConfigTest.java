package app.media;

import static org.junit.Assert.*;

import media.Format;
import org.junit.Test;

public class BufferConfigTest {
  @Test
  public void describesABufferWithAMovingPosition() {
    BufferConfig buffer = new BufferConfig(new Format(), 2_000_000, 4096);
    buffer.position += 1024;
    assertEquals(2_000_000, buffer.durationUs);
    assertEquals(4096, buffer.bytes);
    assertEquals(1024, buffer.position);
  }
}
