// Stand-in for DivKit's RebindTask: only its exception for elements a complex rebind cannot handle.
package com.yandex.div.core.view2.reuse

class RebindTask {
    class UnsupportedElementException(message: String?) : Exception(message)
}
