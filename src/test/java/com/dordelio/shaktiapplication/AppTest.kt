package com.dordelio.shaktiapplication

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.widget.AutoCompleteTextView
import android.widget.ListAdapter
import android.widget.ListView
import androidx.navigation.findNavController
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.StubServer

/**
 * Starts the app as a person would, from MainActivity, against the stand-in server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected lateinit var controller: ActivityController<MainActivity>
    protected val activity: MainActivity get() = controller.get()
    protected val server: StubServer get() = shared

    @Before
    fun startServer() {
        server
    }

    @After
    fun closeActivity() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        idle()
    }

    protected fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return activity
    }

    protected val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("MyPreff", Context.MODE_PRIVATE)

    protected val navController get() = activity.findNavController(R.id.nav_host_fragment_content_main)

    protected val destination: Int? get() = navController.currentDestination?.id

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the app's calls to the stand-in complete and their callbacks run, until done() holds. */
    protected fun waitUntil(what: String = "the app's calls", done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        idle()
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for $what" }
            Thread.sleep(5)
            idle()
        }
    }

    /** Picks an item of a dropdown as a tap on it does: the text first, then the click listener. */
    protected fun pick(dropdown: AutoCompleteTextView, item: String) {
        val adapter = dropdown.adapter
        val position = (0 until adapter.count).first { adapter.getItem(it).toString() == item }
        dropdown.setText(item, false)
        val list = ListView(dropdown.context).apply { this.adapter = adapter as ListAdapter }
        dropdown.onItemClickListener.onItemClick(list, null, position, position.toLong())
        idle()
    }

    companion object {
        private val shared: StubServer by lazy {
            StubServer.start().also { System.setProperty("shakti.api.url", it.baseUrl) }
        }
    }
}
