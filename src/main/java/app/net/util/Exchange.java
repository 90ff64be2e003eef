/*
 * Declares the steps of one request and response over a RoutedConnection. These are connecting,
 * opening a RawSink to write a request body, reading the response head, opening a RawSource over
 * the response body, and contentLength, cancel, noNewStreams and trackFailure.
 */
package app.net.util;

import routing.RoutedConnection;

import stream.RawSink;
import stream.RawSource;

import http.IncomingResponse;
import http.OutgoingRequest;
import http.ResponseHead;

public interface Exchange {
  RoutedConnection getConnection();

  RawSink newStream(OutgoingRequest request, long chunkLength);

  void cancel();

  void noNewStreams();

  void trackFailure(OutgoingRequest request);

  void connect();

  RawSource openResponse(IncomingResponse response);

  long contentLength(IncomingResponse response);

  ResponseHead readResponseHeaders(boolean expectContinue);
}
