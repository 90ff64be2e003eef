// Stand-in for an obfuscated Div image view whose pending load is the Future kept under its load-reference tag.
package v7

import android.content.Context
import com.ladybugmira.dressup.superhero.girl.R
import java.util.concurrent.Future

open class u_2(context: Context) : l7.k0_2(context) {
    val loadingTask: Future<*>?
        get() = getTag(R.id.bitmap_load_references_tag) as Future<*>?
}
