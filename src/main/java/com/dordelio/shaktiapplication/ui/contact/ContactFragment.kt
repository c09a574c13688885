/*
 * Shows the phone contact of a police station picked by district and station, using places fetched
 * from a REST service, and lets the user call that number. onCreateView binds the views, disables
 * both dropdowns and the submit button, and starts loadData. loadData logs in through userLogin,
 * which creates sessionManager and saves the token, and then asks for the safe places with that
 * token. Picking a district fills the station list, and picking a station enables submit. Submit
 * looks up the contact in data and swaps the select layout for the details layout, where the call
 * icon dials the number.
 */
package com.dordelio.shaktiapplication.ui.contact

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dordelio.shaktiapplication.District
import com.dordelio.shaktiapplication.LoginRequest
import com.dordelio.shaktiapplication.MainActivity
import com.dordelio.shaktiapplication.Ps
import com.dordelio.shaktiapplication.R
import com.dordelio.shaktiapplication.RestApiService
import com.dordelio.shaktiapplication.SafePlace
import com.dordelio.shaktiapplication.SessionManager
import com.dordelio.shaktiapplication.databinding.FragmentContactBinding
import java.util.stream.Collectors

class ContactFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view tree is not held after the
     * view is gone.
     */
    private var _binding: FragmentContactBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Every place returned by getSafePlaces; the district list, the station list and the contact
     * lookup are all derived from it.
     */
    private lateinit var data:List<SafePlace>
    private lateinit var districtAdapter: ArrayAdapter<String>
    private lateinit var psAdapter:ArrayAdapter<String>
    lateinit var districtDropdown: AutoCompleteTextView
    lateinit var psDropdown: AutoCompleteTextView
    private lateinit var districtText: TextView
    private lateinit var psText: TextView
    private lateinit var contactText: TextView
    private lateinit var submitButton: Button
    private lateinit var backButton: Button
    private lateinit var selectLayout: LinearLayout
    private lateinit var detailsLayout: LinearLayout
    private lateinit var  callIcon:ImageView
    private lateinit var sessionManager: SessionManager

    /**
     * Distinct district names from data, in the order they first appear: rows (A,P1), (A,P2),
     * (B,P3) give [A, B].
     */
    private lateinit var districts:List<String>
    private var contact:String ?= null
    private val emailPattern: String = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+"
    /**
     * Stations of the currently chosen district; it is rebuilt on each district pick.
     */
    private lateinit var pss:List<String>

    /**
     * These are written only by the item listeners in setDistrict and setPs.
     */
    var district_id:String =""
    var district_name:String =""
    var ps_id:String =""
    var ps_name:String =""
    var nameStr:String =""
    var mobileStr:String =""
    var emailStr:String =""
    var otp:String =""



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contactViewModel =
            ViewModelProvider(this).get(ContactViewModel::class.java)

        _binding = FragmentContactBinding.inflate(inflater, container, false)
        val root: View = binding.root
        districtDropdown = binding.districtUnitDropdown
        psDropdown=binding.officeDropdown
        contactText=binding.contactText
        submitButton=binding.submitButton
        backButton=binding.backButton
        selectLayout=binding.selectLayout
        callIcon=binding.contactIcon
        detailsLayout=binding.detailsLayout
        psText = binding.psText
        // Starts locked: districts open when places arrive, stations open after a district pick,
        // and submit opens after a station pick.
        submitButton.isEnabled=false
        districtDropdown.isEnabled=false
        psDropdown.isEnabled=false
        binding.districtUnitDropdown.setDropDownBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.aaal, null))
        binding.officeDropdown.setDropDownBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.aaal, null))
        // Must come after the views above are bound, since its callbacks use districtDropdown,
        // psDropdown and submitButton.
        loadData()
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Tied to viewLifecycleOwner, so the callback is removed with the view and does not pile
        // up each time the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object:
        OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // When nothing is popped, this callback is disabled and the press is dispatched
                // again so the next handler gets it; it is never re-enabled, and nothing more is
                // done here.
                if (!findNavController().popBackStack()){
                    if (isEnabled){
                        isEnabled=false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    return
                }
                // Runs when the stack was popped.
                findNavController().navigate(R.id.nav_helper)


            }
        })
        // updateContact runs first, and the layouts are switched only if its lookup succeeds.
        submitButton.setOnClickListener{
            updateContact()
            selectLayout.visibility=View.GONE
            detailsLayout.visibility=View.VISIBLE
        }
        callIcon.setOnClickListener { callNumber() }
        // Only swaps the layouts back; the chosen district and station stay in the dropdowns.
        backButton.setOnClickListener {
            detailsLayout.visibility=View.GONE
            selectLayout.visibility=View.VISIBLE
        }
        return root
    }

    /**
     * Dials whatever contactText shows, which is the value updateContact last wrote.
     */
    private fun callNumber() {
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:"+contactText.text.toString()))

        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Only requests the permission, with request code 1; the call is not placed on this
            // tap, so a later tap dials once permission is granted.
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.CALL_PHONE), 1)
        } else {
            try {
                startActivity(intent)
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Fills the district dropdown from a fixed list and records the picked id and name in
     * district_id and district_name.
     */
    private fun setDistrict(){
        val districtList:MutableList<District> = mutableListOf()
        districtList.add(District("34107","Dhanbad"))
        districtList.add(District("34110","Giridih"))
        districtList.add(District("34111","Hazaribagh"))
        districtList.add(District("34112","Jamshedpur"))
        districtList.add(District("34116","Palamau"))
        districtList.add(District("34119","Ranchi"))
        districtList.add(District("34121","Sahebganj"))
        districtList.add(District("34122","Dumka"))
        districtList.add(District("34131","Bokaro"))
        districtList.add(District("34126","Chaibasa"))
        districtList.add(District("34794","Chatra"))
        districtList.add(District("34777","Latehar"))
        districtList.add(District("34778","Jamtara"))
        districtList.add(District("34779","Saraikela"))
        districtList.add(District("34780","Simdega"))
        districtList.add(District("34786","Deoghar"))
        districtList.add(District("34787","Godda"))
        districtList.add(District("34788","Gumla"))
        districtList.add(District("34789","Lohardaga"))
        districtList.add(District("34795","Garhwa"))
        districtList.add(District("34796","Koderma"))
        districtList.add(District("34871","Khunti"))
        districtList.add(District("34872","Ramgarh"))
        districtList.add(District("34873","Pakur"))
        val adapter = ArrayAdapter(requireActivity().baseContext, android.R.layout.simple_spinner_dropdown_item, districtList)
        districtDropdown.setAdapter(adapter) // pass the adapter to the district dropdown
        // The item is cast to District, which holds because this adapter holds only District
        // objects.
        districtDropdown.setOnItemClickListener { parent, view, position, id ->
            val selectedItem = parent.getItemAtPosition(position) as District
            district_id = selectedItem.id
            district_name = selectedItem.name
        }
    }

    /**
     * Fills the station dropdown with one fixed entry and records the picked id and name in ps_id
     * and ps_name.
     */
    private fun setPs(){
        val pss:MutableList<Ps> = mutableListOf()
        pss.add(Ps("Hindpiri","Hindpiri"))
        val adapter = ArrayAdapter(requireActivity().baseContext, android.R.layout.simple_spinner_dropdown_item, pss)
        psDropdown.setAdapter(adapter) // pass the adapter to the office dropdown
        psDropdown.setOnItemClickListener { parent, view, position, id ->
            val selectedItem = parent.getItemAtPosition(position) as Ps
            ps_id = selectedItem.id
            ps_name = selectedItem.name
        }
    }

    /**
     * Sets up the whole selection chain: places are fetched, districts are offered, and each pick
     * narrows the next list.
     */
    private fun loadData(){
        // Must run before the token read below, because userLogin is what assigns sessionManager;
        // the places are asked for once the login has answered, with the token it saved.
        var selectedDistrict= "" // to store the selected item in district
        userLogin {
            val service=RestApiService()
            val authToken = "Bearer "+sessionManager.fetchAuthToken().toString()
            // The district dropdown stays disabled on a null or empty reply, so data is assigned
            // before any district can be picked. Nothing is shown once this fragment has left.
            service.getSafePlaces(authToken){
                if (it != null && isAdded){
                    if (it.isNotEmpty()){
                         data=it
                        // A district that appears in several places is listed once.
                        districts=data.stream().map { it.district }.distinct().collect(Collectors.toList())
                        districtAdapter = ArrayAdapter(requireActivity().baseContext, android.R.layout.simple_spinner_dropdown_item, districts)
                        districtDropdown.setAdapter(districtAdapter)
                        districtDropdown.isEnabled=true
                    }

                }

            }
        }
        // This replaces any earlier item listener on the district dropdown. It reads the chosen
        // name from the field's text and does not use the clicked position.
        districtDropdown.setOnItemClickListener { parent, v, pos, id ->
            selectedDistrict=districtDropdown.text.toString()
            // Clears a station left from an earlier district so it cannot be submitted with the
            // new one.
            psDropdown.setText("")
            if (data.isNotEmpty()){
                // For example, with rows (A,P1), (A,P2) and (B,P3), choosing A gives [P1, P2].
                pss=data.stream().filter{it.district==selectedDistrict}.map{it.policestation}.collect(Collectors.toList())
                psAdapter=ArrayAdapter(requireActivity().baseContext,android.R.layout.simple_spinner_dropdown_item,pss)
                psDropdown.setAdapter(psAdapter)
                psDropdown.isEnabled=true
                // A new district needs a new station pick before submit works again.
                submitButton.isEnabled=false
            }
        }
        psDropdown.setOnItemClickListener { parent, view, position, id ->
            submitButton.isEnabled=true
        }

    }

    /**
     * Matches on both the district and station text, and shows the first matching contact.
     */
    private fun updateContact(){
        val selectedDistrict=districtDropdown.text.toString()
        val selectedPs=psDropdown.text.toString()
        // get() needs a match; one exists because both values were chosen from lists built out of
        // data.
        val contactNumber=data.stream().filter{it.district==selectedDistrict}.filter { it.policestation==selectedPs }.map { it.contact }.findFirst().get()
        psText.setText(selectedPs)
        contactText.setText(contactNumber)
        psText.visibility=View.VISIBLE
        contactText.visibility=View.VISIBLE

    }

    /**
     * Asks for a token; then runs once the login has answered, if this fragment is still attached.
     */
    fun userLogin(then: () -> Unit = {}) {
        val service = RestApiService()
        // Created before the request, so the token read in loadData's callback finds it already
        // assigned.
        sessionManager = SessionManager(requireActivity())
        val user = LoginRequest(
        password = "YOUR_PASSWORD",
        username = "YOUR_USERNAME"
        )
        // The callback runs on both success and failure, so `then` is called even when no token
        // was saved, and the places request then uses whatever token is stored.
        service.userLogin(user) { loginResponse ->
            if (loginResponse?.accessToken != null) {
                sessionManager.saveAuthToken(loginResponse.accessToken)

                Log.d("Shakti Success---", "AccessTokenToken received")
            } else {
                Log.d("Shakti Error", "Login Failed")
            }
            if (isAdded) then()
        }
    }



}
