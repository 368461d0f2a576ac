package pipeline;

/** Library leftover: an event passed down a pipeline (app.observers.DispatchRunnable 20). */
public class PipelineEvent {
}
