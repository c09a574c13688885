/*
 * Binds relatives to list rows in a RecyclerView and handles each row's edit and delete buttons.
 * Edit packs the row's fields into a Bundle and navigates to the relative view screen. Delete
 * records the row's id and shows a confirmation dialog. On Yes it logs in, reads the uuid from
 * shared preferences, sends the delete request with the saved token and then reloads the list
 * screen. The login, the uuid lookup and the delete run in that order through nested callbacks,
 * since each needs what the one before stored.
 */
package com.dordelio.shaktiapplication.ui.relatives

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.dordelio.shaktiapplication.LoginRequest
import com.dordelio.shaktiapplication.R
import com.dordelio.shaktiapplication.Relativedel
import com.dordelio.shaktiapplication.RelativesInfo
import com.dordelio.shaktiapplication.RestApiService
import com.dordelio.shaktiapplication.SessionManager
import com.dordelio.shaktiapplication.databinding.FragmentRelativeItemBinding

import java.util.Locale

/**
 * relativesList is read directly for the count and for binding, so changes to it show only after
 * the adapter is notified.
 */
class RelativeAdapter(private val relativesList: ArrayList<RelativesInfo>) : RecyclerView.Adapter<RelativeAdapter.RelativeViewHolder>() {

    private var relatives: ArrayList<RelativesInfo>?=null
    private lateinit var sessionManager: SessionManager
    private lateinit var uuid : String

/**
 * Id of the row whose edit or delete button was tapped last; the dialog's Yes handler reads it, so
 * a later tap on another row replaces it.
 */
private var selectedId: Int?=null

    /**
     * Looks up the row's views from the binding once, so each bind reuses them.
     */
    class RelativeViewHolder(binding: FragmentRelativeItemBinding, clickListener: OnItemClickListener) : RecyclerView.ViewHolder(binding.root) {
        val relativeIconTextView: TextView = binding.tvIcon
        val relativeName: TextView = binding.relativeName
        val relativeRelation: TextView = binding.relativeRelation

        val deleteButton: TextView = binding.deleteButton
        val editButton: TextView = binding.editButton

        private val relatives= ArrayList<RelativesInfo>()

        val view: View = binding.relativeListItem

        override fun toString(): String {
            return super.toString() + " '" + relativeRelation.text + "'"
        }

    }
    /**
     * Must be set through setOnItemClickListener before the first row is created, since
     * onCreateViewHolder reads it and reading an unassigned lateinit throws.
     */
    private lateinit var clickListener : OnItemClickListener

    //====================For Delete Icon ======================

    var flag:Boolean=false

    /**
     * The dialog is shown and the method returns at once, before either button is tapped, so the
     * returned value is flag as left by an earlier dialog's handlers, or false if there was none.
     */
    fun showDeleteDialog(context: Context?, holder: RelativeViewHolder): Boolean {
        val builder = AlertDialog.Builder(context)
        builder.setIcon(R.drawable.shaktilogo)
        builder.setTitle("Shakti")
        builder.setMessage("Do you want to delete?")

        builder.setPositiveButton("Yes") { dialog, which ->
            // Taken while the row is still in the list; popping and re-navigating reloads it.
            val navController: NavController = holder.itemView.findNavController()
                if (context != null) {

                    // Must run before deleteRelative, because it initializes the lateinit
                    // sessionManager that deleteRelative reads; the delete is sent once the
                    // login has answered, with the token it saved.
                    userLogin( context) {
                        uuid = getUuid(context)
                        // With no id recorded, no delete request is sent. The list is reloaded
                        // once the delete has answered.
                        selectedId?.let {
                            deleteRelative(it,uuid) { deleted ->
                                if (deleted == null) {
                                    Toast.makeText(context, "Relative not deleted.", Toast.LENGTH_SHORT).show()
                                }
                                navController.popBackStack()
                                navController.navigate(R.id.nav_relativeList)
                            }
                        }
                    }
                }

            // Set even when context is null, in which case no request is sent.
            flag = true

        }

        // No only closes the dialog; selectedId keeps the value set by the tap.
        builder.setNegativeButton("No") { dialog, which ->
            dialog.dismiss()
            flag = false
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
        return flag
    }


    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
    fun setOnItemClickListener(listener : OnItemClickListener) {
        clickListener = listener
    }
    fun setOnItemClickListener1(listener : OnItemClickListener) {
        clickListener  = listener
    }
    /**
     * Inflates the row without attaching it to parent, because RecyclerView attaches row views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelativeViewHolder {
        val binding = FragmentRelativeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RelativeViewHolder(binding, clickListener)

    }
    override fun getItemCount(): Int {
        return relativesList.size
    }
    override fun onBindViewHolder(holder: RelativeViewHolder, position: Int) {
        val item = relativesList[position]
        val name = item.name

        // Trims the name, splits it on runs of whitespace and capitalizes each word, so "  ravi
        // kumar " becomes "Ravi Kumar".
        holder.relativeName.text = name.trim().split("\\s+".toRegex())
                .joinToString(" ") {
                    it.capitalize()
                }
        holder.relativeRelation.text=item.email
        // Uses the first character of the untrimmed name, so a name starting with a space shows a
        // blank icon, and an empty name makes first() throw.
        holder.relativeIconTextView.text = item.name.first().uppercase(Locale.ROOT)

         relatives = ArrayList()

        holder.editButton.setOnClickListener {
            val bundle = Bundle()
            // The Int id is put only when it is non-null, while the String "id" below becomes the
            // text "null" for a null id.
            item.id?.let { it1 -> bundle.putInt("iddd", it1) }

            selectedId=item.id

            bundle.putString("id", item.id.toString())
            bundle.putString("name", item.name)
            bundle.putString("address", item.address)
            bundle.putString("email", item.email)
            bundle.putString("city_id", item.cityId.toString())
            bundle.putString("country_id", item.countryId.toString())
            bundle.putInt("districtId",item.districtId)
            bundle.putString("email",item.email)
            bundle.putString("name",item.name)
            bundle.putString("pin_code",item.pinCode)
            bundle.putString("btnTxt", "Update")
            bundle.putString("relationId",item.relationId.toString())
            Log.d("relation_idclicked",item.relationId.toString())


            bundle.putInt("state_id",item.stateId)
            bundle.putString("uuid",item.uuid)
            bundle.putString("mobileno", item.mobileNo)
            bundle.putString("emergency", item.emergency.toString())
            bundle.putString("landmark",item.landmark)
            bundle.putString("districtname",item.districtname)



            // Navigates from this row's view to the relative view screen, passing the bundle as
            // its arguments.
            holder.itemView.findNavController()
                    .navigate(R.id.nav_relativeview, bundle)

        }

        holder.deleteButton.setOnClickListener {

            // The dialog is non-blocking, so selectedId is set below before Yes can be tapped, and the
            // Yes handler reads it.
            showDeleteDialog(it.context,holder)


            selectedId=item.id
            Log.d("item.id",item.id.toString())
            Log.d("item.id",selectedId.toString())
        }
    }


    /**
     * Builds the header as "Bearer " plus the saved token, then passes the service's result to
     * onResult, where the dialog treats null as a failed delete. sessionManager must already be
     * set by userLogin.
     */
    fun deleteRelative(id: Int, uuid: String, onResult: (Relativedel?) -> Unit = {})
    {
        val auth = StringBuilder("Bearer ").append(sessionManager.fetchAuthToken())
                .toString()

        RestApiService().deleteRelative(auth,id,uuid){
            Log.d("relative sucess sucess","Sucess registering new Mobile Info")
            onResult(it)

        }
    }

    /**
     * Creates a fresh SessionManager on each call, then logs in. The token is saved only when the
     * response carries one, but then runs in both cases, so a failed login still leads to the
     * delete with whatever token was saved before.
     */
    fun userLogin(context: Context, then: () -> Unit = {})
    {
        val dataService = RestApiService()

        sessionManager= SessionManager(context)
        //  creating request body for  Login
        val loginRequest = LoginRequest("<credential-1>", "<credential-2>")

        dataService.userLogin(loginRequest) { loginResponse ->
            val accessToken = loginResponse?.accessToken
            if (accessToken != null) {
                sessionManager.saveAuthToken(accessToken)

                Log.d("Shakti Success---", "AccessTokenToken")
            } else {
                Log.d("Shakti Error", "Login Failed")
            }
            then()
        }
    }
    /**
     * Reads "uuid" from the MyPreff preferences. When the key is absent, toString on the null
     * value returns the text "null", never a Kotlin null.
     */
    fun getUuid(context: Context): String {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("MyPreff", Context.MODE_PRIVATE)
        val spUUID: String? = sharedPreferences.getString("uuid", null)
        return spUUID.toString()
    }
}
