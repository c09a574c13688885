package com.dordelio.shaktiapplication

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import android.widget.ListAdapter
import android.widget.ListView
import androidx.navigation.findNavController
import com.google.android.material.navigation.NavigationView
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import retrofit2.Retrofit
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

    /** The app's calls to the server, as its one HTTP client runs them. */
    private val calls get() = ((ServiceBuilder::class.java.getDeclaredField("retrofit").apply { isAccessible = true }
        .get(null) as Retrofit).callFactory() as OkHttpClient).dispatcher

    private fun callsUnderWay() = calls.runningCallsCount() + calls.queuedCallsCount()

    /** Lets the calls still under way answer the screens that made them, then closes the activity. */
    @After
    fun closeActivity() {
        waitUntil { callsUnderWay() == 0 }
        if (::controller.isInitialized) controller.pause().stop().destroy()
        idle()
    }

    /** Forgets the saved token once the calls under way have answered, as on a first start. */
    protected fun forgetToken() {
        waitUntil { callsUnderWay() == 0 }
        RuntimeEnvironment.getApplication().getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE)
            .edit().remove(SessionManager.USER_TOKEN).commit()
    }

    /**
     * Runs the answers already in, then leave(), while the stand-in (which answers under its own lock) holds
     * back the calls made meanwhile, so that their answers reach a screen that is gone; then lets them answer.
     */
    protected fun leaveBeforeTheAnswer(leave: () -> Unit) {
        waitUntil("the answers", runCallbacks = false) { callsUnderWay() == 0 }
        synchronized(server) {
            idle()
            leave()
            idle()
        }
        waitUntil { callsUnderWay() == 0 }
    }

    protected fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return activity
    }

    protected val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("MyPreff", Context.MODE_PRIVATE)

    protected val navController get() = activity.findNavController(R.id.nav_host_fragment_content_main)

    protected val destination: Int? get() = navController.currentDestination?.id

    protected fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    /** A token from the stand-in, as the screens get one. */
    protected fun token(): String {
        var token: String? = null
        RestApiService().userLogin(LoginRequest("YOUR_PASSWORD", "YOUR_USERNAME")) { token = it?.accessToken }
        waitUntil("a token") { token != null }
        return token!!
    }

    protected fun headerText(id: Int): String =
        activity.findViewById<NavigationView>(R.id.nav_view)!!.getHeaderView(0).findViewById<TextView>(id)!!.text.toString()

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Lets the app's calls to the stand-in complete and, unless runCallbacks is false, their callbacks run,
     * until done() holds.
     */
    protected fun waitUntil(what: String = "the app's calls", runCallbacks: Boolean = true, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        if (runCallbacks) idle()
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for $what" }
            Thread.sleep(5)
            if (runCallbacks) idle()
        }
    }

    /** Picks a drawer item as a tap on it does. */
    protected fun openFromDrawer(item: Int) {
        activity.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(item, 0)
        idle()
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

    /** Registers a user on the stand-in as the registration screen does, and returns the stored record. */
    protected fun registeredOnServer(simno: String, name: String, districtId: Int = 34119): RegistrationInfo {
        var user: RegistrationInfo? = null
        val info = RegistrationInfo(null, "1331", "1", simno, "2213", name, simno, "$name@mail.in".replace(' ', '.'),
            districtId, "Main Road", "834001", "Near Park")
        RestApiService().register("Bearer ${token()}", info) { user = it }
        waitUntil("the registration") { user != null }
        return user!!
    }

    /** The preferences that registration leaves for a user the server knows. */
    protected fun signIn(user: RegistrationInfo) {
        prefs.edit().putString("uuid", user.uuid).putString("simno", user.simno).putString("name", user.name)
            .putString("email", user.email).putString("districtId", user.districtId.toString()).commit()
    }

    companion object {
        private val shared: StubServer by lazy {
            StubServer.start().also { System.setProperty("shakti.api.url", it.baseUrl) }
        }
    }
}
