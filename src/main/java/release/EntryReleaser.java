package release;

import mediautil.ValueConsumer;

/** The callback that releases a spanned-data value when it is replaced or discarded. */
public interface EntryReleaser extends ValueConsumer<Object> {
}
