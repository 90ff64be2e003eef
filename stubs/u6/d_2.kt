// Stand-ins for obfuscated Div image-loading types: the loader, its callback and the load reference.
package u6

interface d_2 {
    fun loadImage(imageUrl: String, callback: c_2): e_2

    fun loadImageBytes(imageUrl: String, callback: c_2): e_2
}

open class c_2

open class e_2
