/*
 * Every get call returns the same DivParser, created with this provider.
 */
package providers

import javax.inject.Provider
import parsing.DivParser

class DivParserProvider : Provider<DivParser> {
    private val parser = DivParser()

    override fun get() = parser
}
