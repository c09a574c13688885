/*
 * Shows the user's relatives in a RecyclerView, fetched from a REST service once a login has
 * answered. On view creation it hides the up arrow and wires the add button to open nav_relatives.
 * It then calls userLogin, which saves the access token in SessionManager, and afterwards runs
 * getRelatives, which sends that token with a stored uuid. A non-empty answer is appended to
 * relatives and shown through a new RelativeAdapter. A back-press callback tied to the view's
 * lifecycle first tries to navigate up and then opens nav_helper.
 */
package com.dordelio.shaktiapplication.ui.relatives

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordelio.shaktiapplication.LoginRequest
import com.dordelio.shaktiapplication.MainActivity
import com.dordelio.shaktiapplication.R
import com.dordelio.shaktiapplication.RelativesInfo
import com.dordelio.shaktiapplication.RelativeEntry
import com.dordelio.shaktiapplication.RestApiService
import com.dordelio.shaktiapplication.SessionManager
import com.dordelio.shaktiapplication.UUIDSTRING
import com.dordelio.shaktiapplication.databinding.FragmentRelativeListBinding

class RelativeListFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view hierarchy is only referenced
     * while the view exists; read it through binding.
     */
    private var _binding: FragmentRelativeListBinding? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * Reset to empty in onCreateView, then only appended to by updateRelative, so a later fetch
     * adds rows instead of replacing them.
     */
    private lateinit var relatives: ArrayList<RelativesInfo>
    private lateinit var relativeList: ArrayList<RelativeEntry>
    private lateinit var relativeAdapter: RelativeAdapter
    private lateinit var sessionManager: SessionManager
    private lateinit var addRelative: Button
    private var uuid: String? = null




    /**
     * Throws if read before onCreateView assigns _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRelativeListBinding.inflate(inflater, container, false)
        val root: View = binding.root
        //session storage for the auth token
        sessionManager = SessionManager(requireActivity())

        //recycler view
        recyclerView = binding.relativeList

        // The cast throws if the fragment is hosted by any activity other than MainActivity.
        val mainActivity = activity as MainActivity
        val supportActionBar = mainActivity.supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false)
        }
        addRelative = binding.addRelative
        relatives = arrayListOf()

        addRelative.setOnClickListener {
            // Opens nav_relatives with the argument btnTxt set to ADD RELATIVE.
            val bundle = Bundle().apply {
                putString("btnTxt", "ADD RELATIVE")
            }
            findNavController().navigate(R.id.nav_relatives, bundle)

        }


        // The relatives are asked for once the login has answered, with the token it saved.
        userLogin { getRelatives() }

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed, and each new view adds a fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // When there is nothing to navigate up to, this callback turns itself off and
                    // re-dispatches back, so the next handler runs, and nothing more is done here.
                    if (!findNavController().navigateUp()) {
                        if (isEnabled) {
                            isEnabled = false
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                        return
                    }
                    // Reached only after navigateUp has succeeded, so one back press pops a
                    // destination and then moves to nav_helper.
                    findNavController().navigate(R.id.nav_helper)
                }
            })

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Sends the saved token as a Bearer header, with the uuid stored under the key uuid in the
     * MyPreff preferences. An empty or null answer is only logged and leaves the list unchanged.
     */
    private fun getRelatives() {
        val sharedPreferences = requireActivity().getSharedPreferences("MyPreff", Context.MODE_PRIVATE)
        val authToken = "Bearer " + sessionManager.fetchAuthToken()
        val service = RestApiService()
        val uuid = sharedPreferences.getString("uuid", null).toString()
        val uuidBody = UUIDSTRING(uuid)
        Log.d("uuidgetRelatives", uuid )
        getRelativesOld()

        service.getRelatives(authToken, uuidBody) { relatives ->
            if (relatives != null && relatives.isNotEmpty()) {
                // Data is available, show it in the list
                updateRelative(relatives as ArrayList<RelativesInfo>)

            } else {
                Log.d("Error", "Error fetching relatives")
            }
        }
    }

    /**
     * Appends the fetched items, then builds a new adapter and layout manager on every call; for
     * example, two fetches of 3 items each leave 6 items in the list.
     */
    private fun updateRelative(relatives: ArrayList<RelativesInfo>) {
        // Update the relatives list with the fetched data
        this.relatives.addAll(relatives)


        relativeAdapter = RelativeAdapter(this.relatives)
        recyclerView.layoutManager =  LinearLayoutManager(recyclerView.context)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter =  relativeAdapter
        relativeAdapter.setOnItemClickListener(object : RelativeAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {

            }
        })
    }

    /**
     * Replaces sessionManager and starts a login request; then runs when it has answered, if this
     * fragment is still attached.
     */
    fun userLogin(then: () -> Unit = {}) {
        val service = RestApiService()
        sessionManager = SessionManager(requireActivity())

        val loginRequest = LoginRequest("YOUR_PASSWORD", "YOUR_USERNAME")

        // Runs for any answer: a missing response or token is only logged and saveAuthToken is not
        // called, yet then still runs.
        service.userLogin(loginRequest) { response ->
            when {
                response?.accessToken != null -> {
                    sessionManager.saveAuthToken(response.accessToken)
                    Log.d("Shakti Success---", "Access Token received")
                }
                else -> {
                    Log.d("Shakti Error", "Login Failed")
                }
            }
            // isAdded keeps getRelatives from calling requireActivity after the fragment has left
            // its activity, where that call would throw.
            if (isAdded) then()
        }
    }

    /**
     * Rebuilds relativeList from scratch with seven fixed entries each time getRelatives runs.
     */
    private fun getRelativesOld() {
        relativeList = ArrayList()
        relativeList.add(RelativeEntry("Relative Name 1" , "Brother 1"))
        relativeList.add(RelativeEntry("Relative Name 2" , "Brother 2"))
        relativeList.add(RelativeEntry("Relative Name 3" , "Brother 3"))
        relativeList.add(RelativeEntry("Relative Name 4" , "Brother 4"))
        relativeList.add(RelativeEntry("Relative Name 5" , "Brother 5"))
        relativeList.add(RelativeEntry("Relative Name 6" , "Brother 6"))
        relativeList.add(RelativeEntry("Relative Name 7" , "Brother 7"))

    }

    /**
     * Adds no handling of its own, so every item gets the default Fragment behaviour.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        item.itemId
        return super.onOptionsItemSelected(item)
    }




}
