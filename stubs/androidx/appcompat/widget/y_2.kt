// Stand-in for an obfuscated AppCompat widget type, passed to and ignored by DispatchLambda.
package androidx.appcompat.widget

class y_2
