// Stand-in for the old JDK's JPEG decoder (com.sun.image.codec.jpeg), which current JDKs no longer
// ship: only the member that Application calls, decoding with javax.imageio.ImageIO.
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class JPEGImageDecoder {
  private InputStream inStream;

  JPEGImageDecoder(InputStream inStream_) {
    inStream = inStream_;
  }

  /** A missing stream, or one that holds no image, throws IOException. */
  public BufferedImage decodeAsBufferedImage() throws IOException {
    if (inStream == null) {
      throw new IOException("No JPEG stream to decode");
    }
    // Reads PNG too, unlike the JPEG-only real decoder.
    BufferedImage image = ImageIO.read(inStream);
    if (image == null) {
      throw new IOException("The stream holds no JPEG image");
    }
    return image;
  }
}
