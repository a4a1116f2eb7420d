// Stand-in for editorkit's code editor view: a plain EditText.
package com.blacksquircle.ui.editorkit.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class TextProcessor @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs)
