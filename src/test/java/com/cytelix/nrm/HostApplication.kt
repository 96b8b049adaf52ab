package com.cytelix.nrm

import android.app.Application
import android.content.pm.ProviderInfo
import com.squareup.picasso.PicassoProvider

/**
 * The host's application under Robolectric, which starts no content providers: it starts the
 * libraries' providers that a device starts from the merged manifest.
 */
class HostApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        PicassoProvider().attachInfo(this, ProviderInfo())
    }
}
