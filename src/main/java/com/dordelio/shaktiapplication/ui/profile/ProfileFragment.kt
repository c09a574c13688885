/*
 * Shows and edits the signed-in user's profile, backed by the "MyPreff" shared preferences and a
 * REST service. onCreateView reads the stored values into the form, turns the stored district id
 * into a name in the dropdown, checks the stored gender's radio button and calls userLogin to
 * store an auth token. Save validates the form, copies the field text into the fragment's String
 * properties and opens a consent bottom sheet. Its agree button calls updateProfile, which sends
 * those properties. A reply with a uuid is written back to the fields, the preferences and the
 * host's header, so the properties must be filled before the sheet reads them.
 */
package com.dordelio.shaktiapplication.ui.profile

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.dordelio.shaktiapplication.DistrictModel
import com.dordelio.shaktiapplication.LoginRequest
import com.dordelio.shaktiapplication.LoginResponse
import com.dordelio.shaktiapplication.MainActivity
import com.dordelio.shaktiapplication.ProfileInfo
import com.dordelio.shaktiapplication.R
import com.dordelio.shaktiapplication.RestApiService
import com.dordelio.shaktiapplication.SessionManager
import com.dordelio.shaktiapplication.databinding.FragmentProfileBinding
import com.dordelio.shaktiapplication.ui.HeaderUpdateListener
import com.jhpolicegovin.womensafety.ui.profile.ProfileViewModel

import java.util.Calendar

/**
 * Also registers a back handler on creation. Because the String properties are public and mutable,
 * whatever sits in them when agree is tapped is what gets sent.
 */
class ProfileFragment : Fragment() {
    /**
     * Backing field for binding. It is set in onCreateView and nulled in onDestroyView, so binding
     * throws outside that span.
     */
    private var _binding: FragmentProfileBinding? = null
    private var headerUpdateListener: HeaderUpdateListener? = null
    /**
     * The host is kept only if it implements HeaderUpdateListener. Otherwise the listener stays
     * null and both header helpers below do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HeaderUpdateListener) {
            headerUpdateListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped on detach, so header updates that arrive after this do nothing instead of
        // reaching a detached activity.
        headerUpdateListener = null
    }

    /**
     * Passes two header lines to the host. The updateProfile callback uses this to show the
     * returned name and simno.
     */
    private fun setTextInHeader(text1: String, text2: String) {
        headerUpdateListener?.updateHeaderText(text1, text2)
    }

    /**
     * Asks the host to rebuild its header layout; a no-op when no listener is attached.
     */
    private fun refreshHeaderLayout() {
        headerUpdateListener?.refreshHeaderLayout()
    }

    /**
     * The non-null assertion makes any access before onCreateView or after onDestroyView throw a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Total milliseconds that displayToast keeps re-showing a toast, in 2000 ms rounds: 10000 /
     * 2000 = 5 rounds.
     */
    private val mToastDuration = 10000
    private var selectedRadioButton: RadioButton? = null
    private val emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+"
    private lateinit var nameEditText: TextInputEditText
    private lateinit var mobEditText: TextInputEditText
    private lateinit var emailEditText: TextInputEditText
    var radioGroup: RadioGroup? = null
    private lateinit var addressEditText: TextInputEditText
    private lateinit var landmarkEditText: TextInputEditText
    private lateinit var pincodeEditText: TextInputEditText
    private lateinit var districtDropdown: AutoCompleteTextView
    private lateinit var dobEditText: TextInputEditText
    lateinit var radioButton: RadioButton
    /**
     * district_name and district_id change only in the dropdown's item listener. The value
     * actually sent is the districtid string.
     */
    var district_name: String = ""
    var district_id: Int = 0
    private lateinit var sessionManager: SessionManager
    private lateinit var dist: TextView
    private lateinit var saveButton: Button
    private lateinit var button: Button
    /**
     * Save-time snapshots of the form text. showBottomSheet passes them to updateProfile, so edits
     * made while the sheet is open are not sent.
     */
    var nameStr = ""
    var mobileStr: String = ""
    var emailStr: String = ""
    var radiotext: String = ""
    var dob: String = ""
    var uuid: String = ""
    /**
     * Values read from preferences. A missing key gives the literal text "null", because
     * toString() on a null String? returns "null".
     */
    var name: String = ""
    var email: String = ""
    var districtid: String = ""
    var simno: String = ""
    var pincode: String = ""
    var address: String = ""
    var landmark: String = ""

    /**
     * One value shared by every instance of this class, since it lives in the companion object.
     */
    companion object {
        var uuidStatic = ""
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so ViewModelProvider hands back the same instance across
        // configuration changes while the fragment lives.
        val profileViewModel =
                ViewModelProvider(this)[ProfileViewModel::class.java]
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        val root: View = binding.root
        dobEditText = binding.dob
        landmarkEditText = binding.landmark
        addressEditText = binding.address
        pincodeEditText = binding.pincode
        districtDropdown = binding.districtDropdown
        districtDropdown.setDropDownBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.aaal, null))
        nameEditText = binding.empname
        mobEditText = binding.mobileno
        // dist points at the same view as districtDropdown, seen as a plain TextView.
        dist = binding.districtDropdown
        emailEditText = binding.email
        radioGroup = binding.radioGrp
        // The same file and keys are written in the updateProfile callback. Key names must stay
        // identical on both sides.
        val sharedPref =
                requireActivity().getSharedPreferences("MyPreff", Context.MODE_PRIVATE)
        // A missing key yields "null" rather than null. For example, no "email" entry leaves email
        // as "null" until the NULL checks below clear the field.
        name = sharedPref.getString("name", null).toString()
        uuid = sharedPref.getString("uuid", null).toString()
        email = sharedPref.getString("email", null).toString()
        districtid = sharedPref.getString("districtId", null).toString()
        if (districtid != null) {
            Log.d("heydistrictid", "districtid${districtid}")
        }

        simno = sharedPref.getString("simno", null).toString()
        pincode = sharedPref.getString("pincode", null).toString()
        address = sharedPref.getString("address", null).toString()
        landmark = sharedPref.getString("landmark", null).toString()
        dob = sharedPref.getString("dob", null).toString()
        radiotext = sharedPref.getString("gender", null).toString()
        // Child order in radio_grp is assumed to be male 0, female 1, transgender 2. Any other
        // stored text, including "null", leaves the layout's default check in place.
        if (radiotext.equals("transgender")) {
            val radioButton =
                    radioGroup!!.getChildAt(2) as RadioButton
            radioButton.isChecked = true
        } else if (radiotext.equals("female")) {
            val radioButton =
                    radioGroup!!.getChildAt(1) as RadioButton
            radioButton.isChecked = true
        } else if (radiotext.equals("male")) {
            val radioButton =
                    radioGroup!!.getChildAt(0) as RadioButton // Index 0 corresponds to the first RadioButton
            radioButton.isChecked = true
        }

        // checkedRadioButtonId is -1 when nothing is checked, and the cast below then fails. So
        // either the stored gender or the layout must leave one button checked.
        val selectedRadioButtonId = radioGroup!!.checkedRadioButtonId
        val selectedRadioButton = root.findViewById<View>(selectedRadioButtonId) as RadioButton
        // radioButton keeps the button checked at creation; later changes go through the listener
        // below.
        radioButton = selectedRadioButton
        // Registered after the initial check, so that check does not fire it and radiotext keeps
        // the stored text. Any id other than male or transgender counts as "female".
        binding.radioGrp.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { _, checkedId ->
            radiotext = "female"

            if (checkedId == R.id.radio_male) {
                radiotext = "male"
            }
            if (checkedId == R.id.radio_transgender) {
                radiotext = "transgender"
            }
        })
        // The mobile number comes from the stored simno and cannot be edited, yet
        // validateAllFields still requires it to be at least 10 characters long.
        mobEditText.setText(simno)
        mobEditText.isEnabled = false;
        emailEditText.setText(email)
        // Name, landmark and address are shown in upper case, so a missing value appears as
        // "NULL". That is why the checks below compare ignoring case.
        nameEditText.setText(name.uppercase())
        landmarkEditText.setText(landmark.uppercase())
        pincodeEditText.setText(pincode)
        addressEditText.setText(address.uppercase())
        dobEditText.setText(dob)
        // Empties each field whose stored value was missing. For example, no "pincode" key gives
        // "null", which matches "NULL" here and is cleared.
        if (nameEditText.text.toString().equals("NULL", true)) {
            nameEditText.setText("")
        }
        if (emailEditText.text.toString().equals("NULL", true)) {
            emailEditText.setText("")
        }
        if (landmarkEditText.text.toString().equals("NULL", true)) {
            landmarkEditText.setText("")
        }
        if (pincodeEditText.text.toString().equals("NULL", true)) {
            pincodeEditText.setText("")
        }
        if (addressEditText.text.toString().equals("NULL", true)) {
            addressEditText.setText("")
        }
        if (dobEditText.text.toString().equals("NULL", true)) {
            dobEditText.setText("")
        }
        if (mobEditText.text.toString().equals("NULL", true)) {
            mobEditText.setText("")
        }
        // Maps the stored id to its display name using the same pairs as setDistrict and the
        // updateProfile callback, so all three must change together. Passing false to setText
        // stops the dropdown from filtering or popping up suggestions. An unknown id leaves the
        // field empty, so validation fails until the user picks a district.
        if (districtid.equals("34107")) {

            districtDropdown.setText("Dhanbad", false)

        } else if (districtid.equals("34110")) {

            districtDropdown.setText("Giridih", false)

        } else if (districtid.equals("34111")) {

            districtDropdown.setText("Hazaribagh", false)

        } else if (districtid.equals("34112")) {

            districtDropdown.setText("Jamshedpur", false)

        } else if (districtid.equals("34116")) {

            districtDropdown.setText("Palamau", false)

        } else if (districtid.equals("34119")) {

            districtDropdown.setText("Ranchi", false)

        } else if (districtid.equals("34121")) {

            districtDropdown.setText("Sahebganj", false)

        } else if (districtid.equals("34122")) {

            districtDropdown.setText("Dumka", false)

        } else if (districtid.equals("34131")) {

            districtDropdown.setText("Bokaro", false)

        } else if (districtid.equals("34126")) {

            districtDropdown.setText("Chaibasa", false)

        } else if (districtid.equals("34794")) {

            districtDropdown.setText("Chatra", false)

        } else if (districtid.equals("34777")) {

            districtDropdown.setText("Latehar", false)

        } else if (districtid.equals("34778")) {

            districtDropdown.setText("Jamtara", false)

        } else if (districtid.equals("34779")) {

            districtDropdown.setText("Saraikela", false)

        } else if (districtid.equals("34780")) {

            districtDropdown.setText("Simdega", false)

        } else if (districtid.equals("34786")) {

            districtDropdown.setText("Deoghar", false)

        } else if (districtid.equals("34787")) {

            districtDropdown.setText("Godda", false)

        } else if (districtid.equals("34788")) {

            districtDropdown.setText("Gumla", false)

        } else if (districtid.equals("34789")) {

            districtDropdown.setText("Lohardaga", false)

        } else if (districtid.equals("34795")) {

            districtDropdown.setText("Garhwa", false)

        } else if (districtid.equals("34796")) {

            districtDropdown.setText("Koderma", false)

        } else if (districtid.equals("34871")) {

            districtDropdown.setText("Khunti", false)

        } else if (districtid.equals("34872")) {

            districtDropdown.setText("Ramgarh", false)

        } else if (districtid.equals("34873")) {

            districtDropdown.setText("Pakur", false)

        }
        // Installs the adapter and the selection listener. The text set above is not replaced by
        // this.
        setDistrict()
        // Starts an asynchronous token request. It also assigns sessionManager, which
        // updateProfile dereferences, so it must run before any save.
        userLogin()
        // Initial snapshots of the prefilled name and email. Save overwrites them.
        nameStr = nameEditText.text.toString()
        emailStr = emailEditText.text.toString()

        // Requires the host to be MainActivity: another activity type makes the cast throw, and a
        // null activity makes the !! throw.
        val supportActionBar = (activity as MainActivity?)!!.supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // cannot act on a stale view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // If there is a destination to pop, it is popped and navigation to
                        // nav_helper follows. If not, this callback disables itself and
                        // re-dispatches, so the next handler in the dispatcher runs, and nothing
                        // more is done here.
                        if (!findNavController().popBackStack()) {
                        if (this.isEnabled) {
                                this.isEnabled = false
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                            return
                        }
                        findNavController().navigate(R.id.nav_helper)
                    }
                })
        // The picker opens at today's date, not at the date already in the field.
        dobEditText.setOnClickListener {
            // on below line we are getting
            // the instance of our calendar.
            val c = Calendar.getInstance()

            // on below line we are getting
            // our day, month and year.
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val day = c.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog =
                    DatePickerDialog(
                            requireActivity(),
                            { view, year, monthOfYear, dayOfMonth ->

                                // on below line we are setting date to our edit text.
                                val formattedDay = String.format("%02d", dayOfMonth)
                                // DatePickerDialog months are zero-based, hence the +1. Picking 5
                                // March 2001 gives monthOfYear 2 and the text "05-03-2001", in
                                // dd-MM-yyyy form.
                                val formattedMonth = String.format("%02d", monthOfYear + 1)
                                dobEditText.setText("$formattedDay-$formattedMonth-$year")
                            },
                            // on below line we are passing year, month
                            // and day for the selected date in our date picker.
                            year,
                            month,
                            day
                    )
            // at last we are calling show to
            // display our date picker dialog.
            datePickerDialog.show()
        }
        saveButton = binding.submitButton
        // On valid input a new token is requested, the fields are copied into properties and the
        // consent sheet opens. The token request is asynchronous, so updateProfile uses whatever
        // token SessionManager holds when agree is tapped.
        saveButton.setOnClickListener(View.OnClickListener {
            if (validateAllFields()) {
                Log.d("districtid", "districtid${districtid}")
                userLogin()
                // districtid and radiotext are not copied here, because their listeners keep them
                // current.
                nameStr = nameEditText.text.toString()
                mobileStr =
                        mobEditText.text.toString()
                emailStr =
                        emailEditText.text.toString()
                dob = dobEditText.text.toString()
                landmark = landmarkEditText.text.toString()
                address = addressEditText.text.toString()
                Log.d("address", "radiotext Failed${address}")
                pincode = pincodeEditText.text.toString()
                Log.d("radiotext", "radiotext Failed${radiotext}")
                showBottomSheet()
            }
            // Runs on every tap, whether or not validation passed.
            Log.d("radiotext", "Login Failed${radiotext}")
        })

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding with the view. The lateinit view fields still point at the old
        // views.
        _binding = null
    }

    /**
     * Builds the 24 id and name pairs behind the dropdown. ArrayAdapter renders each DistrictModel
     * with its toString(), and a pick fills the text field the same way.
     */
    private fun setDistrict() {


        val list = ArrayList<DistrictModel>()
        list.add(DistrictModel(34107, "Dhanbad"))
        list.add(DistrictModel(34110, "Giridih"))
        list.add(DistrictModel(34111, "Hazaribagh"))
        list.add(DistrictModel(34112, "Jamshedpur"))
        list.add(DistrictModel(34116, "Palamau"))
        list.add(DistrictModel(34119, "Ranchi"))
        list.add(DistrictModel(34121, "Sahebganj"))
        list.add(DistrictModel(34122, "Dumka"))
        list.add(DistrictModel(34131, "Bokaro"))
        list.add(DistrictModel(34126, "Chaibasa"))
        list.add(DistrictModel(34794, "Chatra"))
        list.add(DistrictModel(34777, "Latehar"))
        list.add(DistrictModel(34778, "Jamtara"))
        list.add(DistrictModel(34779, "Saraikela"))
        list.add(DistrictModel(34780, "Simdega"))

        list.add(DistrictModel(34786, "Deoghar"))
        list.add(DistrictModel(34787, "Godda"))
        list.add(DistrictModel(34788, "Gumla"))
        list.add(DistrictModel(34789, "Lohardaga"))
        list.add(DistrictModel(34795, "Garhwa"))
        list.add(DistrictModel(34796, "Koderma"))
        list.add(DistrictModel(34871, "Khunti"))
        list.add(DistrictModel(34872, "Ramgarh"))
        list.add(DistrictModel(34873, "Pakur"))

        districtDropdown.setAdapter(
                ArrayAdapter<DistrictModel>(
                        requireActivity().baseContext,
                        android.R.layout.simple_spinner_dropdown_item,
                        list
                )
        )
        // A simple on item selected listener
        districtDropdown.setOnItemClickListener { parent, view, position, id ->
            // the selected item is at the position
            val selectedItem = parent.getItemAtPosition(position) as DistrictModel
            district_id = selectedItem.id
            districtid = selectedItem.id.toString()


            // get the name of selected item
            district_name = selectedItem.name

        }
    }

    /**
     * A new RestApiService and SessionManager are created on each call. A reply with an access
     * token saves that token, and any other reply, including null, is only logged.
     */
    fun userLogin() {
        val apiService = RestApiService()
         sessionManager = SessionManager(requireActivity())
        val loginRequest = LoginRequest("YOUR_PASSWORD", "YOUR_USERNAME")


        apiService.userLogin(loginRequest) { loginResponse: LoginResponse? ->
            if (loginResponse?.accessToken != null) {
                sessionManager.saveAuthToken(loginResponse.accessToken)

                Log.d(
                        "Shakti Success---",
                        "AccessTokenToken received"
                )
            } else {
                Log.d(
                        "Shakti Error",
                        "Login Failed"
                )
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, which gets an error message. Email,
     * pincode and date of birth are not checked. A mobile of "98765" (5 characters) fails, while
     * anything of 10 or more characters passes.
     */
    private fun validateAllFields(): Boolean {
        if (nameEditText.length() == 0) {
            nameEditText.error = "Name is required"
            return false
        }

        else if (mobEditText.length() < 10) {
            mobEditText.error = "Mobile number is required"
            return false
        } else if (districtDropdown.length() == 0) {
            districtDropdown.error = "Select district"
            return false
        } else {
            // The district error is cleared only once the district passes, so it does not linger
            // after a later check fails.
            districtDropdown.error = null
        }
        if (addressEditText.length() == 0) {
            addressEditText.error = "Address is required"
            return false
        }

        return true
    }

    /**
     * The arguments come from showBottomSheet's snapshot, while uuid comes from the property read
     * from preferences. The first two ProfileInfo values are fixed literals passed as given.
     */
    fun updateProfile(
            nameStr: String,
            mobileStr: String,
            emailStr: String,
            districtId: String,
            radiotext: String,
            pincode: String,
            address: String,
            dob: String,
            landmark: String
    ) {
        // Read at call time, giving "Bearer " followed by the stored token. It needs userLogin to
        // have initialised sessionManager.
        val authHeader = "Bearer ${sessionManager.fetchAuthToken()}"
        // Taken now: the answer may come after this fragment has left its activity.
        val appContext = requireContext().applicationContext

        val apiService = RestApiService()
        val profileInfo = ProfileInfo(
                "1331",
                "1",
                mobileStr,
                uuid,
                nameStr,
                emailStr,
                districtId,
                address,
                pincode,
                radiotext,
                landmark,
                dob
        )
        Log.d("profileInfo", "ll${profileInfo}")

        // The callback counts a reply with a non-null uuid as success. Any other reply, including
        // null, only reaches the else log.
        apiService.updateProfile(
                authHeader,
                profileInfo
        ) { updatedProfile ->
            Log.d(
               "Profile update",
               "Profile update sucess"
            )

            if (updatedProfile?.uuid != null) {

                // Missing reply fields become "null" through toString() and are not cleared here
                // as onCreateView does. For example, a missing landmark shows as "NULL".
                nameEditText.setText(updatedProfile?.name.toString().uppercase())
                dobEditText.setText(updatedProfile?.dob.toString())
                emailEditText.setText(updatedProfile?.email.toString())
                landmarkEditText.setText(updatedProfile?.landmark.toString().uppercase())
              addressEditText.setText(updatedProfile?.address.toString().uppercase())
                pincodeEditText.setText(updatedProfile?.pinCode.toString())
                // Updated from the reply, so a later save sends the id the server returned.
                districtid = updatedProfile?.districtId.toString()
            // Same id-to-name pairs as in onCreateView, with the same no-filter setText.
            if (districtid.equals("34107")) {

                districtDropdown.setText("Dhanbad", false)

            } else if (districtid.equals("34110")) {

                districtDropdown.setText("Giridih", false)

            } else if (districtid.equals("34111")) {


                districtDropdown.setText("Hazaribagh", false)

            } else if (districtid.equals("34112")) {

                districtDropdown.setText("Jamshedpur", false)

            } else if (districtid.equals("34116")) {

                districtDropdown.setText("Palamau", false)

            } else if (districtid.equals("34119")) {

                districtDropdown.setText("Ranchi", false)

            } else if (districtid.equals("34121")) {

                districtDropdown.setText("Sahebganj", false)

            } else if (districtid.equals("34122")) {

                districtDropdown.setText("Dumka", false)

            } else if (districtid.equals("34131")) {

                districtDropdown.setText("Bokaro", false)

            } else if (districtid.equals("34126")) {

                districtDropdown.setText("Chaibasa", false)

            } else if (districtid.equals("34794")) {

                districtDropdown.setText("Chatra", false)

            } else if (districtid.equals("34777")) {

                districtDropdown.setText("Latehar", false)

            } else if (districtid.equals("34778")) {

                districtDropdown.setText("Jamtara", false)

            } else if (districtid.equals("34779")) {

                districtDropdown.setText("Saraikela", false)

            } else if (districtid.equals("34780")) {

                districtDropdown.setText("Simdega", false)

            } else if (districtid.equals("34786")) {

                districtDropdown.setText("Deoghar", false)

            } else if (districtid.equals("34787")) {

                districtDropdown.setText("Godda", false)

            } else if (districtid.equals("34788")) {

                districtDropdown.setText("Gumla", false)

            } else if (districtid.equals("34789")) {

                districtDropdown.setText("Lohardaga", false)

            } else if (districtid.equals("34795")) {

                districtDropdown.setText("Garhwa", false)

            } else if (districtid.equals("34796")) {

                districtDropdown.setText("Koderma", false)

            } else if (districtid.equals("34871")) {

                districtDropdown.setText("Khunti", false)

            } else if (districtid.equals("34872")) {

                districtDropdown.setText("Ramgarh", false)

            } else if (districtid.equals("34873")) {

                districtDropdown.setText("Pakur", false)

            }
                // radiotext here is the gender that was sent, not one read from updatedProfile.
                // The preferences below store the response's gender, so the two can differ.
                if (radiotext.equals("transgender")) {
                    val radioButton =
                            radioGroup!!.getChildAt(2) as RadioButton
                    radioButton.isChecked = true
                } else if (radiotext.equals("female")) {
                    val radioButton =
                            radioGroup!!.getChildAt(1) as RadioButton
                    radioButton.isChecked = true
                } else if (radiotext.equals("male")) {
                    val radioButton =
                            radioGroup!!.getChildAt(0) as RadioButton // Index 0 corresponds to the first RadioButton
                    radioButton.isChecked = true
                }
                // upadte all value to shared preference
                val sharedPref = appContext.getSharedPreferences("MyPreff", Context.MODE_PRIVATE)
                val myEdit = sharedPref.edit()
                myEdit.putString("uuid", updatedProfile?.uuid.toString())
                myEdit.putString("simno", updatedProfile?.simno.toString())
                myEdit.putString("landmark", updatedProfile?.landmark.toString())
                myEdit.putString("dob", updatedProfile?.dob.toString())
                myEdit.putString("name", updatedProfile?.name.toString())
                myEdit.putString("email", updatedProfile?.email.toString())
                myEdit.putString("districtId", updatedProfile?.districtId.toString())
                Log.d("DDDD", updatedProfile?.districtId.toString())
                myEdit.putString("address", updatedProfile?.address.toString())
                myEdit.putString("pincode", updatedProfile?.pinCode.toString())
                myEdit.putString("gender", updatedProfile?.gender.toString())
                Log.d("checkuserexistsuuid", "${updatedProfile?.uuid.toString()}")
                // commit() writes synchronously on the calling thread before returning.
                myEdit.commit()
                myEdit.apply()
                // The header shows the returned name and simno, not the values the user typed.
                setTextInHeader(updatedProfile?.name.toString() , updatedProfile?.simno.toString())


                // Built on the application context captured earlier, so it does not depend on the
                // activity still being attached.
                val toast = Toast.makeText(
                        appContext,
                        "Profile Updated",
                        Toast.LENGTH_LONG
                )
                Log.d(
                        "Shakti sucess sucess",
                        "Sucess registering new Mobile Info 4"

                )
                displayToast(toast)
            } else {

                Log.d(
                        "Profile not updated",
                        "Error in profile updation"

                )

            }
        }

    }

    /**
     * Keeps a toast visible for about mToastDuration on a background thread, so the caller is not
     * blocked. With post-increment, i takes 0 to 4 while i++ < 5 holds: 5 rounds of show, sleep
     * 2000 ms and cancel.
     */
    private fun displayToast(toast: Toast) {
        val t = Thread {
            var i: Int = 0
            while (i++ < mToastDuration / 2000) {
                toast.show()
                Thread.sleep(2000)
                toast.cancel()
            }
        }
        t.start()

    }

    /**
     * A consent sheet sits between save and upload. Only the agree button sends anything, and the
     * cancel button and close icon just dismiss.
     */
    private fun showBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_layout)


        //Code below is to close bottom Sheet
        val closebtn = bottomSheetDialog.findViewById<Button>(R.id.btnCancel)
        closebtn?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        //code below is to enable link to privacy policy

        val htmlTextView = bottomSheetDialog.findViewById<CheckBox>(R.id.checkbox)
        val htmlContent = "<b>By Continuing you agree our <a href='https://app.example/privacy_policy.html'> Privacy Policy</a></b>"
        htmlTextView?.setText(Html.fromHtml(htmlContent))
        htmlTextView?.movementMethod = LinkMovementMethod.getInstance()


        //Code below is to check and uncheck enable and disable proceed button

        val agreeBtn = bottomSheetDialog.findViewById<Button>(R.id.btnAgree)
        // Starts disabled each time the sheet is built, and the checkbox listener then mirrors its
        // state, so agree works only while the box is ticked.
        agreeBtn?.isEnabled = false
        htmlTextView?.setOnCheckedChangeListener { _, isChecked ->
            // Enable the submit button if the checkbox is checked
            agreeBtn?.isEnabled = isChecked
        }

        //Code below is for proceed button for agree
        agreeBtn?.setOnClickListener {
            // Sends the save-time snapshot, plus districtid and radiotext as they stand at this
            // tap. The sheet closes right away, without waiting for the reply.
            updateProfile(
                    nameStr,
                    mobileStr,
                    emailStr,
                    districtid,
                    radiotext,
                    pincode,
                    address,
                    dob,
                    landmark
            )

            bottomSheetDialog.dismiss()
        }

        //Code below is to close bottom Sheet on cross click
        val closeBtn = bottomSheetDialog.findViewById<ImageButton>(R.id.closeButton)
        closeBtn?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }


}
