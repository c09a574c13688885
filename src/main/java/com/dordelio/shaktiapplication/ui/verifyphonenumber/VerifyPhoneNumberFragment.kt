/*
 * Drives a phone-number verification screen: on creation it fetches a login token, shows a consent
 * bottom sheet whose Agree button opens the phone-number hint picker, and waits for the user to
 * press continue. Continue generates a four-digit code, sends it to the backend under a bearer
 * token saved by a fresh login, and starts the SMS Retriever. The code comes back later as a
 * RetrievalEvent on the default EventBus, which the fragment registers for in onCreateView and
 * unregisters from in onDestroyView. The fields otp (sent) and receivedOtp (received) are shared
 * state compared in several places; a match fills the digit views, saves the number and navigates
 * to registration. Back presses open an exit confirmation dialog instead of leaving.
 */
package com.dordelio.shaktiapplication.ui.verifyphonenumber

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dordelio.shaktiapplication.LoginRequest
import com.dordelio.shaktiapplication.MainActivity
import com.dordelio.shaktiapplication.OtpRequest
import com.dordelio.shaktiapplication.R
import com.dordelio.shaktiapplication.RestApi
import com.dordelio.shaktiapplication.RestApiService
import com.dordelio.shaktiapplication.RetrievalEvent
import com.dordelio.shaktiapplication.ServiceBuilder
import com.dordelio.shaktiapplication.SessionManager
import com.dordelio.shaktiapplication.SmsBroadCastReceiver
import com.dordelio.shaktiapplication.databinding.FragmentVerifyPhoneNumberBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.security.SecureRandom

class VerifyPhoneNumberFragment : Fragment() {
    private var _binding: FragmentVerifyPhoneNumberBinding? = null
    private lateinit var headingTextView: TextView
    private lateinit var phoneNumberField: TextInputEditText
    private lateinit var phoneNumberInputLayout: TextInputLayout
    private lateinit var otpInput: TextInputEditText
    private lateinit var otpInputLayout: TextInputLayout
    private lateinit var continueButton: Button
    lateinit var resendLink: TextView
    lateinit var resend: TextView


    /**
     * Holds the code produced by generateOTP and sent to the server; every verification path
     * compares receivedOtp against it, so it must be assigned before requestOtp is called.
     */
    var otp = ""
    var receivedOtp: String = ""
    private var smsReceiver: SmsBroadCastReceiver? = null
    /**
     * Set to true only in onReceiveSms after a matching code; from then on continue and resend
     * call verifyOTP instead of requesting a new code.
     */
    private var navigateToRegister: Boolean = false
    private lateinit var sessionManager: SessionManager
    private var backPressedOnce = false

    /**
     * Valid only between onCreateView and onDestroyView; _binding is nulled in onDestroyView, so
     * reading binding after that throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private lateinit var digit1: TextView
    private lateinit var digit2: TextView
    private lateinit var digit3: TextView
    private lateinit var digit4: TextView


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Runs before inflation to start fetching a token early; it saves the token
        // asynchronously, so nothing here waits for it.
        userLogin()
        _binding = FragmentVerifyPhoneNumberBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Register the fragment for EventBus
        EventBus.getDefault().register(this)
        // Show the bottom sheet when the fragment is created
        showBottomSheet()
        bottomSheetDialog?.setOnKeyListener { _, _, _ ->
            // Consume every key event
            true
        }

        phoneNumberField = binding.phoneNumber
        continueButton = binding.continueButton
        headingTextView = binding.createProfilee
        otpInput = binding.OTP
        resendLink = binding.textView
        resend = binding.resend
        digit1 = binding.digit1
        digit2 = binding.digit2
        digit3 = binding.digit3
        digit4 = binding.digit4

        // The digit views only display the received code, so they stay disabled and hidden until
        // continue is pressed.
        digit1.isEnabled = false
        digit2.isEnabled = false
        digit3.isEnabled = false
        digit4.isEnabled = false
        digit1.visibility = View.GONE
        digit2.visibility = View.GONE
        digit3.visibility = View.GONE
        digit4.visibility = View.GONE

        otpInput.isEnabled = false
        phoneNumberInputLayout = binding.phoneNumberInputLayout
        otpInputLayout = binding.otpInputLayout
        otpInputLayout.visibility = View.GONE
        continueButton.visibility = View.VISIBLE
        // The cast throws ClassCastException if the host is not MainActivity; hiding the up arrow
        // leaves the back callback below as the only way back.
        val toolbar=(activity as MainActivity).supportActionBar
        toolbar?.setDisplayHomeAsUpEnabled(false)
        // Tied to viewLifecycleOwner, so the callback is removed with the view; being enabled, it
        // takes every back press and turns it into the exit dialog.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, // LifecycleOwner
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Handle the back button event
                    showDefaultDialog()
                }
            })

        // On the first press this hides the number input, shows the digit views, then generates,
        // requests and listens for a code; the comparison after it runs straight away, while the
        // SMS and server replies are still pending.
        continueButton.setOnClickListener {
            if (!navigateToRegister) {
                headingTextView.setText(" ")
                phoneNumberInputLayout.visibility = View.GONE
                otpInputLayout.visibility = View.GONE
                continueButton.visibility = View.GONE
                digit1.visibility = View.VISIBLE
                digit2.visibility = View.VISIBLE
                digit3.visibility = View.VISIBLE
                digit4.visibility = View.VISIBLE
                userLogin()
                otp = generateOTP()
                requestOtp(phoneNumberField.text.toString(), otp)
                smsRetrieverApi()
            } else {
                verifyOTP()
            }
            if (receivedOtp == otp) {
                Log.i("OTP Verified", "OTP Success")
                navigateToRegistration()
            } else {
                OtpRetryTimer(this).start()

            }
        }

        // Same flow as continue, except the heading and digit views are left as they are and
        // OtpResendTimer is started instead.
        resendLink.setOnClickListener {
            if (!navigateToRegister) {
                phoneNumberInputLayout.visibility = View.GONE
                otpInputLayout.visibility = View.GONE
                continueButton.visibility = View.GONE
                userLogin()
                otp = generateOTP()
                requestOtp(phoneNumberField.text.toString(), otp)
                smsRetrieverApi()
            } else {
                verifyOTP()
            }
            if (receivedOtp == otp) {
                Log.i("OTP Verified", "OTP Success")
                navigateToRegistration()
            } else {
                OtpResendTimer(this).start()

            }
        }

        return root
    }

    /**
     * Shared by the back callback and the bottom sheet's close button: Yes finishes the host
     * activity, No only dismisses the dialog.
     */
    fun showDefaultDialog(){
        val dialogBuilder = AlertDialog.Builder(requireActivity())


        dialogBuilder.setIcon(R.drawable.shaktilogo)
        dialogBuilder.setTitle("Shakti")
        dialogBuilder.setMessage("Do you want to exit from the app?")

        dialogBuilder.setPositiveButton("Yes"){ _: DialogInterface, _: Int ->
            requireActivity().finish()
        }
        dialogBuilder.setNegativeButton("No"){ dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }


        dialogBuilder.create().show()
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val phoneNumberHintIntentResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            try {
                // Keeps the last ten digits of the picked number, e.g. "+11234567890" yields
                // "1234567890"; with no match, the !! below throws and the empty catch leaves the
                // field unchanged.
                val regex = "\\d{10}\\z".toRegex()
                val phoneNumber = Identity.getSignInClient(requireContext())
                    .getPhoneNumberFromIntent(result.data)
                val mobileResult = regex.find(phoneNumber)
                val mobileNumber = mobileResult!!.value
                Log.d("Phone Number", mobileNumber)
                phoneNumberField.setText(mobileNumber)
            } catch (e: Exception) {
            }

        }

    /**
     * Asks Play services for the hint intent and launches it through the launcher above; failure
     * is ignored, so the user types the number by hand.
     */
    private fun selectPhoneNumber() {
        val request: GetPhoneNumberHintIntentRequest =
            GetPhoneNumberHintIntentRequest.builder().build()
        val phoneNumberHintIntent = Identity.getSignInClient(requireContext())
            .getPhoneNumberHintIntent(request)

        phoneNumberHintIntent.addOnSuccessListener { result ->
            phoneNumberHintIntentResultLauncher.launch(
                IntentSenderRequest.Builder(result.intentSender).build()
            )
        }.addOnFailureListener {
        }
    }


    /**
     * startSmsRetriever listens for one matching SMS for a limited time (five minutes under the
     * SMS Retriever API); the code is not read here but reaches onReceiveSms as a RetrievalEvent.
     */
    private fun smsRetrieverApi() {

        smsReceiver = SmsBroadCastReceiver()

        // Start listening for the incoming SMS with retriever api
        val client = SmsRetriever.getClient(requireContext())
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
            // The received OTP is delivered through a RetrievalEvent
        }
        task.addOnFailureListener {
            Log.d("Retriever Failed", "Failed to start retriever")
        }
    }
    /**
     * Stores the event's code, then acts only when the retriever did not time out and the code
     * equals otp; a match implies exactly four characters, since generateOTP returns 1000 to 9999,
     * so indexes 0 to 3 stay in range.
     */
    @Subscribe
    fun onReceiveSms(event: RetrievalEvent) {

        receivedOtp=event.otp.toString()
        // Only the code that was sent to this number verifies it.
        if(!event.isTimeout && receivedOtp == otp){
            // receivedOtp is a non-null String, so this block always runs once the match holds.
            receivedOtp?.let {
                digit1.setText(receivedOtp[0].toString())
                digit2.setText(receivedOtp[1].toString())
                digit3.setText(receivedOtp[2].toString())
                digit4.setText(receivedOtp[3].toString())
                navigateToRegistration()
            }
            // Runs after navigate has been requested, saving the number still in the field and
            // switching later button presses to verifyOTP.
            sessionManager.saveMobileNumber(phoneNumberField.text.toString());
            navigateToRegister = true
        }


    }

    /**
     * Asks for a token; then runs once the login has answered, if this fragment is still attached.
     */
    fun userLogin(then: () -> Unit = {}) {
        // A new SessionManager replaces the field on every call; the token is saved only when the
        // response carries one, but then still runs on failure, so callers may proceed with an
        // older or absent token.
        val restApiService = RestApiService()
        sessionManager = SessionManager(requireActivity())
        restApiService.userLogin(LoginRequest("YOUR_PASSWORD", "YOUR_USERNAME")) { loginResponse ->
            if (loginResponse?.accessToken != null) {
                // Log or handle the access token
                sessionManager.saveAuthToken(loginResponse.accessToken)

                Log.d(
                    "Shakti Success---",
                    "Access Token received"
                )
            } else {
                // Handle login failure
                Log.d("Shakti Error", "Login Failed")
            }
            // The login answer can arrive after the fragment is detached, when requireContext or
            // findNavController in then would throw.
            if (isAdded) then()
        }
    }

    /**
     * Reached from continue or resend once navigateToRegister is true; it only compares the two
     * codes and navigates on a match.
     */
    private fun verifyOTP() {
        Log.d("Verify OTP", "OTP Verifying")
        if(receivedOtp == otp) {
            Log.i("OTP Verified","OTP Success")
            navigateToRegistration()
        }else{
            Log.i("OTP Verification failed","OTP failed")
        }
    }

    private fun navigateToRegistration() {

        findNavController().navigate(R.id.action_nav_verifyphonenumber_to_nav_registration)
    }



    override fun onDestroyView() {
        super.onDestroyView()
        try {
            EventBus.getDefault().unregister(this)
        }catch (e:Exception){

        }
        _binding = null
    }

    fun requestOtp(mobileno:String,otp:String){
        Log.d("requestOtp", "requestOtp")

        // The OTP is sent once the login has answered, with the token it saved.
        userLogin {
            // toString on a null token gives "null", so with no saved token the header becomes
            // "Bearer null".
            val authHeader = "Bearer ${sessionManager.fetchAuthToken().toString()}"
            // Logs only whether a token exists, never its value.
            Log.d("TOKEN:", if (sessionManager.fetchAuthToken() != null) "present" else "null")
            val otpRequest = OtpRequest(
                mobileno,
                otp
            )
            sendOtp(authHeader, otpRequest) { response ->
                if (response != null) {
                    Log.d("requestOtp", "OTP sent to $mobileno")
                }
            }
        }
    }
    /**
     * nextInt(9000) returns 0 to 8999 and adding 1000 gives 1000 to 9999, always four digits with
     * no leading zero; e.g. a draw of 4321 returns "5321".
     */
    fun generateOTP():String{
        val minNumber = 1000
        val maxNumber = 9999
        val random = SecureRandom()
        val randomNumber = random.nextInt(maxNumber - minNumber + 1) + minNumber
        return randomNumber.toString()
    }

    /**
     * Builds the service on each call and enqueues the request asynchronously; the caller gets
     * otpRequest back, not the response body, on any HTTP reply, and null only on a network
     * failure.
     */
    fun sendOtp(header: String, otpRequest: OtpRequest, onResult: (OtpRequest?) -> Unit){
        val restApi = ServiceBuilder.buildService(RestApi::class.java)
        val requestCall = restApi.smsSent(header,otpRequest)
        // Taken now: the answer may come after this fragment has left its activity.
        val appContext = requireContext().applicationContext

        requestCall.enqueue(object : Callback<OtpRequest> {
            override fun onResponse(call: Call<OtpRequest>, response: Response<OtpRequest>) {
                val responseBody = response.body()

                // onResponse fires for error statuses too, so this write happens whenever the
                // server answers at all.
                val sharedPreferences = appContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                // clear removes every other key in "MyPref" before the number is stored, leaving
                // "mobile" as the only entry.
                editor.clear()
                editor.putString("mobile",otpRequest.mobileno.toString())
                editor.apply()

                Log.d("registrationInfo","registrationInfo"+otpRequest.toString()+""+otpRequest.mobileno)
                onResult.invoke(otpRequest)
            }

            override fun onFailure(call: Call<OtpRequest>, t: Throwable) {
                Log.d("registrationInfo","registrationInfo"+otpRequest.toString())
                onResult.invoke(null)
            }


        })
    }

    /**
     * Acts as a consent gate shown on every view creation: Agree opens the number picker, cancel
     * dismisses the sheet and ends the process through System.exit(0), and close opens the exit
     * dialog.
     */
    private fun showBottomSheet() {
        val dialog = BottomSheetDialog(requireContext())
        val displayMetrics = DisplayMetrics()

        // Inflate the bottom sheet layout
        dialog.setContentView(R.layout.securitybottom_sheet_layout)
        dialog.setOnKeyListener(BottomSheetKeyListener())

        // Set up buttons and other bottom sheet views
        val cancelButton = dialog.findViewById<Button>(R.id.btnCancel)
        cancelButton?.setOnClickListener {
            dialog.dismiss()
            System.exit(0)
        }

        val checkBox = dialog.findViewById<CheckBox>(R.id.checkbox1)
        checkBox?.text =
            Html.fromHtml("<b>By Continuing you agree our <a href=\'https://app-portal.example/privacy_policy.html\'> Privacy Policy</a></b>")

        val agreeButton = dialog.findViewById<Button>(R.id.btnAgree)
        // Agree starts disabled and follows the checkbox state, so the picker cannot be opened
        // without consent.
        agreeButton?.isEnabled = false

        // Without LinkMovementMethod the anchor in the checkbox text shows as plain text and does
        // not open when tapped.
        checkBox?.movementMethod = LinkMovementMethod.getInstance()

        // Update the Agree button's enabled state when the checkbox is checked/unchecked
        checkBox?.setOnCheckedChangeListener { _, isChecked ->
            agreeButton?.isEnabled = isChecked
        }

        // selectPhoneNumber runs before the dismiss; the hint request is asynchronous, so closing
        // the sheet does not cancel it.
        agreeButton?.setOnClickListener {
            // Dismiss the bottom sheet when "Agree" is clicked
            selectPhoneNumber()
            dialog.dismiss()
        }

        val closeButton = dialog.findViewById<ImageButton>(R.id.closeButton)
        closeButton?.setOnClickListener {
            showDefaultDialog()

            dialog.dismiss()
        }

        // Show the bottom sheet
        dialog.show()
    }

}
