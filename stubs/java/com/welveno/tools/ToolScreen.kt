// Stand-in for the maker's tools module (com.welveno.tools, not served): the tool screens are plain pages showing the tool's name.
package com.welveno.tools

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

private const val LAYOUT = "tool_layout"
private const val ITEM_LAYOUT = "tool_item_layout"
private const val TITLE = "tool_title"
private const val SHOW_BACK = "tool_show_back"

/** The given layout (0 = none: an empty column), with the name added to one [itemLayoutId] row of it, or to it. */
private fun toolContent(context: Context, parent: ViewGroup?, layoutId: Int, itemLayoutId: Int, name: String): ViewGroup {
    val inflater = LayoutInflater.from(context)
    val root = (if (layoutId != 0) inflater.inflate(layoutId, parent, false) as? ViewGroup else null)
        ?: LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    val holder = if (itemLayoutId != 0) inflater.inflate(itemLayoutId, root, false).also(root::addView) as? ViewGroup ?: root else root
    holder.addView(TextView(context).apply {
        text = name
        textSize = 18f
        gravity = Gravity.CENTER
        setPadding(0, 48, 0, 48)
    })
    return root
}

/** Opens a tool screen; [title] replaces its own name. */
internal fun launchTool(context: Context, cls: Class<out ToolActivity>, layoutId: Int?, showBack: Boolean = false, title: String? = null) =
    context.startActivity(Intent(context, cls).putExtra(LAYOUT, layoutId ?: 0).putExtra(SHOW_BACK, showBack).putExtra(TITLE, title))

open class ToolActivity(private val toolName: String) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = toolContent(this, null, intent.getIntExtra(LAYOUT, 0), 0, intent.getStringExtra(TITLE) ?: toolName)
        if (intent.getBooleanExtra(SHOW_BACK, false)) {
            root.addView(ImageView(this).apply { setImageResource(R.drawable.icon_back); setOnClickListener { finish() } }, 0)
        }
        setContentView(root)
    }
}

open class ToolFragment(private val toolName: String) : Fragment() {
    /** Sets this fragment's layout, row layout and title. */
    internal fun withArgs(layoutId: Int?, itemLayoutId: Int? = null, title: String? = null) = apply {
        arguments = Bundle().apply {
            putInt(LAYOUT, layoutId ?: 0)
            putInt(ITEM_LAYOUT, itemLayoutId ?: 0)
            putString(TITLE, title)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = arguments
        return toolContent(inflater.context, container, args?.getInt(LAYOUT) ?: 0, args?.getInt(ITEM_LAYOUT) ?: 0, args?.getString(TITLE) ?: toolName)
    }
}
