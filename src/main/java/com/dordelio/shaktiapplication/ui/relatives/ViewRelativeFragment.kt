/*
 * Shows one stored relative in an editable form and sends the edited values to the server.
 * onCreate copies the navigation arguments into fields. onCreateView binds the views, fills the
 * state and relation drop-downs through setState and setRel, preselects their text from the
 * numeric ids, and copies the other arguments into the text fields. Pressing the edit button
 * validates the form and copies the view text back into the fields. It then calls userLogin, whose
 * callback runs updateRelative once the token request returns. The drop-down listeners and the
 * update share state_id, district_id and relative_id, so a pick in either drop-down changes what
 * is sent.
 */
@file:JvmName("ViewRelativeFragmentKt")

package com.dordelio.shaktiapplication.ui.relatives

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dordelio.shaktiapplication.LoginRequest
import com.dordelio.shaktiapplication.R
import com.dordelio.shaktiapplication.Rel
import com.dordelio.shaktiapplication.RelativesInfo
import com.dordelio.shaktiapplication.RestApiService
import com.dordelio.shaktiapplication.SessionManager
import com.dordelio.shaktiapplication.States
import com.dordelio.shaktiapplication.databinding.FragmentViewRelativeBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ViewRelativeFragment : Fragment() {

    // Variables for argument data (passed from the previous fragment)
    private var uuid: String? = null
    private var name: String? = null
    private var email: String? = null
    private var address: String? = null
    /**
     * Read from the "districtId" int argument, reset to 0 whenever a different state is picked,
     * and otherwise sent unchanged in the update.
     */
    var district_id = 0
    private var relation_id: String? = null
    private var id: String? = null
    private var city_id: String? = null
    /**
     * Relation id sent in the update. It starts from relationId parsed as an integer in onCreate,
     * and the relation drop-down's listener replaces it with the picked item's id.
     */
    var relative_id = 0
    var relative_name: String = ""
    private var pin_code: String? = null
    private var mobileno: String? = null
    /**
     * From the "state_id" int argument. Bundle.getInt gives 0 when the key is missing, and the
     * preselection in onCreateView maps 0 to Jharkhand, so a missing state shows Jharkhand.
     */
    var state_id = 0
    private var country_id: String? = null
    private var landmark: String? = null
    var district_name: String = ""
    var state_name: String = ""
    var firstWord: String = ""
    private var newAddress: String? = null
    private var btnText: String? = null
    private var startindex = 0
    private var endindex = 0
    var radiotext: String = ""
    /**
     * Created anew by every userLogin call, so each press of the edit button replaces the instance
     * before the token is saved into it.
     */
    private lateinit var sessionManager: SessionManager


    private lateinit var editBtn: Button
    private lateinit var relationTxt: TextView
    private lateinit var nameTxt: TextView
    private lateinit var mobilenoInputTextView: TextView
    private lateinit var emailInputTextView: TextView
    private lateinit var pincodeInputTextView: TextView
    private lateinit var landmarkInputTextView: TextView
    private lateinit var addressInputTextView: TextView
    private lateinit var districtNameTextView: TextView
    private lateinit var relativesDropdown: AutoCompleteTextView
    private lateinit var stateDropdown: AutoCompleteTextView

    private val emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+"
    /**
     * Passed as the emergency flag in every update; nothing in this class changes it.
     */
    var emergency: Boolean = true
    /**
     * Holds the district text taken from the form at submit time. Picking a new state clears it to
     * an empty string.
     */
    private var districtname: String? = null

    private var distaddr: String? = null

    private var _binding: FragmentViewRelativeBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding. This class only
     * ever assigns it there, and never sets it back to null.
     */
    private val binding get() = _binding!!

    /**
     * Runs before onCreateView, so the fields it fills are ready when the form and drop-downs are
     * preset. Missing string keys leave the fields null, and missing int keys leave them 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            id = it.getString("id")
            address = it.getString("address")
            Log.d("address", address.toString())
            city_id = it.getString("city_id")
            country_id = it.getString("country_id")
            district_id = it.getInt("districtId")
            email = it.getString("email")
            Log.d("email", email.toString())
            name = it.getString("name")
            Log.d("Vdistrict_id", district_id.toString())
            pin_code = it.getString("pin_code")
            relation_id = it.getString("relationId")
            // Keep the stored relation unless the user picks another one
            relative_id = relation_id?.toIntOrNull() ?: 0
            state_id = it.getInt("state_id")
            uuid = it.getString("uuid")
            mobileno = it.getString("mobileno")
            landmark = it.getString("landmark")
            // Becomes the edit button's label. If the key is missing, null.toString() makes the
            // label the text "null".
            btnText = it.getString("btnTxt")
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout and initialize views
        _binding = FragmentViewRelativeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        editBtn = binding.editButton
        editBtn.text = btnText.toString()
        nameTxt = binding.nameText
        stateDropdown = binding.stateDropdown
        // relationTxt and relativesDropdown are the same view, reached through two fields.
        relationTxt = binding.relativeDropdown
        relativesDropdown = binding.relativeDropdown
        addressInputTextView = binding.address
        emailInputTextView = binding.email
        mobilenoInputTextView = binding.mobileno
        pincodeInputTextView = binding.pincode
        landmarkInputTextView = binding.landmark
        districtNameTextView = binding.districtname

        // setRel and setState read binding, so they must run after _binding is assigned above.
        setRel()

        setState()

        binding.relativeDropdown.setDropDownBackgroundDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.aaal,
                null
            )
        )
        binding.stateDropdown.setDropDownBackgroundDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.aaal,
                null
            )
        )

        // Preselects the state by id with filter=false, which shows the text without opening the
        // suggestion list. The ids follow setState's numbering: 10 is Andhra Pradesh and 0 is
        // Jharkhand. An id outside 0..28 leaves the field empty. The shown name comes from these
        // literals, and state_id changes only when the user picks an item.
        if (state_id == 10) {
            stateDropdown.setText("Andhra Pradesh", false)
        }
        if (state_id == 1) {
            stateDropdown.setText("Arunachal Pradesh", false)
        }

        if (state_id == 2) {
            stateDropdown.setText("Assam", false)
        }
        if (state_id == 3) {
            stateDropdown.setText("Bihar", false)
        }

        if (state_id == 4) {
            stateDropdown.setText("Chhattisgarh", false)
        }

        if (state_id == 5) {
            stateDropdown.setText("Goa", false)
        }

        if (state_id == 6) {
            stateDropdown.setText("Gujrat", false)
        }

        if (state_id == 7) {
            stateDropdown.setText("Haryana", false)
        }

        if (state_id == 8) {
            stateDropdown.setText("Himachal Pradesh", false)
        }

        if (state_id == 9) {
            stateDropdown.setText("Jammu & Kashmir", false)
        }

        if (state_id == 0) {
            stateDropdown.setText("Jharkhand", false)
        }

        if (state_id == 11) {
            stateDropdown.setText("Karnataka", false)
        }

        if (state_id == 12) {
            stateDropdown.setText("Kerela", false)
        }

        if (state_id == 13) {
            stateDropdown.setText("Madhya Pradesh", false)
        }

        if (state_id == 14) {
            stateDropdown.setText("Maharastra", false)
        }

        if (state_id == 15) {
            stateDropdown.setText("Manipur", false)
        }

        if (state_id == 16) {
            stateDropdown.setText("Meghalaya", false)
        }

        if (state_id == 17) {
            stateDropdown.setText("Mizoram", false)
        }

        if (state_id == 18) {
            stateDropdown.setText("Nagaland", false)
        }

        if (state_id == 19) {
            stateDropdown.setText("Odisha", false)
        }

        if (state_id == 20) {
            stateDropdown.setText("Punjab", false)
        }

        if (state_id == 21) {
            stateDropdown.setText("Rajasthan", false)
        }

        if (state_id == 22) {
            stateDropdown.setText("Sikkim", false)
        }
        if (state_id == 23) {
            stateDropdown.setText("Tamil Nadu", false)
        }
        if (state_id == 24) {
            stateDropdown.setText("Telangana", false)
        }
        if (state_id == 25) {
            stateDropdown.setText("Tripura", false)
        }

        if (state_id == 26) {
            stateDropdown.setText("Uttar Pradesh", false)
        }

        if (state_id == 27) {
            stateDropdown.setText("Uttarakhand", false)
        }
        if (state_id == 28) {
            stateDropdown.setText("West Bengal", false)
        }

        // String?.equals returns false for a null receiver, so a missing relationId leaves the
        // field empty. For example, "7" shows Daughter, and "12" matches nothing.
        if (relation_id.equals("0")) {
            relativesDropdown.setText("Mother", false)
        }

        if (relation_id.equals("1")) {
            relativesDropdown.setText("Father", false)
        }

        if (relation_id.equals("2")) {
            relativesDropdown.setText("Brother", false)
        }

        if (relation_id.equals("3")) {
            relativesDropdown.setText("Sister", false)
        }

        if (relation_id.equals("4")) {
            relativesDropdown.setText("Uncle", false)
        }

        if (relation_id.equals("5")) {
            relativesDropdown.setText("Husband", false)
        }

        if (relation_id.equals("6")) {
            relativesDropdown.setText("Wife", false)
        }

        if (relation_id.equals("7")) {
            relativesDropdown.setText("Daughter", false)
        }

        if (relation_id.equals("8")) {
            relativesDropdown.setText("Son", false)
        }

        if (relation_id.equals("9")) {
            relativesDropdown.setText("Other", false)
        }



        // Fill the form from the fragment arguments
        val args = arguments
        // toString() turns a missing name into the text "null", and uppercase() makes that "NULL",
        // which the checks below then blank out.
        nameTxt.text = args?.getString("name").toString().uppercase()

        emailInputTextView.text = args?.getString("email")

        mobilenoInputTextView.text = args?.getString("mobileno")

        pincodeInputTextView.text = args?.getString("pin_code")

        // The district name is read only from the "districtname" argument into the view. At submit
        // it is taken back from the view, not from a field set here.
        districtNameTextView.text = args?.getString("districtname")

        landmarkInputTextView.text = args?.getString("landmark").toString().uppercase()
        addressInputTextView.text = address

        // Each check below blanks a field whose text reads null in any letter case. This covers
        // the "null" that toString() produces for missing arguments and values stored as that
        // literal text.
        if (nameTxt.text.toString().equals("NULL", ignoreCase = true)) {
            nameTxt.text = ""
        }
        if (emailInputTextView.text.toString().equals("NULL", ignoreCase = true)) {
            emailInputTextView.text = ""
        }
        if (mobilenoInputTextView.text.toString().equals("NULL", ignoreCase = true)) {
            mobilenoInputTextView.text = ""
        }

        if (pincodeInputTextView.text.toString().equals("NULL", ignoreCase = true)) {
            pincodeInputTextView.text = ""
        }
        if (districtNameTextView.text.toString().equals("NULL", ignoreCase = true)) {
            districtNameTextView.text = ""
        }
        if (addressInputTextView.text.toString().equals("NULL", ignoreCase = true)) {
            addressInputTextView.text = ""
        }
        if (landmarkInputTextView.text.toString().equals("NULL", ignoreCase = true)) {
            landmarkInputTextView.text = ""
        }
        // Validate the form and submit the updated relative
        editBtn.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("btnTxt", "UPDATE")
            bundle.putString("address", address)
            bundle.putString("city_id", city_id)
            bundle.putString("country_id", country_id)
            bundle.putInt("districtId", district_id)
            Log.d("district_id", district_id.toString())
            bundle.putString("email", email)
            bundle.putString("name", name)
            bundle.putString("pin_code", pin_code)
            bundle.putString("relationId", relation_id.toString())
            Log.d("relationId", relation_id.toString())
            Log.d("ssstate_id", state_id.toString())
            Log.d("relation_id", relation_id.toString())
            Log.d("district_id", district_id.toString())
            bundle.putString("uuid", uuid)
            bundle.putString("mobileno", mobileno)
            bundle.putString("landmark", landmark)

            // Nothing is copied or sent unless every check passes. The first failing field gets an
            // error and stops the submit.
            if (validateAllFields()) {
                // The fields are overwritten with the view text, so a later submit sends the
                // edited values. The state and relation come from state_id and relative_id instead
                // of view text.
                this.name = nameTxt.text.toString()
                this.mobileno = mobilenoInputTextView.text.toString()
                this.email = emailInputTextView.text.toString()
                this.districtname = districtNameTextView.text.toString()
                this.newAddress = addressInputTextView.text.toString()
                Log.d("address", address.toString())
                this.landmark = landmarkInputTextView.text.toString()
                this.pin_code = pincodeInputTextView.text.toString()
                // userLogin() must run before updateRelative() because it is what initializes
                // the lateinit sessionManager. Without it, fetchAuthToken() would throw
                // UninitializedPropertyAccessException. The update is sent from the login
                // callback, once the token is saved.
                this@ViewRelativeFragment.userLogin {
                    // The update goes out only when id and landmark are non-null. landmark was
                    // just assigned from view text, so only a missing id argument skips the send.
                    // name, mobileno, email, districtname, pin_code and newAddress were all
                    // assigned from view text above, so the !! operators see non-null values.
                    id?.let { personId ->
                        landmark?.let { landmark ->
                            updateRelative(
                                personId,
                                name!!,
                                mobileno!!,
                                email!!,
                                state_id,
                                district_id,
                                districtname!!,
                                pin_code!!,
                                relative_id,
                                newAddress!!,
                                emergency,
                                landmark
                            )
                        }
                    }
                }
                // Installs a fresh state adapter and listener. It runs right after userLogin
                // returns, usually before the asynchronous login callback, so it does not wait for
                // the update.
                setState()
                Log.d("distname", districtname.toString())
            }
        }
        return root
    }

    /**
     * Builds the 29 selectable states with ids 0..28 and attaches them to the state drop-down.
     * ArrayAdapter shows each item through its toString(). The list order is the drop-down order,
     * so a position maps to a States object and not to its id.
     */
    private fun setState() {
        val states = arrayListOf<States>()
        states.add(States(0, "Jharkhand"))
        states.add(States(1, "Arunachal Pradesh"))
        states.add(States(2, "Assam"))
        states.add(States(3, "Bihar"))
        states.add(States(4, "Chattisgarh"))
        states.add(States(5, "Goa"))
        states.add(States(6, "Gujrat"))
        states.add(States(7, "Haryana"))
        states.add(States(8, "Himachal Pradesh"))
        states.add(States(9, "Jammu & Kashmir"))
        states.add(States(10, "Andhra Pradesh"))
        states.add(States(11, "Karnataka"))
        states.add(States(12, "Kerala"))
        states.add(States(13, "Madhya Pradesh"))
        states.add(States(14, "Maharastra"))
        states.add(States(15, "Manipur"))
        states.add(States(16, "Meghalaya"))
        states.add(States(17, "Mizoram"))
        states.add(States(18, "Nagaland"))
        states.add(States(19, "Odisha"))
        states.add(States(20, "Punjab"))
        states.add(States(21, "Rajasthan"))
        states.add(States(22, "Sikkim"))
        states.add(States(23, "Tamilnadu"))
        states.add(States(24, "Telangana"))
        states.add(States(25, "Tripura"))
        states.add(States(26, "Uttar Pradesh"))
        states.add(States(27, "Uttarakhand"))
        states.add(States(28, "West Bengal"))

        // requireActivity() throws IllegalStateException if the fragment is not attached when this
        // runs.
        val adapter =
            ArrayAdapter(this.requireActivity().baseContext, android.R.layout.simple_spinner_dropdown_item, states)
        binding.stateDropdown.setAdapter(adapter)

        // Reads the clicked States object from the adapter, so state_id takes the object's id and
        // not the list position.
        binding.stateDropdown.setOnItemClickListener { parent, view, position, id ->
            val state = parent.getItemAtPosition(position) as States
            state_id = state.id
            state_name = state.name
            // A district belongs to the previously chosen state, so picking a new state clears
            // the stored district id and name and the shown district.
            district_id = 0
            districtname = ""
            districtNameTextView.text = ""
        }
    }


    /**
     * Builds a RelativesInfo from the arguments and sends it with a Bearer token header. On
     * success it clears the form and leaves the screen, and on failure it shows a toast. The
     * parameters state_id, district_id, landmark and the others shadow the fields of the same name
     * inside this method. The callback runs later, when the request completes.
     */
    @SuppressLint("SuspiciousIndentation")
    fun updateRelative(
        id: String,
        nameStr: String,
        mobileStr: String,
        emailStr: String,
        state_id: Int,
        district_id: Int,
        districtname: String,
        pin_code: String,
        relative_id: Int,
        address: String,
        emergency: Boolean,
        landmark: String
    ) {
        // Retrieve authorization token and UUID
        val authToken = "Bearer ${sessionManager.fetchAuthToken()}"
        // The uuid sent is read from the "MyPreff" preferences, not from the uuid argument field.
        // If the key is missing, null.toString() sends the text "null".
        val sharedPreferences = requireActivity().getSharedPreferences("MyPreff", Context.MODE_PRIVATE)
        val uuid = sharedPreferences.getString("uuid", null).toString()

        // Initialize REST API service and relative info object
        val restApiService = RestApiService()
        // Arguments are positional, so their order must follow RelativesInfo's constructor. The
        // leading null and the two 1 values are passed exactly as written.
        val relativesInfo = RelativesInfo(
            null,
            address,
            1,
            1,
            district_id,
            emailStr,
            nameStr,
            pin_code,
            relative_id,
            state_id,
            uuid,
            mobileStr,
            emergency,
            landmark,
            districtname
        )
        Log.d("insidedistname", relativesInfo.toString())

        // Update relative information via API
        restApiService.updateRelative(authToken, id, relativesInfo) { updatedRelative ->
            Log.d("relative update sucess", "Sucess registering new Mobile Info")
            // The answer may come after the user has left this screen.
            if (!isAdded) return@updateRelative
            // Success is judged only by a non-null mobileNo on the returned object. A null
            // response also takes the error branch.
            if (updatedRelative?.mobileNo != null) {
                Log.d("relative sucess sucess", "Sucess registering new Mobile Info${relative_id}")
                // The form is cleared only once the update is stored; on failure the edits stay.
                binding.mobileno.setText("")
                binding.email.setText("")
                binding.pincode.setText("")
                binding.landmark.setText("")
                binding.districtname.setText("")
                binding.relativeDropdown.setText("")
                binding.stateDropdown.setText("")
                // Returns to the previous destination on the navigation back stack once the form
                // has been cleared.
                findNavController().popBackStack()
            } else {
                Log.d("Shakti Error", "Error relative registering new Mobile Info")
                Toast.makeText(requireContext(), "Error in update reglative.", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Checks the fields in a fixed order: name, then mobile number, then address. It returns at
     * the first failure after setting that view's error. Length counts every character, including
     * spaces. For example, "98765" has length 5 and fails the mobile check. Email, pin code and
     * landmark are not checked here.
     */
    fun validateAllFields(): Boolean {
        if (nameTxt.length() == 0) {
            nameTxt.error = "Name is required"
            return false
        }
        if (mobilenoInputTextView.length() != 10) {
            mobilenoInputTextView.error = "Mobile number must be 10 digits"
            return false
        }

        if (addressInputTextView.length() == 0) {
            addressInputTextView.error = "Address is required"
            return false
        }
        return true
    }


    /**
     * Creates the SessionManager and requests a token. The request is asynchronous, so the token
     * is stored only when the callback runs; then runs after it, if this fragment is still
     * attached. Failure is only logged.
     */
    fun userLogin(then: () -> Unit = {}) {
        val restApiService = RestApiService()
        // requireActivity() throws if the fragment is detached, so this must be called while it is
        // attached, as the click listener does.
        sessionManager = SessionManager(this@ViewRelativeFragment.requireActivity())
        val loginRequest = LoginRequest(
            "YOUR_LOGIN_CREDENTIAL_1",
            "YOUR_LOGIN_CREDENTIAL_2"
        )

        // The callback runs later. The token is saved only when accessToken is non-null. The then
        // callback runs after either branch, as long as the fragment is still added, so the update
        // is still attempted after a failed login.
        restApiService.userLogin(loginRequest) { loginResponse ->
            if (loginResponse?.accessToken != null) {
                sessionManager.saveAuthToken(loginResponse.accessToken)
                Log.d("Shakti Success---", "AccessTokenToken received")

            } else {
                Log.d("Shakti Error", "Login Failed")
            }
            if (isAdded) then()
        }
    }

    /**
     * Builds the ten relations with ids 0..9, the same ids onCreateView matches against relationId
     * when it preselects the text. It then attaches them to the relation drop-down.
     */
    private fun setRel() {
        val rel = arrayListOf<Rel>()
        rel.add(Rel(0, "Mother"))
        rel.add(Rel(1, "Father"))
        rel.add(Rel(2, "Brother"))
        rel.add(Rel(3, "Sister"))
        rel.add(Rel(4, "Uncle"))
        rel.add(Rel(5, "Husband"))
        rel.add(Rel(6, "Wife"))
        rel.add(Rel(7, "Daughter"))
        rel.add(Rel(8, "Son"))
        rel.add(Rel(9, "Other"))


        val adapter =
            ArrayAdapter(this.requireActivity().baseContext, android.R.layout.simple_spinner_dropdown_item, rel)
        binding.relativeDropdown.setAdapter(adapter)

        // Replaces relative_id and relative_name with the clicked Rel. Without a click,
        // relative_id keeps the value parsed in onCreate.
        binding.relativeDropdown.setOnItemClickListener { parent, view, position, id ->
            val relation = parent.getItemAtPosition(position) as Rel
            relative_id = relation.id
            relative_name = relation.name
        }
    }

    /**
     * Creates a fragment whose arguments bundle is empty. In onCreate every string field stays
     * null and every int field stays 0. The form then opens with Jharkhand preselected, and the
     * name and landmark are blanked after reading as "NULL".
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ViewRelativeFragment().apply {
                arguments = Bundle().apply {


                }
            }
    }

    /**
     * With no '/' in the input, substringAfter returns the whole input. For example, "A/B C" gives
     * "B C", and "Main Road" is returned unchanged.
     */
    fun printAfterSpace(input: String): String {
        // Find the first occurrence of '/' and return everything after it
        return input.substringAfter('/')
    }

    /**
     * If the input contains a '/', returns the text before the first space; otherwise returns the
     * input unchanged. For example, "12/3 Main" gives "12/3", and "Main Road" is returned whole. A
     * '/' with no space also returns the whole input.
     */
    fun getFirstWord(input: String): String {
        return if (input.indexOf('/') != -1) {
            input.substringBefore(' ')
        } else {
            input
        }
    }

    /**
     * Drops the last space and everything after it. For example, "Ranchi East 834" gives "Ranchi
     * East". Input without a space is returned unchanged.
     */
    fun printWordBeforeSpace(input: String): String {
        return input.substringBeforeLast(" ")
    }

}
