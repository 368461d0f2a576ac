package coroutine;

/** The suspending function a ResumeContinuation belongs to; resume runs it again from its label. */
public interface ContinuationOwner {
    Object resume(ResumeContinuation continuation);
}
