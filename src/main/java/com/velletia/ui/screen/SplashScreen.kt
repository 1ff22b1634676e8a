package com.velletia.ui.screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.velletia.ui.R
import com.velletia.ui.unit.AdsConfigure
import com.velletia.ui.unit.NyimboConfig

class SplashScreen : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        //Init ads first, then the config, then open the main screen
        AdsConfigure.init(this) {
            //Configure NyimboConfig
            NyimboConfig.init {
                // Runs only once NyimboConfig.init calls back, which in turn waits on
                // AdsConfigure.
                startActivity(Intent(this, MainActivity::class.java))
                // Removes the splash from the back stack, so Back from MainActivity does not
                // return here.
                finish()
            }
        }

    }
}
