package requests;

/** Library leftover: a request passed down a pipeline (app.observers.DispatchRunnable 21). */
public class PipelineRequest {
}
