package com.syrerio.pfdk.uil.util;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Encoder for image data in GIF format. At most 256 colors are supported.
 * Pixels with the value 0 are written as transparent.
 * <p>
 * To create a GIF, pass the image width and its pixels to the
 * {@link #UilGIFEncoder(int, int[]) UilGIFEncoder(int, int[])} constructor, then get
 * the complete GIF image data as an array by calling
 * {@link #getImageData() getImageData}.
 * <p>
 * @see #getImageData()
 * @see EBlockBuffer
 */
public class UilGIFEncoder {
  static private final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Examplesoft" +
      "\n5698-TKS" +
      "\n(C) Copyright Examplesoft Ltd. 2000,2001. All rights reserved." +
      "\n\nUS Government Users Restricted Rights - Use, duplication, or" +
      "\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd." +
      "\n\n";

  /**
   * List of colors in no particular order. The index of each color equals its value in
   * the final list
   */
  protected Vector        colorList_       = new Vector();
  /**
   * Mapping of Color->(Integer)index in color list
   */
  protected Hashtable     colorTable_      = new Hashtable();
  /**
   * Entry in color list used as transparent color
   */
  protected int            transparentColorIndex_ = -1;

  protected byte[]        imageData_;

  /**
   * Create a GIF file from the supplied pixels. Pixels with the value 0 are
   * transparent.
   * @param width the width of the image, in pixels
   * @param pixels the colors of the image pixels. The array length must be a multiple
   * of the specified width
   * @exception IllegalArgumentException if the width is 0, the array is empty, or the
   * array length is not a multiple of the specified width
   */
  public UilGIFEncoder(int width, int[] pixels) {
    // A zero width would divide by zero when the height is derived below, and an empty array
    // leaves no colors, so both are rejected before any work. A null array fails here with a
    // NullPointerException.
    if (width == 0
        || pixels.length == 0
        || (pixels.length % width) != 0) {
      throw new IllegalArgumentException();
    }

    // Must run before anything sizes the color table, because globalColorTableSizeRep and the
    // screen descriptor read colorList_ and colorTable_ as this call fills them.
    buildColorListAndTable(width, pixels);

    // Use a ByteArrayOutputStream as temporary buffer to build the final
    // data. We don't need to use a BufferedOutputStream here because the
    // the underlying implementation (ByteArrayOutputStream) stores
    // the data in an internal array, which is grown as needed. So its
    // effectively buffered.
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    // write out the header
    byte[] header = {
      (byte)'G', (byte)'I', (byte)'F', // signature
      (byte)'8', (byte)'9', (byte)'a'  // version
    };
    bytes.write(header, 0, header.length);

    // Create the logical screen descriptor. Sizes are written as
    // little-endian 16-bit values, as per GIF format
    int height = pixels.length / width;
    // For 5 entries in colorList_ this is 2, giving a table of 2^(2+1) = 8 entries. One or two
    // entries give 0 (2 entries), and 256 entries give 7.
    byte globalCTSizeRep = this.globalColorTableSizeRep();
    // 0xF0 sets the global color table flag and a color resolution of 8 bits and leaves the sort
    // flag clear. The low three bits take the table size. Width and height go out as their low 16
    // bits only.
    byte[] scrDesc = {
        (byte)width,    (byte)(width >> 8),
        (byte)height,   (byte)(height >> 8),
        (byte)(0xF0 | globalCTSizeRep), // global color table flag, color resolution and table size
        (byte)(colorTable_.size() - 1), // index of bg color in table
        (byte)0};  // no pixel aspect ratio given
    bytes.write(scrDesc, 0, scrDesc.length);

    // write the global color table. We must make this length a power
    // two on the number of colors, as per GIF spec
    for (int i = 0; i < (1 << (globalCTSizeRep+1)); i++) {
      if ( i < colorList_.size() ) {
        Color color = (Color)colorList_.elementAt(i);
        bytes.write(color.getRed());
        bytes.write(color.getGreen());
        bytes.write(color.getBlue());
      } else {
        // filling with black
        bytes.write(0);
        bytes.write(0);
        bytes.write(0);
      }
    }

    // create and write the "Graphic Control Extension" block. This block
    // holds the Transparent Color Index, and defines whether or not
    // transparent colors exist.
    boolean hasTranspColor = transparentColorIndex_ >= 0;
    // Without transparency the index byte is still written, as 0, but the flag byte is 0, so
    // decoders ignore it.
    int tranpColIndex = transparentColorIndex_ < 0 ? 0 : transparentColorIndex_;
    byte[] gce = {
        (byte)'!',  // extension introducer
        (byte)0xF9, // Graphic Control label
        (byte)4,    // block size
        (byte)(hasTranspColor ? 1 : 0), // packed field: transparent color flag
        (byte)0, (byte)0, // Delay Time
        (byte)tranpColIndex, // Transparent Color Index
        (byte)0};  // block terminator
    bytes.write(gce, 0, gce.length);

    // create and write the image descriptor
    byte[] idesc = {
        (byte)',',  // image separator
        (byte)0, (byte)0, // left position
        (byte)0, (byte)0, // top position
        (byte)width, (byte)(width >> 8), // image width
        (byte)height, (byte)(height >> 8), // image height
        (byte)0}; // packed field: no local color table, no extra stuff
    bytes.write(idesc, 0, idesc.length);

    // write actual raster data
    appendBitmapData(width, pixels, bytes);
    bytes.write(';');  // GIF trailer

    imageData_ = bytes.toByteArray();
  }


  /**
   * Writes the LZW minimum code size and the coded image data to the stream.
   * Subclasses can override this method to change behavior
   * or handle the image data differently.
   */
  protected void appendBitmapData(int width, int[] pixels, ByteArrayOutputStream stream) {
    // GIF allows no LZW minimum code size below 2, so a 2-entry table (sizeRep 0, giving 1) still
    // uses 2. With an 8-entry table this is 3, so the clear code is 8, end of information is 9,
    // and every code takes 4 bits.
    int codesize = Math.max(globalColorTableSizeRep() + 1, 2);
    stream.write(codesize);

    int rootsize = 1 << codesize; // aka 'Clear Code'
    int eofcode  = rootsize + 1;
    // Every pixel goes out as a literal and no LZW string is ever referenced. Even so, the decoder
    // adds one table entry for each code after the first that follows a clear code. Resending the
    // clear code every 2^codesize - 2 codes keeps the decoder's next free code below
    // 2^(codesize+1), so the code width never grows past codesize + 1 bits. With codesize 3, a
    // clear code comes before every 6 pixels.
    int max_codesize = (1 << codesize) - 2; // codes written between clear codes
    int current_size = 0;

    UilGIFEncoder.EBlockBuffer eb = new UilGIFEncoder.EBlockBuffer(codesize, stream);
    for (int y = 0; y < pixels.length/width; y++) {
      for (int x = 0; x < width; x++) {
        int color;
        // Pixel value 0 maps to the transparent entry added by buildColorListAndTable. Any other
        // value was put in colorTable_ by that same scan, so the lookup finds it.
        if ( pixels[y*width+x] == 0 ) {
          color = transparentColorIndex_;
        } else {
          Color c = new Color(pixels[y*width+x]);
          color = ((Integer)colorTable_.get(c)).intValue();
        }
        // Every time we reach the max code, LZW requires that we output
        // a CC code. The decoder will use this to reset itself.
        if (current_size == 0) {
          // current_size is 0 on the first pixel, so the data always opens with a clear code.
          eb.append(rootsize); // CC code
        }
        current_size = (current_size + 1) % max_codesize;
        eb.append(color);

      } // for x
    } // for y

    // flush out whatever's left
    eb.append(eofcode);
    eb.flush();

    // write GIF block terminator
    stream.write(0);
  }

  /**
   * Scans for all unique colors and fills the colorList_ and colorTable_
   * fields appropriately
   */
  protected void buildColorListAndTable(int width, int[] pixels) {
    boolean hasTransparent = false;

    for (int y = 0; y < pixels.length/width; y++) {
      for (int x = 0; x < width; x++) {
        // Color(int) takes only the low 24 bits. Any nonzero value with zero RGB, such as opaque
        // black 0xFF000000, becomes a black entry rather than transparent, and values that differ
        // only in the top byte share one entry.
        if (pixels[y*width+x] == 0) {
          // track transparent color, but don't really save it.
          hasTransparent = true;
        } else {
          Color c = new Color(pixels[y*width+x]);
          // insert color into table and list
          if (!colorTable_.containsKey(c)) {
            // Indices follow first appearance, so index i always equals the position of the color
            // in colorList_.
            Integer colorIndex = new Integer(colorList_.size());
            colorTable_.put(c, colorIndex);
            colorList_.addElement(c);
          }
        }
      }
    }


    // The transparent entry is appended last, so with transparency the list holds one more entry
    // than there are distinct colors. For example, 256 distinct colors plus transparent pixels
    // give 257 entries and fail in globalColorTableSizeRep. The entry goes into colorList_ only,
    // never into colorTable_.
    if ( hasTransparent ) {
      // Find an unused color and use that as the transparent color
      for (int i = 1; i < 0xFFFFFF; i++) {
        Color c = new Color(i);
        if (!colorTable_.containsKey(c)) {
          transparentColorIndex_ = colorList_.size();
          colorList_.addElement(c);
          break;
        }
      } // for i
    } // if
  }

  /**
   * Returns the GIF file image data produced by this encoder.
   * @return the total contents of the GIF file, as a byte array, ready to
   * be written to disk.
   */
  public byte[] getImageData() {
    return imageData_;
  }

  /**
   * Returns the representation of global color table size needed to describe
   * this GIF's color list, assuming the GIF image has its own global color
   * table. GIF is limited to 256 colors (8-bits) only.
   * @return the global color table size field; the table holds
   * 2^(value+1) entries
   * @exception EFormatException if color list is empty, or too many colors
   */
  protected byte globalColorTableSizeRep() {
    int nColors = colorList_.size();
    // The constructor never leaves the list empty, since every pixel adds either a color or the
    // transparent entry. More than 256 entries cannot be described by the 3-bit size field.
    if (nColors == 0 || nColors > 256) {
      throw new EFormatException(this, "ncolors=" + nColors);
    }

    // Finds the smallest n >= 1 with 2^n >= nColors and returns n - 1. For example, 5 colors give
    // n = 3 and return 2, while 1 or 2 colors return 0.
    byte sizeRep = 1;
    while ( (1 << sizeRep) < nColors ) {
      sizeRep++;
    }
    return --sizeRep;
  }

  public static class EFormatException extends RuntimeException {
    private final UilGIFEncoder encoder;
    public EFormatException(UilGIFEncoder encoder, String message) {
      super(message);
      this.encoder = encoder;
    }
  }

  /**
   * Buffers output codes and writes them to a stream as GIF data
   * sub-blocks of up to 255 bytes, each preceded by its byte count.
   * Every code is written with codeSize_ + 1 bits.
   * <p>
   */
  protected class EBlockBuffer {
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Examplesoft" +
        "\n5698-TKS" +
        "\n(C) Copyright Examplesoft Ltd. 2000,2001. All rights reserved." +
        "\n\nUS Government Users Restricted Rights - Use, duplication, or" +
        "\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd." +
        "\n\n";

    /**
     * The LZW minimum code size, in bits. Codes are written with one more
     * bit. Must be no less than 2, no more than 8.
     */
    protected int codeSize_;
    protected ByteArrayOutputStream os_;

    /**
     * Creates an EBlockBuffer that writes to the specified stream.
     * The code size must be in the range [2, 8].
     * @exception IllegalArgumentException if the code size is out of range
     */
    public EBlockBuffer(int codesize, ByteArrayOutputStream os) {
      // The 2..8 range matches the GIF limit on minimum code size. With codesize + 1 bits per
      // code, each append adds at most 9 bits.
      if (codesize < 2 || codesize > 8) {
        throw new IllegalArgumentException(String.valueOf(codesize));
      }
      this.codeSize_ = codesize;
      this.os_ = os;
      // End of information is the largest code ever appended, so append rejects anything above it.
      maxCode_ = (1 << codeSize_) + 1; // end of information code
    }

    /**
     * Appends the specified value to the buffer. When the buffer is full
     * the contents are transferred to the stream.
     * @param val a code in the range [0, maxCode_]
     */
    public void append(int val) {
      if (val < 0 || val > maxCode_) {
        throw new IllegalArgumentException("val=" + val + ", codesize=" + codeSize_);
      }
      // Codes are packed least significant bit first, each placed above the bits still pending. At
      // most 7 bits remain after each call, and 7 + 9 bits fit in the int.
      outputVal_ |= val << nBits_;
      nBits_ += codeSize_ + 1; // grow by codesize+1
      while ( nBits_ >= 8 ) {
        buf_[bufIndex_++] = (byte)(outputVal_ & 0xFF);
        outputVal_ >>>= 8; // use unsigned shift
        nBits_ -= 8;
        // maxSize_ is one count byte plus 255 data bytes, the largest GIF sub-block. A full buffer
        // goes out at once, and the next byte starts a new sub-block.
        if (bufIndex_ == maxSize_) {
          transferBuffer( );
        }
      }
    }

    /**
     * Writes out any remaining bits and buffered bytes
     */
    public void flush() {
      // A bufIndex_ of 1 means no data bytes are pending. Writing at that point would emit a count
      // of 0, which a decoder reads as the end of the data.
      if (bufIndex_ > 1 || nBits_ > 0) {
        if ( nBits_ > 0 ) {
          // The leftover bits (at most 7) fill the low end of one last byte, and the high bits
          // stay zero.
          buf_[bufIndex_++] = (byte)(outputVal_ & 0xFF);
          outputVal_ = 0;
          nBits_ = 0;
        }
        transferBuffer( );
      }
    }

    /**
     * Writes the buffered bytes to the stream as one sub-block
     */
    protected void transferBuffer() {
      // GIF format has the number of following bytes as the first one
      buf_[0] = (byte)(bufIndex_ - 1);
      // Byte 0 holds the count set above, so bufIndex_ bytes cover the count and the data.
      os_.write(buf_, 0, bufIndex_);

      // reset bufIndex_ to 1. Byte 0 holds the size of the block
      bufIndex_ = 1; // reset
    }

    protected int maxSize_ = 256;
    protected byte[] buf_  = new byte[maxSize_];
    protected int bufIndex_ = 1; // byte 0 reserved for holding buf size
    protected int outputVal_ = 0;
    protected int nBits_ = 0;
    protected int maxCode_;
  }
}
