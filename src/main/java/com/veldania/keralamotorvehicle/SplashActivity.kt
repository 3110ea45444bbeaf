/*
 * Shows a splash image and, when a connected network is found, opens MainActivity after a delay
 * and closes itself. Without a network, it swaps the image for a no-network panel; tapping the
 * panel checks again and moves on only once a connection exists.
 */
package com.veldania.keralamotorvehicle

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity

class SplashActivity : AppCompatActivity() {
       lateinit var imagee: ImageView
    lateinit var noNet: LinearLayout

    /**
     * The delay is in milliseconds and is converted to Long for postDelayed, giving three seconds.
     */
    private val splash = 3000
    private val handler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        imagee = findViewById(R.id.imagee)
         noNet = findViewById(R.id.noNet)
         if (isNetworkAvailable()) {
             handler.postDelayed({
                 val intent = Intent(this@SplashActivity, MainActivity::class.java)
                 startActivity(intent)
                 // Finishing removes the splash screen, so pressing Back from MainActivity does
                 // not return here.
                 finish()
             }, splash.toLong())
         } else {
             imagee.visibility = View.GONE
             noNet.visibility = View.VISIBLE
              noNet.setOnClickListener { check() }
         }
    }

    override fun onDestroy() {
        // Leaving the splash with Back cancels the pending switch to the main screen.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Returns false when there is no active network or the active network is not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * A tap while still offline does nothing, so the user can tap again later.
     */
    private fun check() {
        if (isNetworkAvailable()) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
