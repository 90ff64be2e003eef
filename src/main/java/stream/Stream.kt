package stream

/** Where a response body is read from. */
interface RawSource

/** Where a request body is written to. */
interface RawSink

/** Readable body bytes. */
interface DataSource

interface BufferedDataSource : DataSource

/** An in-memory buffer used as a body source. */
class DataBuffer : BufferedDataSource
