package com.cytelix.nrm

import android.app.Application
import android.content.pm.ProviderInfo
import backend.Backend
import com.squareup.picasso.PicassoProvider

/**
 * The host's application under Robolectric: a device reaches the app's server, starts the
 * libraries' content providers from the merged manifest, and runs Android's VM, none of which
 * Robolectric does by itself.
 */
class HostApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Started before any app code, so every client trusts the server from its first request.
        Backend.start()
        // The provider sets Picasso's context when the manifest starts it; attaching it by hand
        // here lets Picasso find that context.
        PicassoProvider().attachInfo(this, ProviderInfo())
        // Retrofit hands replies to the main thread only on Android's VM, which it reads from
        // java.vm.name once, as its Platform class loads (once a sandbox).
        val vm = System.getProperty("java.vm.name")
        // Retrofit's Platform class stays loaded with the Android choice for the rest of the
        // sandbox.
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform")
        } finally {
            // Restored even if loading fails, so no other code reads the substituted name.
            System.setProperty("java.vm.name", vm)
        }
    }
}
