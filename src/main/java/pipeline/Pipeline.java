package pipeline;

import requests.PipelineRequest;

/** Library leftover: a pipeline stage that takes events and requests (DispatchRunnable 20, 21). */
public interface Pipeline {
    void handle(PipelineEvent event);

    void handle(PipelineRequest request);
}
