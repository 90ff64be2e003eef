// Stand-in for the obfuscated DivKit container around an image preview.
package v6

import android.content.Context
import android.widget.FrameLayout

class PreviewContainer(context: Context) : FrameLayout(context)
