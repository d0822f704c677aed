/*
 * Plain RecyclerView adapter for a list of agents whose rows slide open to reveal a delete menu.
 * Each row reports a tap or a delete tap to the listener by tag string and position, and it
 * remembers the swipe layout of row 0 so showHintAnimation can slide that row open and shut. While
 * the hint runs, the swiping flag makes both click handlers return without calling the listener.
 */
package agent.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.SwitchAgentBean
import cn.albeza.agent_home.view.RecyclerSwipeMenuItemLayout

class SwitchAgentAdapter(
    private val context: Context,
    private var agentLinks: List<SwitchAgentBean.Data.AgentLink>?,
    private val listener: OnMenuClickListener?
) :
    RecyclerView.Adapter<SwitchAgentAdapter.SwitchAgentViewHolder>() {

    private val ITEM_TAG = "type_item"
    private val DELETE_TAG = "type_delete"
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * adapter, normally the main thread.
     */
    private val handler: Handler = Handler()
    private var currentLayout: RecyclerSwipeMenuItemLayout? = null
    /**
     * True from the start of the hint until the 3000 ms close step; both click handlers check it.
     */
    private var swiping = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchAgentViewHolder {
        val itemView: View =
            LayoutInflater.from(context).inflate(R.layout.agent_home_item_switchagents, parent, false)
        return SwitchAgentViewHolder(itemView)
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: SwitchAgentViewHolder, position: Int) {
        // Tags the row view with its bound position.
        holder.itemView.tag = position
        val layout = holder.getLayout()
        // The name is the link's first component; agentLinks must be non-null here, which holds
        // whenever getItemCount returned a size above zero.
        val name = agentLinks!![position].component1()
        holder.getNameView().text = name
        // Binding row 0 records its swipe layout; showHintAnimation dereferences it with !!, so it
        // must only be called after row 0 has been bound.
        if (position == 0) {
            currentLayout = layout
        }
        holder.itemView.setOnClickListener {
            if (swiping) {
                return@setOnClickListener
            }
            listener?.onMenuAction(ITEM_TAG, position)
        }
        holder.getDeleteView().setOnClickListener {
            if (swiping) {
                return@setOnClickListener
            }
            listener?.onMenuAction(DELETE_TAG, position)
            // After reporting the delete, the row's menu is closed so it does not stay open.
            layout.close()
        }
    }

    // Slides the first item's menu open and closed again to hint at swiping; clicks are ignored meanwhile
    fun showHintAnimation() {
        swiping = true
        // The open step runs at 1000 ms and the close step at 3000 ms after the call, both on the
        // same layout captured when row 0 was bound.
        handler.postDelayed(
            { currentLayout!!.openMoniToLeft() },
            1000
        )
        handler.postDelayed(
            { swiping = false;currentLayout!!.close() },
            3000
        )
    }

    override fun getItemCount(): Int {
        // A null list yields 0 rows, so onBindViewHolder is never reached with null data.
        return agentLinks?.size ?: 0
    }

    // 访问ViewHolder中相应的View
    inner class SwitchAgentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val layout: RecyclerSwipeMenuItemLayout = itemView.findViewById(R.id.history_layout)
        private val nameView: TextView = itemView.findViewById(R.id.tvAgentName)
        private val deleteView: View = itemView.findViewById(R.id.history_right_menu)

        fun getLayout(): RecyclerSwipeMenuItemLayout {
            return layout;
        }

        fun getNameView(): TextView {
            return nameView;
        }

        fun getDeleteView(): View {
            return deleteView;
        }
    }

    interface OnMenuClickListener {
        fun onMenuAction(action: String, position: Int)
    }
}
