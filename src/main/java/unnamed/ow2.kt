package unnamed

import android.content.Context
import android.widget.Toast

/** Wraps a Toast, held in [b]. */
class ow2(@JvmField val b: Toast) {
    companion object {
        @JvmStatic
        fun a(context: Context, text: CharSequence, duration: Int) = ow2(Toast.makeText(context, text, duration))
    }
}
