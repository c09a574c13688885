package com.dordelio.shaktiapplication

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationView
import com.dordelio.shaktiapplication.databinding.ActivityMainBinding
import com.dordelio.shaktiapplication.ui.HeaderUpdateListener

class MainActivity : AppCompatActivity(), HeaderUpdateListener {

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding
    private lateinit var navigationView: NavigationView
    private lateinit var usertextView: TextView
    private lateinit var mobtextView: TextView
    private var headerTextView: TextView? = null
    private var headerTextView2: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.appBarMain.toolbar)

        val sharedPreferences = getSharedPreferences("MyPreff", MODE_PRIVATE)
        // A missing key gives "", so the header stays empty until a name and number are saved.
        val usernameStr = sharedPreferences.getString("name", "").toString()
        val mobileStr = sharedPreferences.getString("simno", "").toString()

        val drawerLayout: DrawerLayout = binding.drawerLayout

        navigationView = findViewById(R.id.nav_view)
        val headerView = navigationView.getHeaderView(0)
        usertextView = headerView.findViewById(R.id.userTextView)
        mobtextView = headerView.findViewById(R.id.textView)

        val navView: NavigationView = binding.navView

        usertextView.setText(usernameStr)
        mobtextView.setText(mobileStr)


        // Find the menu item you want to add the OnMenuItemClickListener to
        val menuItem = navigationView.menu.getItem(4) // Change the index according to your item's position in the menu

        // Set the OnMenuItemClickListener for the menu item
        menuItem.setOnMenuItemClickListener {
            // Handle the menu item click here
            // Return true if the click is handled, false otherwise
            val privacyPolicyLink = "https://app.example/privacy_policy.html"
            openLink(privacyPolicyLink)
            // Returning true consumes the click, so the drawer's navigation handling does not also
            // act on this item.
            true
        }

        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_helper, R.id.nav_profile, R.id.nav_relativeList
            ), drawerLayout
        )
        // IDs in the set are top-level: there the toolbar shows the drawer icon, not an Up arrow.
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(false)
    }//onCreate

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // Falls back to the default Up handling when the nav controller neither navigates up nor
        // opens the drawer.
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    /**
     * Only the name is upper-cased; "abc" and "123" show as "ABC" and "123".
     */
    override fun updateHeaderText(text1: String, text2: String) {
        // Update the header text with the provided text1 and text2
        usertextView.text= text1.uppercase()
        mobtextView.text= text2
    }

    /**
     * The new header starts with the layout's default texts; usertextView and mobtextView are
     * pointed at it, so later updateHeaderText calls show there.
     */
    override fun refreshHeaderLayout() {
        // Get the header view of the NavigationView
        val headerView = navigationView.getHeaderView(0)

        // Inflate the new header layout
        val newHeaderLayout =
            layoutInflater.inflate(R.layout.nav_header_main, navigationView as ViewGroup, false)

        // Remove the existing header and add the new one
        navigationView.removeHeaderView(headerView)
        // Removing first keeps the new layout at header index 0, where onCreate looks it up.
        navigationView.addHeaderView(newHeaderLayout)
        usertextView = newHeaderLayout.findViewById(R.id.userTextView)
        mobtextView = newHeaderLayout.findViewById(R.id.textView)
    }

    // Opens the link only if some app can handle it
    private fun openLinkInBrowser(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }//openLinkInBrowser

    /**
     * Unlike openLinkInBrowser there is no resolve check; startActivity throws
     * ActivityNotFoundException when no app handles the URL.
     */
    private fun openLink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    companion object {
        @JvmStatic
        fun setUserMob(userStr: String, mobStr: String): String {
            return "$userStr/$mobStr"
        }
    }
}
