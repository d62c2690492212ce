// Stand-in for the old JDK's JPEG codec (com.sun.image.codec.jpeg), which current JDKs no longer
// ship: only the member that Application calls, handing the work on to javax.imageio.
package com.sun.image.codec.jpeg;

import java.io.InputStream;

public class JPEGCodec {
  /** Makes a decoder that reads the image from the given stream. */
  public static JPEGImageDecoder createJPEGDecoder(InputStream inStream_) {
    return new JPEGImageDecoder(inStream_);
  }
}
