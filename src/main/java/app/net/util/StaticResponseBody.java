/*
 * Response content whose length, media type and source are fixed when it is built. The kind field
 * picks how the shared value and source fields are read back, so one class can carry two pairs of
 * field types.
 */
package app.net.util;

import parsing.MimeTypeParser;

import stream.BufferedDataSource;
import stream.DataBuffer;
import stream.DataSource;

import http.MimeType;
import http.ResponseContent;

/**
 * kind 0 means value is a String and source is a BufferedDataSource; any other kind means a
 * MimeType and a DataBuffer. A mismatch throws ClassCastException.
 */
public final class StaticResponseBody extends ResponseContent {
  public final long contentLength;
  public final Object value;
  public final DataSource source;
  public final int kind;

  /**
   * No type checks happen here. A value or source of the wrong type for kind only fails later,
   * when mediaType() or source() casts it.
   */
  public StaticResponseBody(Object value, long contentLength, DataSource source, int kind) {
    super();
    this.kind = kind;
    this.value = value;
    this.contentLength = contentLength;
    this.source = source;
  }

  @Override
  public final long contentLength() {
    switch (kind) {
      case 0:
        return contentLength;
      default:
        return contentLength;
    }
  }

  @Override
  public final MimeType mediaType() {
    Object value = this.value;
    switch (kind) {
      // For kind 0 the stored string is parsed again on every call. A null string returns null
      // without calling the parser.
      case 0:
        MimeType mediaType = null;
        String str = (String) value;
        if (str == null) {
          mediaType = null;
        } else {
          mediaType = MimeTypeParser.parse(str);
        }
        return mediaType;
      default:
        // Any non-zero kind returns the stored MimeType as it is, which may be null.
        return (MimeType) value;
    }
  }

  @Override
  public final DataSource source() {
    // The cast only checks the runtime type; the stored source object itself is returned.
    switch (kind) {
      case 0:
        return (BufferedDataSource) source;
      default:
        return (DataBuffer) source;
    }
  }
}
