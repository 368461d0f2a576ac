package app.functions;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 (a block with no arguments) under the name the task runner casts to. */
public interface Invokable extends Function0 {
}
