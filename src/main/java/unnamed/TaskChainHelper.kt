package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.welveno.base.base.AdBaseActivity
import com.welveno.startover_lib.taskchain.TaskType
import java.lang.ref.WeakReference

/**
 * The start-up task chain of a screen: its tasks run one at a time, in list order, each only
 * after the one before it was finished (finishTask and its other names). Interstitials and the
 * red packet are run by the chain; every other task goes to the screen's callback, which finishes it.
 * When none is left, the screen's "chain over" hook runs.
 * Callers pair one registering call (setup and its other names) with one one-argument call
 * (start and its other names), which starts the chain; a chain already started is left as it is.
 */
object TaskChainHelper {
    /**
     * tasks is used up from the front. current is the task that is waiting to be finished. started
     * stops a second start.
     */
    private class Chain(val tasks: ArrayDeque<TaskType>, val run: (TaskType) -> Unit, val done: () -> Unit) {
        var current: TaskType? = null
        var started = false
    }

    /**
     * One chain per activity; it is removed on destroy or once it runs out.
     */
    private val chains = HashMap<Activity, Chain>()
    private val main = Handler(Looper.getMainLooper())

    fun register(activity: FragmentActivity, tasks: List<TaskType>, run: (TaskType) -> Unit, done: () -> Unit) {
        // Registering again replaces the chain, including its started flag. The destroy observer
        // is added only when no chain was there, so the first one is not doubled.
        if (chains.put(activity, Chain(ArrayDeque(tasks), run, done)) == null) {
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) chains.remove(activity)
            })
        }
    }

    fun setup(activity: FragmentActivity, tasks: List<TaskType>, callbacks: FragmentCallbacks) =
        register(activity, tasks, { callbacks.dispatch(it) }, { callbacks.chainDone() })

    fun setTasks(activity: FragmentActivity, tasks: List<TaskType>, callbacks: FragmentCallbacks) = setup(activity, tasks, callbacks)
    fun prepare(activity: FragmentActivity, tasks: List<TaskType>, callbacks: FragmentCallbacks) = setup(activity, tasks, callbacks)
    fun initChain(activity: FragmentActivity, tasks: List<TaskType>, callbacks: FragmentCallbacks) = setup(activity, tasks, callbacks)
    fun execute(activity: FragmentActivity, tasks: List<TaskType>, callbacks: FragmentCallbacks) = setup(activity, tasks, callbacks)
    fun startTasks(activity: FragmentActivity, tasks: List<TaskType>, callbacks: FragmentCallbacks) = setup(activity, tasks, callbacks)
    /**
     * This overload only registers; nothing runs until the one-argument start.
     */
    fun start(activity: FragmentActivity, tasks: List<TaskType>, callbacks: FragmentCallbacks) = setup(activity, tasks, callbacks)

    /**
     * With no chain registered, or one already started, nothing happens.
     */
    fun start(activity: FragmentActivity) {
        val chain = chains[activity] ?: return
        if (!chain.started) {
            chain.started = true
            next(activity, chain)
        }
    }

    fun startChain(activity: FragmentActivity) = start(activity)
    /**
     * cancel and finish do the same as start: they begin a chain that has not started and never
     * stop one.
     */
    fun cancel(activity: FragmentActivity) = start(activity)
    fun finish(activity: FragmentActivity) = start(activity)

    /** The running task [type] is done: the next one starts. */
    fun finishTask(activity: FragmentActivity, type: TaskType) {
        val chain = chains[activity] ?: return
        // A finish for a task that is not running is ignored, so a repeated, late or early finish
        // cannot skip a task.
        if (chain.current == type) next(activity, chain)
    }

    fun completeTask(activity: FragmentActivity, type: TaskType) = finishTask(activity, type)
    fun complete(activity: FragmentActivity, type: TaskType) = finishTask(activity, type)
    fun runTask(activity: FragmentActivity, type: TaskType) = finishTask(activity, type)
    fun record(activity: FragmentActivity, type: TaskType) = finishTask(activity, type)

    /** Posted, so a task finished inside its own handler does not start the next one on top of it. */
    private fun next(activity: FragmentActivity, chain: Chain) {
        // Cleared at once, so a second finish of the same task before the post runs is ignored.
        chain.current = null
        main.post {
            // If the chain was removed or replaced while this step was pending, the stale step is
            // dropped.
            if (chains[activity] !== chain) return@post
            // The chain is removed before done runs, so done runs once and a later start finds
            // nothing.
            val type = chain.tasks.removeFirstOrNull() ?: return@post run { chains.remove(activity); chain.done() }
            chain.current = type
            when (type) {
                // A screen that is not an AdBaseActivity skips its interstitials.
                TaskType.INTERSTITIAL_1, TaskType.INTERSTITIAL_2, TaskType.INTERSTITIAL_3 ->
                    if (activity is AdBaseActivity<*, *>) activity.adStartInterstitial(closeAction = { finishTask(activity, type) })
                    else finishTask(activity, type)
                TaskType.RED_PACKET -> {
                    // No red packet is offered (RedPacketManager): the home icon is refreshed and the step ends.
                    RedPacketHostRegistry.host?.refreshRedPacketIcon()
                    finishTask(activity, type)
                }
                else -> chain.run(type)
            }
        }
    }

    /** The screens name their task handler differently; FragmentCallbacks has them all, each doing nothing unless overridden. */
    private fun FragmentCallbacks.dispatch(type: TaskType) {
        // Every hook gets every task, so a screen that overrides two of them handles each task
        // twice.
        handleTask(type)
        onTaskRun(type)
        onTaskAction(type)
        onTaskExecute(type)
        onTaskType(type)
        onTaskResult(type)
        onTaskStep(type)
        onTaskRequired(type)
    }

    /** Every name a screen gives its "chain over" hook (the teenage time lock starts there, TeenageModeManager.exitMode). */
    private fun FragmentCallbacks.chainDone() {
        // All of them run, in this order, when the chain ends.
        onIdle(); onTaskChainEnd(); onTaskChainFinished(); onCallbackEmpty(); onStartupDone(); onEmptyHook(); onAdInit()
        onAdDismissed(); onAdFinished(); onAgreementAccepted(); onTeenageCheck(); onStartTeenageCheck(); startTeenageMode()
        setupTeenageMode(); resetTeenageMode(); exitTeenageMode(); hideRedDot(); refreshRedIcon(); onFragmentEvent()
    }
}

/** The home screen's chain (HomeFragment): the same chain under its own names. */
object TaskChainManager {
    /**
     * At the end of the chain, a RedPacketHost refreshes its icon and teenage state; any other
     * callback gets nothing.
     */
    fun executeInOrder(activity: FragmentActivity, tasks: List<TaskType>, callback: TaskChainCallback) =
        TaskChainHelper.register(activity, tasks, callback::onTaskAction) {
            (callback as? RedPacketHost)?.run { refreshRedPacketIcon(); refreshTeenageMode() }
        }

    /**
     * Starts the chain that executeInOrder registered.
     */
    fun resetInterstitialFlag(activity: FragmentActivity) = TaskChainHelper.start(activity)

    fun eventTaskChain(activity: FragmentActivity, type: TaskType) = TaskChainHelper.finishTask(activity, type)
}

interface TaskChainCallback {
    fun onTaskAction(type: TaskType)
}

/** A screen showing the red-packet icon. */
interface RedPacketHost {
    fun refreshRedPacketIcon()
    fun onRedPacketDialogShow(viewLayout: View, dialogFragment: DialogFragment)
    fun refreshTeenageMode()
}

/** A host with no red-packet icon or teenage state of its own. */
class DefaultRedPacketHost : RedPacketHost {
    override fun refreshRedPacketIcon() {}
    override fun onRedPacketDialogShow(viewLayout: View, dialogFragment: DialogFragment) {}
    override fun refreshTeenageMode() {}
}

object RedPacketHostRegistry {
    /**
     * A weak reference, so the registry does not keep a screen alive; host turns null once that
     * screen is collected, and the last one registered wins.
     */
    private var ref: WeakReference<RedPacketHost>? = null

    val host: RedPacketHost? get() = ref?.get()

    fun register(host: RedPacketHost) {
        ref = WeakReference(host)
    }
}

/** Red packets are rewards from the maker's task server, which this app has no stand-in for: none is offered. */
object RedPacketManager {
    /**
     * Always false, so the icon is always GONE.
     */
    fun canShowRedPacket() = false

    fun showRedPacketIfEligible(icon: View, show: Boolean, activity: Activity) {
        icon.visibility = if (show && canShowRedPacket()) View.VISIBLE else View.GONE
    }

    fun showPrivacyAndTeenageDialogs(viewLayout: View, dialogFragment: DialogFragment, icon: View) =
        AdHelper.attachDialog(viewLayout, dialogFragment, icon)
}
