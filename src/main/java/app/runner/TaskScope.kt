package app.runner

/** Receiver of [TaskRunner.doWhenNotNull]'s block. */
interface TaskScope
