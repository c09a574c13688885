/*
 * Shows a form for adding a relative, fills the relation and state dropdowns from fixed in-memory
 * lists, and sends what was entered to the server. When the view is created, the binding's widgets
 * are cached into fields, both dropdowns get adapters, and a login runs to store an access token.
 * Pressing save checks name, mobile and address, then opens a consent sheet. Agreeing copies the
 * form into properties, logs in again and, once that answers, posts the relative with the saved
 * token. A reply that carries a mobile number shows a toast, clears the form and pops back to the
 * previous screen.
 */
package com.dordelio.shaktiapplication.ui.relatives

import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.dordelio.shaktiapplication.LoginRequest
import com.dordelio.shaktiapplication.R
import com.dordelio.shaktiapplication.Rel
import com.dordelio.shaktiapplication.RelativesInfo
import com.dordelio.shaktiapplication.RestApiService
import com.dordelio.shaktiapplication.SessionManager
import com.dordelio.shaktiapplication.States
import com.dordelio.shaktiapplication.databinding.FragmentRelativeBinding
import com.jhpolicegovin.womensafety.ui.profile.ProfileViewModel

class RelativesFragment : Fragment() {
    private var _binding: FragmentRelativeBinding? = null
    private val emailPattern= "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+"
    /**
     * relative_id and state_id hold the id of the last item picked in their dropdowns and stay 0
     * until a pick; nothing in this class assigns district_id, so it is sent as its initial 0
     * unless it is set from outside.
     */
    var district_name:String=""
    var district_id:Int=0
    var relative_id:Int=0
    var relative_name:String=""
    var state_name:String=""
    var state_id:Int=0
    var nameStr:String=""
    var mobileStr:String=""
    var emailStr:String=""
    var pin_code:String=""
    var districtname:String? = null
    var address:String=""
    lateinit var radioButton: RadioButton
    var radioGroup: RadioGroup? = null
    /**
     * No code here changes emergency, so every relative added from this screen is sent with
     * emergency true.
     */
    var emergency: Boolean =true
    var landmark:String=""
    var radiotext:String=""

    private lateinit var nameEditText: TextInputEditText
    private lateinit var mobEditText: TextInputEditText
    private lateinit var emailEditText: TextInputEditText
    private lateinit var addressEditText: TextInputEditText
    private lateinit var landmarkEditText: TextInputEditText
    private lateinit var districtNameTextView: TextView
    private lateinit var stateDropdown: AutoCompleteTextView
    private lateinit var relativesDropdown: AutoCompleteTextView
    private lateinit var pincodeEditText: TextInputEditText
    private lateinit var saveButton: Button
    private lateinit var state: TextView
    private lateinit var dist : TextView
    private lateinit var relative: TextView
    private var dobEditText: TextInputEditText? = null

    private lateinit var sessionManager: SessionManager

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val profileViewModel =
            ViewModelProvider(this).get(ProfileViewModel::class.java)

        _binding = FragmentRelativeBinding.inflate(inflater, container, false)
        val root: ScrollView = binding.root

        // These fields must be assigned before setRel, setState and the save listener run, because
        // those read the lateinit views; reading one earlier throws
        // UninitializedPropertyAccessException.
        landmarkEditText = binding.landmark
        addressEditText = binding.address
        pincodeEditText = binding.pincode
        districtNameTextView = binding.districtname
        relativesDropdown = binding.relativesDropdown
        stateDropdown = binding.stateDropdown
        nameEditText = binding.empname
        mobEditText = binding.mobileno
        state=binding.stateDropdown
        relative=binding.relativesDropdown
        emailEditText = binding.email
        saveButton = binding.submitButton

        setRel()
        setState()
        // Called without a callback, this login only stores a token; the save path logs in again
        // right before sending.
        userLogin()

        binding.relativesDropdown.setDropDownBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.aaal, null))
        binding.stateDropdown.setDropDownBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.aaal, null))


        // Ask for consent before saving when the save button is clicked
        saveButton.setOnClickListener {
            if (validateAllFields()) {
                showBottomSheet()
            }
        }
        return root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws NullPointerException, so the network callbacks below
        // work through the cached view fields and guard with isAdded instead.
        _binding = null
    }
    private fun setState(){
        // Each States gets an id equal to its position in the list, e.g. Bihar sits at position 3
        // with id 3, so the id taken in the click listener matches the entry's place.
        val initializeStatesList: ArrayList<States> = arrayListOf<States>()

        initializeStatesList.add(States(0,"Jharkhand"))
        initializeStatesList.add(States(1,"Arunachal Pradesh"))
        initializeStatesList.add(States(2,"Assam"))
        initializeStatesList.add(States(3,"Bihar"))
        initializeStatesList.add(States(4,"Chattisgarh"))
        initializeStatesList.add(States(5,"Goa"))
        initializeStatesList.add(States(6,"Gujrat"))
        initializeStatesList.add(States(7,"Haryana"))
        initializeStatesList.add(States(8,"Himachal Pradesh"))
        initializeStatesList.add(States(9,"Jammu & Kashmir"))
        initializeStatesList.add(States(10,"Andhra Pradesh"))
        initializeStatesList.add(States(11,"Karnataka"))
        initializeStatesList.add(States(12,"Kerala"))
        initializeStatesList.add(States(13,"Madhya Pradesh"))
        initializeStatesList.add(States(14,"Maharastra"))
        initializeStatesList.add(States(15,"Manipur"))
        initializeStatesList.add(States(16,"Meghalaya"))
        initializeStatesList.add(States(17,"Mizoram"))
        initializeStatesList.add(States(18,"Nagaland"))
        initializeStatesList.add(States(19,"Odisha"))
        initializeStatesList.add(States(20,"Punjab"))
        initializeStatesList.add(States(21,"Rajasthan"))
        initializeStatesList.add(States(22,"Sikkim"))
        initializeStatesList.add(States(23,"Tamilnadu"))
        initializeStatesList.add(States(24,"Telangana"))
        initializeStatesList.add(States(25,"Tripura"))
        initializeStatesList.add(States(26,"Uttar Pradesh"))
        initializeStatesList.add(States(27,"Uttarakhand"))
        initializeStatesList.add(States(28,"West Bengal"))

        val stateAdapter = ArrayAdapter(
            requireActivity().baseContext,
            android.R.layout.simple_spinner_dropdown_item,
            initializeStatesList
        )
        stateDropdown.setAdapter(stateAdapter)
        // Picking a state stores its id and name and empties the district text, so a district
        // shown for an earlier state is not sent with the new one.
        stateDropdown.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val state = parent.getItemAtPosition(position) as States
            state_id = state.id
            state_name = state.name
            districtNameTextView.text = ""
        }
    }
    private fun setRel(){
        // Ids run from Mother 0 to Other 9 in list order; typing text without choosing an entry
        // fires no item click, so relative_id keeps its previous value, 0 if nothing was picked.
        val initializeOptionsList: ArrayList<Rel> = arrayListOf<Rel>()

        initializeOptionsList.add(Rel(0, "Mother"))
        initializeOptionsList.add(Rel(1, "Father"))
        initializeOptionsList.add(Rel(2, "Brother"))
        initializeOptionsList.add(Rel(3, "Sister"))
        initializeOptionsList.add(Rel(4, "Uncle"))
        initializeOptionsList.add(Rel(5, "Husband"))
        initializeOptionsList.add(Rel(6, "Wife"))
        initializeOptionsList.add(Rel(7, "Daughter"))
        initializeOptionsList.add(Rel(8, "Son"))
        initializeOptionsList.add(Rel(9, "Other"))


        val adapter = ArrayAdapter(
            requireActivity().baseContext,
            android.R.layout.simple_spinner_dropdown_item,
            initializeOptionsList
        )
        relativesDropdown.setAdapter(adapter)
        relativesDropdown.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val rel = parent.getItemAtPosition(position) as Rel
            relative_id = rel.id
            relative_name = rel.name
        }

    }

    /**
     * A new SessionManager is built on every call. A null response or a null accessToken counts as
     * failure and saves nothing, yet then still runs, so addRelative goes ahead with whatever
     * token the session manager already holds.
     */
    fun userLogin(then: () -> Unit = {}) {
        val restApiService = RestApiService()

        // sessionManager is lateinit and only assigned here; addRelative reads it, so this
        // must run first, which onCreateView ensures. then runs when the login has answered, if
        // this fragment is still attached.
        sessionManager = SessionManager(requireActivity())
        val loginRequest = LoginRequest(
            username = "YOUR_USERNAME",
            password = "YOUR_PASSWORD"

        )
        restApiService.userLogin(loginRequest) { loginResponse ->

            val authToken = loginResponse?.accessToken

            if (authToken != null) {
                // Login successful, save the token
                sessionManager.saveAuthToken(authToken)

                Log.d("Shakti Success---", "AccessTokenToken received")

            } else {
                // Login failed, handle error
                Log.d("Shakti Error", "Login Failed")
            }
            if (isAdded) then()
        }
    }

    private fun validateAllFields(): Boolean {
        // The checks run in order and stop at the first failure, so only one field shows an error
        // at a time; e.g. an empty name together with a 9-character mobile marks only the name.
        if (nameEditText.length() == 0) {
            nameEditText.error = "Name is required"
            return false
        }
        // The mobile check counts characters, not digits: any 10-character text passes, and 9 or
        // 11 fail.
        if (mobEditText.length() != 10) {
            mobEditText.error = "Mobile number must be 10 digits"
            return false
        }
        if (addressEditText.length() == 0) {
            addressEditText.error = "Address is required"
            return false
        }
        // Email, pin code, landmark, state and relation are not checked here, so they can be sent
        // empty or as 0.
        return true
    }

    /**
     * The parameters shadow the fragment properties of the same names, so the body sends the
     * values passed in, which the agree handler copies from those properties.
     */
    fun addRelative(nameStr: String,mobileStr: String,emailStr:String,state_id: Int,district_id: Int,districtname:String,pin_code:String,relative_id : Int,address:String,emergency:Boolean,landmark:String) {

        val restApiService = RestApiService()

        // A missing "uuid" entry gives null, and Kotlin's toString() on null yields the text
        // "null", so uuid is never a null reference.
        val uuid = requireActivity()
            .getSharedPreferences("MyPreff", MODE_PRIVATE)
            .getString("uuid", null)
            .toString()

        Log.d("uuid-addRelative", uuid)

        // cityId and countryId are always sent as 1.
        val relativesInfo = RelativesInfo(
            id = null,
            address = address,
            cityId = 1,
            countryId = 1,
            districtId = district_id,
            email = emailStr,
            name = nameStr,
            pinCode = pin_code,
            relationId = relative_id,
            stateId = state_id,
            uuid = uuid,
            mobileNo = mobileStr,
            emergency = emergency,
            landmark=landmark,
            districtname=districtname
        )

        // The token is read at send time, so after the login that runs just before this call it is
        // the one that login saved, if it succeeded.
        val authToken = "Bearer ${sessionManager.fetchAuthToken()}"

        restApiService.addRelative(authToken, relativesInfo) { response ->

            Log.d("relative sucess sucess", "Sucess registering new Mobile Info")
            // The answer may come after the user has left this screen.
            if (!isAdded) return@addRelative
            // Success is judged only by a non-null mobileNo in the reply; a null reply or one
            // without mobileNo falls through to the error toast and leaves the form filled for
            // another try.
            if (response?.mobileNo != null) {
                Log.d("relative sucess sucess", "Sucess registering new Mobile Info" +  response?.districtname)

                Log.d(
                    "relative sucess sucess",
                    "Sucess registering new Mobile Info" +  response?.districtname
                )
                // The toast and the form reset wait for the server to have stored the relative.
                Toast.makeText(requireContext(), "Relative Added.", Toast.LENGTH_SHORT).show()
                nameEditText.setText("")
                mobEditText.setText("")
                emailEditText.setText("")
                pincodeEditText.setText("")
                landmarkEditText.setText("")
                districtNameTextView.setText("")
                relativesDropdown.setText("")
                stateDropdown.setText("")
                addressEditText.setText("")
                // Leaving the screen after a success means the cleared fields are seen only if the
                // user navigates back to this same fragment instance.
                findNavController().popBackStack()

            } else {
                Log.d("Shakti Error", "Error relative registering new Mobile Info")
                Toast.makeText(requireContext(), "Error in adding relative.", Toast.LENGTH_SHORT).show()
            }

        }
    }
    private fun showBottomSheet() {
        // Create a BottomSheetDialog instance and set the layout
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        // Each findViewById below returns null when the layout has no view with that id, and the
        // safe calls then skip that wiring without failing.
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_layout)

        // Set up the buttons and other interactions
        val btnCancel: Button? = bottomSheetDialog.findViewById(R.id.btnCancel)
        btnCancel?.setOnClickListener {
            // Dismiss the bottom sheet
            bottomSheetDialog.dismiss()

        }

        val checkbox: CheckBox? = bottomSheetDialog.findViewById(R.id.checkbox)
        // The HTML makes the text bold with an embedded link; setting LinkMovementMethod on the
        // next line is what lets a tap on that link open it instead of only toggling the box.
        checkbox?.text= Html.fromHtml("<b>By Continuing you agree our <a href='https://privacy.example/privacy_policy.html'> Privacy Policy</a></b>")
        checkbox?.movementMethod = LinkMovementMethod.getInstance()
        val btnAgree: Button? = bottomSheetDialog.findViewById(R.id.btnAgree)

        // Agree starts disabled and then follows the checkbox state, so the relative can be sent
        // only while consent is ticked.
        btnAgree?.isEnabled = false

        checkbox?.setOnCheckedChangeListener { _, isChecked ->
            // Enable the agree button if the checkbox is checked, otherwise disable it
            btnAgree?.isEnabled = isChecked
        }

        // Validation ran before the sheet opened, but the fields are read again here, so edits
        // made while the sheet was open are what gets sent.
        btnAgree?.setOnClickListener {
            // Every field is read into the properties that are sent; the form is cleared only once
            // the server has stored the relative.
            nameStr=nameEditText.text.toString()
            mobileStr=mobEditText.text.toString()
            emailStr=emailEditText.text.toString()
            address=addressEditText.text.toString()
            landmark=landmarkEditText.text.toString()
            pin_code=pincodeEditText.text.toString()
            districtname=districtNameTextView.text.toString()
            // districtname was given a non-null String on the line above, so the !! cannot throw
            // here. The relative is sent once the login has answered, with the token it saved.
            userLogin {
                addRelative(nameStr,mobileStr,emailStr,state_id,district_id,districtname!!,pin_code,relative_id,address,emergency,landmark)
            }
            // The sheet closes at once, while the login and the upload finish later; the outcome
            // reaches the user only through the toast in addRelative.
            bottomSheetDialog.dismiss()
        }

        val closeButton: ImageButton? = bottomSheetDialog.findViewById(R.id.closeButton)
        // The close button and Cancel both just dismiss, so nothing is read or sent.
        closeButton?.setOnClickListener {
            // Dismiss the bottom sheet
            bottomSheetDialog.dismiss()
        }

        // Show the BottomSheetDialog
        bottomSheetDialog.show()
    }


}
