/*
 * A delayed task that, when runDelayed fires, checks it is on the worker thread, logs the start,
 * and has the owner's engine run an upload.
 */
package app.measurement;

/**
 Upload task.
 */
public final class UploadTask extends DelayedTask {
    public final MeasurementOwner owner;

    public UploadTask(MeasurementOwner owner, Scheduler scheduler) {
        super(scheduler);
        this.owner = owner;
    }

    @Override
    public final void runDelayed() {
        MeasurementOwner owner = this.owner;
        owner.checkOnWorkerThread();
        owner.logger().debug.log("Starting upload from DelayedRunnable");
        owner.engine.upload();
    }
}
