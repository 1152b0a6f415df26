package unnamed

import kotlinx.coroutines.Job

/**
 * Connects a child job to its parent: the child is notified when the parent is cancelled,
 * and cancellation of the child is reported to the parent.
 */
internal class ChildHandle(@JvmField val childJob: JobSupport) : JobNode(), ChildJobHandle {

    override fun childCancelled(cause: Throwable): Boolean = job.childCancelled(cause)

    override val parent: Job? get() = job

    /**
     * Called from the parent job, which is passed to childJob so the child can react to the
     * parent's cancellation.
     */
    override fun invoke(cause: Throwable?) {
        childJob.notifyChild(job)
    }
}
