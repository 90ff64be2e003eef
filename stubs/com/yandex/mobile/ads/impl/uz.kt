// Stand-in for an obfuscated app-provided image loader (an ad SDK's); plain: loads give a reference and nothing more.
package com.yandex.mobile.ads.impl

open class uz(private val svgSupport: Boolean = false) : u6.d_2 {
    fun hasSvgSupport() = svgSupport

    override fun loadImage(imageUrl: String, callback: u6.c_2) = u6.e_2()

    override fun loadImageBytes(imageUrl: String, callback: u6.c_2) = u6.e_2()
}
