/*
 * Runs the registration screen: it fills in the stored mobile number, offers a fixed district list
 * and stores an auth token as soon as the view is built. Submit validates the form, copies the
 * field values into properties and opens a consent bottom sheet. Agreeing there logs in again,
 * then registerInfo asks the server whether the mobile number is already known. The fragment
 * either stores the returned profile or registers a new one, then stores that result. Both
 * outcomes write the same shared preferences file, update the host's header through
 * HeaderUpdateListener and navigate on only while the fragment is still added. The view binding is
 * valid only between onCreateView and onDestroyView.
 */
package com.dordelio.shaktiapplication.ui.registration

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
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
import android.widget.ScrollView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.dordelio.shaktiapplication.DistrictModel
import com.dordelio.shaktiapplication.LoginRequest
import com.dordelio.shaktiapplication.MainActivity
import com.dordelio.shaktiapplication.MobileInfo
import com.dordelio.shaktiapplication.R
import com.dordelio.shaktiapplication.RegistrationInfo
import com.dordelio.shaktiapplication.RestApi
import com.dordelio.shaktiapplication.RestApiService
import com.dordelio.shaktiapplication.ServiceBuilder
import com.dordelio.shaktiapplication.SessionManager
import com.dordelio.shaktiapplication.databinding.FragmentRegistrationBinding
import com.dordelio.shaktiapplication.ui.HeaderUpdateListener
import com.dordelio.shaktiapplication.ui.NavigationViewRefreshListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegistrationFragment : Fragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws a NullPointerException through the !! below.
     */
    private var _binding: FragmentRegistrationBinding? = null
    private val binding get() = _binding!!
    lateinit var saveButton: Button
    private lateinit var nameEditText: TextInputEditText
    private lateinit var mobEditText: TextInputEditText
    private lateinit var emailEditText: TextInputEditText

    lateinit var districtDropdown: AutoCompleteTextView
    private lateinit var sessionManager: SessionManager
    private var headerUpdateListener: HeaderUpdateListener? = null

    /**
     * Zero means no district has been picked. Only the dropdown's item listener sets a real id, so
     * typing text into the dropdown leaves it at zero and validation fails.
     */
    var district_id = 0
    private val emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+"
    var district_name: String = ""
    /**
     * nameStr, mobileStr and emailStr are filled on submit and read later by the agree button. A
     * registration therefore sends what the form held at submit time, even if the fields change
     * while the sheet is open.
     */
    var nameStr: String = ""
    var mobileStr: String = ""
    var emailStr: String = ""
    var otp: String = ""

    // Bottom sheet
    private var bottomSheetDialog: BottomSheetDialog? = null


private var navigationViewRefreshListener: NavigationViewRefreshListener? = null

    /**
     * The header listener is set only when the host context implements HeaderUpdateListener;
     * otherwise setTextInHeader and refreshHeaderLayout do nothing.
     */
    override fun onAttach(context: Context) {
super.onAttach(context)
        if (context is HeaderUpdateListener) {
            headerUpdateListener = context
        }

    }
    /**
     * Clearing it means a network answer arriving after detach calls setTextInHeader on a null
     * listener, which is a no-op, instead of reaching a departed activity.
     */
    override fun onDetach() {
        super.onDetach()
        headerUpdateListener = null
    }

    internal fun setTextInHeader(text1: String, text2: String) {
        headerUpdateListener?.updateHeaderText(text1, text2)
    }

    private  fun refreshHeaderLayout() {
        headerUpdateListener?.refreshHeaderLayout()

    }



    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val registerViewModel = ViewModelProvider(this).get(RegistrationViewModel::class.java)
        _binding = FragmentRegistrationBinding.inflate(inflater, container, false)
        val root: ScrollView = binding.root

        sessionManager = SessionManager(requireActivity())

        nameEditText = binding.empname
        mobEditText = binding.mobileno
        // The field is filled from the session and disabled, so the mobile number sent to the
        // server is always the stored one, never typed by the user.
        mobEditText.setText(sessionManager.fetchMobileNumber(). toString())
        mobEditText.isEnabled=false
        emailEditText = binding.email
        districtDropdown = binding.districtDropdown
        districtDropdown.setDropDownBackgroundDrawable(
            ResourcesCompat.getDrawable(resources,R.drawable.aaal,null))

        // Must come after districtDropdown is assigned above, since setDistrict uses the lateinit
        // property and would throw if it were still unset.
        setDistrict()
        // This early login only stores a token; the agree button runs its own login before
        // registering, so registration does not depend on this one having finished.
        userLogin()

        // The hard cast throws ClassCastException if this fragment is ever hosted by an activity
        // other than MainActivity.
        val actionBar: ActionBar? = (requireActivity() as MainActivity).supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(false)
        saveButton = binding.submitButton

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // normal back handling returns on other screens.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showDefaultDialog()
                }
            })

        layoutInflater.inflate(R.layout.bottom_sheet_layout, null)

        saveButton.setOnClickListener {

            // On failure validateAllFields has already put an error on the first empty field, and
            // nothing else happens.
            if (validateAllFields()) {
                emailStr = emailEditText.text.toString()
                nameEditText = binding.empname
                mobEditText = binding.mobileno
                // The mobile field is reset from the session before it is read, so mobileStr
                // matches the stored number.
                mobEditText.setText(sessionManager.fetchMobileNumber(). toString())
                mobEditText.isEnabled=false
                emailEditText = binding.email
                districtDropdown = binding.districtDropdown
                nameStr = nameEditText.text.toString()
                mobileStr = mobEditText.text.toString()
                emailStr = emailEditText.text.toString()
                showBottomSheet()

            }
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so views from a destroyed layout are not held after the fragment's
        // view is gone.
        _binding = null
    }

    /**
     * Asks for a token; then runs once the login has answered, if this fragment is still attached.
     */
    fun userLogin(then: () -> Unit = {}) {
        val service = RestApiService()
        sessionManager = SessionManager(requireActivity())

        val loginInfo = LoginRequest(

            username = "YOUR_CLIENT_ID",
            password = "YOUR_CLIENT_SECRET",

        )

        // Call the userLogin function asynchronously
        service.userLogin(loginInfo) { loginResponse ->
            if (loginResponse?.accessToken != null) {
                // The service is done, now we can save the access token
                sessionManager.saveAuthToken(loginResponse.accessToken)
                Log.d("Shakti Success---", "Access Token received")
            } else {
                // Handle the response when accessToken is null
                Log.d("Shakti Error", "Login Failed")
            }
            // The callback runs whether or not a token came back, so a failed login still leads to
            // then(). The registration that follows sends whatever token was stored before. The
            // isAdded check keeps then() from running on a detached fragment, where registerInfo's
            // requireContext would throw.
            if (isAdded) then()
        }
    }


    /**
     * Looks the mobile number up first and registers only when the lookup does not return a
     * matching record. Both paths store the resulting profile and move to nav_helper.
     */
    fun registerInfo(nameStr: String, mobileStr: String, emailStr: String, districtId: Int) {

        // The header uses whichever token is stored when this runs; the agree button calls this
        // once its own login has answered.
        val authToken = "Bearer " + sessionManager.fetchAuthToken()
        // Built before the lookup but sent only in the register branch. Fields not passed by name
        // take the positional null.
        val registrationInfo = RegistrationInfo(
            null,

            imei = "1331", mobile_no_device = "1",
            simno = mobileStr,
            uuid = "2213",
            name = nameStr,
            mobileNo = mobileStr,
            email = emailStr,
            districtId = districtId,
            address = "",
            landmark = "",
            pinCode = ""
        )
//  call service to check is user exist

        val service = RestApiService()
        // Taken now: the answers may come after this fragment has left its activity. What they
        // bring is saved all the same; only the navigation needs the fragment.
        val appContext = requireContext().applicationContext
        // A null answer, from failure or no match, gives existingUser?.simno as null, which never
        // equals mobileStr, so the register branch runs. For example, the lookup for a stored
        // number returns a record whose simno is that same number, and the stored-profile branch
        // runs instead.
        service.checkUserExists(authToken, mobileStr) { existingUser ->
            Log.d(" reg-checkuserexists", "Mobile no ${existingUser?.simno}")
            if (existingUser?.simno == mobileStr) {
                val sharedPref = appContext.getSharedPreferences("MyPreff", Context.MODE_PRIVATE)
                val editor = sharedPref.edit()
                editor.putString("uuid", existingUser?.uuid.toString())
                editor.putString("simno", existingUser?.simno.toString())
                editor.putString("name", existingUser?.name.toString())
                editor.putString("email", existingUser?.email.toString())
                // The !! cannot throw here: this branch is entered only when existingUser?.simno
                // equalled a non-null mobileStr, so existingUser is non-null. The district is
                // written twice, as an Int under "distid" and as a String under "districtId".
                editor.putInt("distid", existingUser!!.districtId)
                Log.d("distiddistid",existingUser?.districtId.toString())
                editor.putString("districtId", existingUser?.districtId.toString())
                editor.putString("address", existingUser?.address.toString())
                editor.putString("landmark", existingUser?.landmark.toString())
                editor.putString("pincode", existingUser?.pinCode.toString())
                Log.d("checkuserexistsdistid", existingUser?.districtId.toString())
                Log.d("checkuserexistsuuid", existingUser?.uuid.toString())
                editor.commit()
                editor.apply()
                // Runs even after detach; the listener is then null, so the header is simply not
                // updated.
                setTextInHeader(existingUser?.name.toString(), existingUser?.simno.toString())
                // The preferences are saved regardless, but navigation needs an attached fragment,
                // so it is skipped once the fragment has left.
                if (isAdded) findNavController().navigate(R.id.nav_helper)

            } else {

// check if user is already not exists register new mobile info
                service.register(authToken, registrationInfo) { registeredUser ->

                    if (registeredUser?.imei != null) {

                        Log.d("Shakti sucess sucess", "Sucess registering new Mobile Info")
//                              save UUID for future usage

                        val sharedPref = appContext.getSharedPreferences("MyPreff", Context.MODE_PRIVATE)
                        val editor = sharedPref.edit()
                        editor.putString("uuid", registeredUser?.uuid.toString())
                        editor.putString("simno", registeredUser?.simno.toString())
                        editor.putString("name", registeredUser?.name.toString())
                        editor.putString("email", registeredUser?.email.toString())
                        // Unlike the lookup branch, this writes only the String "districtId" key
                        // and no "distid", address, landmark or pincode values.
                        editor.putString("districtId", registeredUser?.districtId.toString())
                        Log.d("regdistrictId", registeredUser?.districtId.toString())
                        Log.d("uuidprof", registeredUser?.uuid.toString())
                        editor.commit()
                        editor.apply()
                        setTextInHeader(registeredUser?.name.toString(), registeredUser?.simno.toString())
                        if (isAdded) findNavController().navigate(R.id.nav_helper)
                    }
                }
            }
        }
    }


    /**
     * Fills the dropdown from a fixed in-code list; nothing is fetched from the server.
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
        list.add(DistrictModel(34872,"Ramgarh"))
        list.add(DistrictModel(34873,"Pakur"))


        // ArrayAdapter shows each item through its toString(), so the visible text depends on how
        // DistrictModel renders itself.
        val districtAdapter:ArrayAdapter<DistrictModel> =ArrayAdapter<DistrictModel>(requireActivity().getBaseContext(), android.R.layout.simple_spinner_dropdown_item, list);
        districtDropdown.setAdapter(districtAdapter)
        // Picking an item is the only place district_id and district_name change.
        // adapterView.getItemAtPosition returns the picked DistrictModel, so its id goes straight
        // into the registration.
        districtDropdown.setOnItemClickListener { adapterView, view, i, l ->
            binding.districtDropdown.setDropDownBackgroundDrawable(
                ResourcesCompat.getDrawable(resources,R.drawable.aaal,null))
            val districtModel = adapterView.getItemAtPosition(i) as DistrictModel
            district_id = districtModel.id
            district_name = districtModel.name
        }
    }

    //    validating registration form
    private fun validateAllFields(): Boolean {
        nameEditText = binding.empname
        mobEditText = binding.mobileno
        // Stops at the first empty field, so only that field shows an error; a district counts
        // only when picked from the list. Email is not checked.
        if (nameEditText.text.toString().isEmpty()) {
            nameEditText.error = "Name is required"
            return false
        }
        else if (mobEditText.text.toString().isEmpty()) {

            mobEditText.error = "Mobile number is required"
            return false
        } else if (districtDropdown.text.toString().isEmpty() || district_id == 0) {

            // For example, text typed by hand without picking from the list leaves district_id at
            // 0, and this error appears even though the field is not empty.
            districtDropdown.error = "Select district"
            return false
        } else {

            // Only the district error is cleared here; errors set earlier on the name or mobile
            // fields are not touched by this method.
            districtDropdown.setError(null)
            return true
        }
    }


    /**
     * Shown in place of normal back navigation. Yes ends the whole process with System.exit(0),
     * and No only closes the dialog.
     */
    private fun showDefaultDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        builder.setIcon(R.drawable.shaktilogo)
        builder.setTitle("Shakti")
        builder.setMessage("Do you want to exit from the app?")

        builder.setPositiveButton("Yes", DialogInterface.OnClickListener { dialog, which ->
            System.exit(0)
        })

        builder.setNegativeButton("No", DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
        })


        builder.create().show()

    }


    /**
     * Builds a fresh RestApi each call and reports through onResult on Retrofit's callback.
     * onResult gets null on a network failure. Otherwise it gets response.body(), which Retrofit
     * leaves null for a non-2xx response, so callers see null in both failing cases.
     */
    fun addUser(header: String, mobileInfo: MobileInfo, onResult: (MobileInfo?) -> Unit) {

        val restApi = ServiceBuilder.buildService(RestApi::class.java)
        restApi.adduser(header, mobileInfo).enqueue(
            object : Callback<MobileInfo> {
                override fun onFailure(call: Call<MobileInfo>, t: Throwable) {
                    Log.d("mobileInfo", "mobileInfo" + mobileInfo)
                    onResult(null)
                }

                override fun onResponse(
                    call: Call<MobileInfo>,
                    response: Response<MobileInfo>
                ) {
                    val addResponse = response.body()
                    Log.d("mobileInfo", "mobileInfo" + addResponse)
                    onResult(addResponse)
                }
            }
        )
    }


    private fun verifyOTP() {

        Log.d("Verify OTP", "OTP Verifying")

    }

    private fun showBottomSheet() {

        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_layout)
        val btnCancel = bottomSheetDialog.findViewById<Button>(R.id.btnCancel)
        btnCancel?.setOnClickListener {
            bottomSheetDialog.dismiss()

        }

        //        checkbox
        val checkbox = bottomSheetDialog.findViewById<CheckBox>(R.id.checkbox)
        checkbox?.setText(
            Html.fromHtml(
                "<b>By Continuing you agree our <a href='https://app.example/privacy_policy.html'> Privacy Policy</a></b>"
            )
        )
        val btnAgree = bottomSheetDialog.findViewById<Button>(R.id.btnAgree)
        // The agree button starts disabled and is enabled only while the checkbox is ticked,
        // through the listener further down. Its click handler checks isChecked again before
        // acting.
        btnAgree?.isEnabled = false
        // Without LinkMovementMethod the link in the HTML label would be drawn but could not be
        // tapped.
        checkbox?.setMovementMethod(LinkMovementMethod.getInstance());

        //    going for i have agreed
        btnAgree?.setOnClickListener { view ->
            if (checkbox?.isChecked == true) {
                // Uses the values captured when the form was submitted, not the current field
                // contents, once a fresh login has answered.
                userLogin { registerInfo(nameStr,mobileStr,emailStr,district_id) }
                // The sheet closes at once, before the login or registration answers, so the user
                // sees no progress while the network calls run.
                bottomSheetDialog.dismiss()
            }
        }

        // Keeps the agree button's enabled state equal to the checkbox state each time it is
        // toggled.
        checkbox?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                btnAgree?.isEnabled = true
            } else {
                btnAgree?.isEnabled = false
            }
        }

        val crossButton = bottomSheetDialog.findViewById<ImageButton>(R.id.closeButton)
        // The close button and the cancel button both only dismiss the sheet; neither starts a
        // registration.
        crossButton?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }


        // Show the bottom sheet dialog
        bottomSheetDialog.show()
    }

    interface BottomSheetListener {
        fun onFirstButtonClicked()
        fun onSecondButtonClicked()
    }
}
