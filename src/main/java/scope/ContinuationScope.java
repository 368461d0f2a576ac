package scope;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines' CoroutineScope under the name a suspended call's state keeps it by. */
public interface ContinuationScope extends CoroutineScope {
}
