/*
 * Runs the one test in StartApp through JUnitCore from a plain main, so Robolectric can host
 * MainActivity on a desktop JVM. The test starts StubServer and sets shakti.api.url to its address
 * before the activity is built. It then drains the main looper and prints the current destination,
 * the drawer header, the navigation host and any showing dialog through the recursive show helper.
 */
package com.dordelio.shaktiapplication.start

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import com.dordelio.shaktiapplication.MainActivity
import com.dordelio.shaktiapplication.R
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer
import kotlin.system.exitProcess

/**
 * The app's start on this machine: the stand-in server on 127.0.0.1, then MainActivity under
 * Robolectric (its host here), left on its first screen, whose contents are printed.
 */
fun main() {
    // runClasses collects failures instead of throwing, so they are printed here and the exit code
    // carries the outcome: 0 when all pass, 1 otherwise.
    val result = JUnitCore.runClasses(StartApp::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // With no shakti.stub.port system property set, getInteger falls back to 0. The printed
        // address comes from server.baseUrl rather than being built from this value.
        val server = StubServer.start(Integer.getInteger("shakti.stub.port", 0))
        System.setProperty("shakti.api.url", server.baseUrl)
        println("Stand-in server: ${server.baseUrl}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs every task queued on the main looper, so posted work has run before the screen is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // The !! operators make a missing nav host fail the test with NullPointerException rather
        // than print a partial screen. The same holds for a null destination on the next line.
        val screen = activity.findViewById<View>(R.id.nav_host_fragment_content_main)!!.findNavController().currentDestination
        println("Screen: ${activity.supportActionBar?.title} (${activity.resources.getResourceEntryName(screen!!.id)})")
        println("--- drawer header")
        show(activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)!!.getHeaderView(0))
        println("--- screen")
        show(activity.findViewById(R.id.nav_host_fragment_content_main)!!)
        // getLatestDialog returns the most recently created dialog. takeIf drops it when it is no
        // longer showing, so a dismissed sheet prints nothing.
        ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)?.let {
            println("--- over it, the consent sheet")
            show(it.window!!.decorView)
        }
        server.stop()
    }

    /** Prints each visible text, field and button, one a line. */
    private fun show(view: View) {
        // An invisible or gone view is skipped along with all of its children.
        if (view.visibility != View.VISIBLE) return
        // Branch order matters: CompoundButton and EditText are both TextView subclasses, so they
        // must be matched before the TextView branch. For example, a checked box labelled Agree
        // prints [x] Agree. A view outside these four types prints nothing.
        when (view) {
            is CompoundButton -> println("[${if (view.isChecked) "x" else " "}] ${view.text}")
            is EditText -> println("${view.hint ?: "field"}: [${view.text}]${if (view.isEnabled) "" else " (locked)"}")
            is TextView -> if (view.text.isNotBlank()) println("${view.text}${if (view.isEnabled) "" else " (off)"}")
            is ViewGroup -> (0 until view.childCount).forEach { show(view.getChildAt(it)) }
        }
    }
}
