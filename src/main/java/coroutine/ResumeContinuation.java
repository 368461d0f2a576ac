/*
 * Holds the suspended state of a coroutine that belongs to the owner. When the runtime resumes it,
 * invokeSuspend stores the incoming result, marks the label and hands this object back to
 * owner.resume, whose return value it passes on.
 */
package coroutine;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import scope.ContinuationScope;

public final class ResumeContinuation extends ContinuationImpl {
    public Map extras;
    public final ContinuationOwner owner;
    public Object result;
    public int label;
    public Object savedValue;
    public Iterator iterator;
    public Map locals;
    public Item item;
    public ContinuationScope scope;

    public ResumeContinuation(ContinuationOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption for the owner
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
