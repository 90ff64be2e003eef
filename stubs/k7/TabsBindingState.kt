// Stand-in for the obfuscated DivKit tabs binding state.
package k7

class TabsBindingState {
    var selectedTab: Long = 0L
}
