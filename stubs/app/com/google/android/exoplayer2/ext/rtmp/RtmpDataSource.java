// Plain stand-in for ExoPlayer's RTMP extension (exoplayer-rtmp), which no registry here serves
// and whose native RTMP client is built for Android devices only. It lets the code build its
// player; opening a stream fails with an IOException, which the player reports as a source error.
package com.google.android.exoplayer2.ext.rtmp;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public final class RtmpDataSource extends BaseDataSource {
    /** Makes an RtmpDataSource for each stream the player opens. */
    public static final class Factory implements DataSource.Factory {
        @Override
        public RtmpDataSource createDataSource() {
            return new RtmpDataSource();
        }
    }

    @Nullable private Uri uri;

    public RtmpDataSource() {
        super(/* isNetwork= */ true);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        transferInitializing(dataSpec);
        uri = dataSpec.uri;
        throw new IOException("No RTMP client on this host: " + uri);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        throw new IOException("RTMP stream not open");
    }

    @Nullable
    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() {
        uri = null;
    }
}
