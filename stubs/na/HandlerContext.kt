// Stand-in for the obfuscated kotlinx.coroutines Handler-backed dispatcher.
package na

import android.os.Handler

class HandlerContext(val handler: Handler)
