/*
 * Starts Koin when the app process is created and registers one shared DatabaseImpl as the
 * implementation injected for IDatabase.
 */
package com.velletia.nyimbozainjili

import android.app.Application
import com.velletia.api.IDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.dsl.module
import unnamed.DatabaseImpl

class MainApplication : Application() {

    val appModule = module {
        // single makes Koin build DatabaseImpl on first request and reuse that instance
        // everywhere.
        single<IDatabase> { DatabaseImpl() }
    }

    override fun onCreate() {
        super.onCreate()
        startKoin {
            // Inject Android context
            androidContext(this@MainApplication)
            androidLogger()

            modules(appModule)
        }
    }
}
