// Stand-in for the I/O library's immutable byte string.
package mb;

public final class l_2 {
  public final byte[] data;
  /** The string the bytes were encoded from, kept so it is not decoded again. */
  public String utf8;

  public l_2(byte[] data) {
    this.data = data;
  }

  public void setUtf8$okio(String s) {
    this.utf8 = s;
  }
}
