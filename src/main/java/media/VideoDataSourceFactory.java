/*
 * Each createDataSource call gets a new source from one inner factory that the constructor sets up
 * once.
 */
package media;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

/** ExoPlayer's DefaultDataSourceFactory(context, userAgent): local files, and http with that user agent. */
public final class VideoDataSourceFactory implements DataSource.Factory {
    private final DataSource.Factory factory;

    public VideoDataSourceFactory(Context context, String userAgent) {
        // The user agent is set on the HTTP factory only, so it applies to network requests and
        // not to local reads.
        this.factory = new DefaultDataSource.Factory(context, new DefaultHttpDataSource.Factory().setUserAgent(userAgent));
    }

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }
}
