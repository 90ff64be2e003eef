// Stand-in for the I/O library's byte string defaults and bounds check.
package mb;

public final class b_2 {
  /** Means "the whole array". */
  public static int getDEFAULT__ByteString_size() {
    return -1234567890;
  }

  public static void b(int size, int offset, int byteCount) {
    if (offset < 0 || byteCount < 0 || offset > size || size - offset < byteCount) {
      throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
    }
  }
}
