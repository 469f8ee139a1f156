package com.payu.nfc.tasks.base

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask

/**
     * A [FutureTask] subclass which overrides [FutureTask.done] in
     * order to notify the [AsyncTask] that the task has finished.
     */
    internal class TaskFuture(
        private val task: AsyncTask<Any, Any, Any>,
        callable: AsyncTaskCallable
    ) :
        FutureTask<Any>(callable) {

        /**
         * Posts the result on the task's handler unless the task was already started.
         * If there was an interruption then it is logged.
         */
        protected override fun done() {
            // done() runs after normal completion, an exception or cancellation, so get() here
            // does not block.
            try {
                val result = get()
                // Nothing is posted once started is set, so this path delivers the result at
                // most once.
                if (!task.started.get()) {
                    task.handler.post(
                        Dispatcher(
                            task, AsyncState.RESULT,
                            result
                        )
                    )
                }
            } catch (e: InterruptedException) {
                task.logger.c()
            } catch (e: ExecutionException) {
                // A failure in doInBackground is rethrown with its original cause rather than
                // swallowed.
                throw RuntimeException("An error occurred while executing doInBackground()", e.cause)
            } catch (e: CancellationException) {

                // A cancelled task still posts a RESULT, with a null value.
                if (!task.started.get()) {
                    task.handler.post(Dispatcher(task, AsyncState.RESULT, null))
                }
            }
        }
    }
