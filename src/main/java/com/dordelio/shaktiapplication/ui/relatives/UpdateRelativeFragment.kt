/*
 * Shows a relative's details taken from the fragment arguments and, when the edit button is
 * tapped, hands them to the relative view. onCreate copies the arguments into fields. onCreateView
 * binds the views, fills three dropdowns from fixed lists, shows the text values, and wires the
 * button. The district and state dropdown listeners overwrite district_id and state_id, so the
 * outgoing bundle carries either the received ids or the ones last tapped. The button reads the
 * fields only when clicked, after onCreate has filled them.
 */
@file:JvmName("UpdateRelativeFragmentKt")

package com.dordelio.shaktiapplication.ui.relatives

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dordelio.shaktiapplication.DistrictModel
import com.dordelio.shaktiapplication.R
import com.dordelio.shaktiapplication.Rel
import com.dordelio.shaktiapplication.States
import com.dordelio.shaktiapplication.databinding.FragmentUpdateRelativeBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [UpdateRelativeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class UpdateRelativeFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null



    private var _binding: FragmentUpdateRelativeBinding? = null
    private var address: String? = null
    private lateinit var addressInputTextView: TextView
    private var city_id: String? = null
    private var country_id: String? = null

    /**
     * Starts as the districtId argument (0 if absent) and is replaced whenever a district is
     * tapped in districtDropdown; the edit button forwards whichever value is current.
     */
    var district_id: Int = 0
    var district_name: String = ""
    private lateinit var districtDropdown: AutoCompleteTextView
    private lateinit var editBtn: Button
    private var email: String? = null
    private lateinit var emailInputTextView: TextView
    private var emergency: String? = null
    private var id: String? = null
    private var landmark: String? = null
    private lateinit var landmarkInputTextView: TextView
    private var mobileno: String? = null
    private lateinit var mobilenoInputTextView: TextView
    private var name: String? = null
    private lateinit var nameTxt: TextView
    private var pin_code: String? = null
    private lateinit var pincodeInputTextView: TextView
    private var relation_id: String? = null
    private lateinit var relationTxt: TextView
    private lateinit var relativesDropdown: AutoCompleteTextView
    var relative_id: Int = 0
    var relative_name: String = ""
    private lateinit var stateDropdown: AutoCompleteTextView
    /**
     * Follows the same pattern as district_id: the state_id argument first, then the id of any
     * state tapped in stateDropdown.
     */
    var state_id: Int = 0
    var state_name: String = ""
    private var uuid: String? = null



    /**
     * Throws NullPointerException if read before onCreateView assigns _binding or after
     * onDestroyView clears it, so only use it in between.
     */
    private val binding get() = _binding!!


    /**
     * If arguments is null, the let block is skipped, every String field stays null and the Int
     * ids stay 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            id= it.getString("id")
            address= it.getString("address")
            Log.d("address", address.toString())
            city_id= it.getString("city_id")
            country_id= it.getString("country_id")
           // Bundle.getInt returns 0 both when the key is missing and when it holds a non-Int
           // value, so a district id stored as a String arrives here as 0.
           district_id= it.getInt("districtId")
            email= it.getString("email")
            Log.d("email", email.toString())
            name= it.getString("name")
            Log.d("Vdistrict_id",district_id.toString())

            pin_code= it.getString("pin_code")
            // Read as a String under relationId, unlike the district and state ids, which are
            // Ints; the edit button writes it back under the same key.
            relation_id= it.getString("relationId")
            state_id=it.getInt("state_id")

            uuid= it.getString("uuid")
            mobileno= it.getString("mobileno")
            emergency=it.getString("emergency")
            landmark=it.getString("landmark")


        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        _binding = FragmentUpdateRelativeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Set up your click listeners and update UI elements
        editBtn = binding.editButton
        nameTxt = binding.nameText
        stateDropdown = binding.stateDropdown
        // relationTxt and relativesDropdown point to the same relativeDropdown view, so text set
        // through either one shows in the relation dropdown.
        relationTxt = binding.relativeDropdown
        relativesDropdown = binding.relativeDropdown
        addressInputTextView = binding.address
        emailInputTextView = binding.email
        mobilenoInputTextView = binding.mobileno
        pincodeInputTextView = binding.pincode
        districtDropdown = binding.districtDropdown






        // setRel and setState call setAdapter on views assigned above, so these calls must stay
        // after those assignments. They also need requireActivity(), which holds while
        // onCreateView runs.
        setRel()
        // setDistrict also calls setAdapter on a view assigned above and uses requireActivity(),
        // so it has the same placement rule as setRel and setState.
        setDistrict()
        setState()


        // These views are filled straight from arguments rather than from the fields; both come
        // from the same keys, so they show the values that were received.
        nameTxt.text = arguments?.getString("name")
        addressInputTextView.text = arguments?.getString("address")
        emailInputTextView.text = arguments?.getString("email")
        mobilenoInputTextView.text = arguments?.getString("mobileno")
        pincodeInputTextView.text = arguments?.getString("pin_code")







        // The bundle is built from the fields set in onCreate and by the dropdown listeners, not
        // from the text views, so text typed into those views is not part of it.
        editBtn.setOnClickListener {
            val bundle = Bundle()

            bundle.putString("id", id)
            bundle.putString("address", address)
            bundle.putString("city_id", city_id)
            bundle.putString("country_id", country_id)

          // Example: if districtId arrived as 34119 and the user then tapped the entry with id
          // 34107, 34107 is sent; with no tap, 34119 is sent.
          bundle.putInt("districtId",district_id )
        Log.d("district_id", district_id.toString())
            bundle.putString("email", email)

            bundle.putString("name", name)

            bundle.putString("pin_code", pin_code)
            // If relation_id is null, toString() yields the four-character string "null", so the
            // key then holds that text rather than a null value.
            bundle.putString("relationId", relation_id.toString())
            bundle.putInt("state_id", state_id)
             Log.d("relationId", relation_id.toString())
            Log.d("ssstate_id", state_id.toString())
            Log.d("relation_id", relation_id.toString())
            Log.d("district_id", district_id.toString())


            bundle.putString("uuid", uuid)

            bundle.putString("mobileno", mobileno)
        bundle.putString("emergency",emergency)
bundle.putString("landmark",landmark)
            // The only value here not taken from a field: a fixed label string under btnTxt.
            bundle.putString("btnTxt", "Update")
            // The relative view is the form that edits and sends the update.
            findNavController().navigate(R.id.nav_relativeview, bundle)


        }


        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment holds no views after they are destroyed; binding
        // must not be read after this.
        _binding = null
    }

    /**
     * The adapter shows the districts in insertion order, which is not id order; the selected id
     * is taken from the model, not from the position.
     */
    private fun setDistrict() {
        val districts: ArrayList<DistrictModel> = arrayListOf()
        districts.add(DistrictModel(34107, "Dhanbad"))
        districts.add(DistrictModel(34110, "Giridih"))
        districts.add(DistrictModel(34111, "Hazaribagh"))
        districts.add(DistrictModel(34112, "Jamshedpur"))
        districts.add(DistrictModel(34116, "Palamau"))
        districts.add(DistrictModel(34119, "Ranchi"))
        districts.add(DistrictModel(34121, "Sahebganj"))
        districts.add(DistrictModel(34122, "Dumka"))
        districts.add(DistrictModel(34131, "Bokaro"))
        districts.add(DistrictModel(34126, "Chaibasa"))
        districts.add(DistrictModel(34794, "Chatra"))
        districts.add(DistrictModel(34777, "Latehar"))
        districts.add(DistrictModel(34778, "Jamtara"))
        districts.add(DistrictModel(34779, "Saraikela"))
        districts.add(DistrictModel(34780, "Simdega"))
        districts.add(DistrictModel(34786, "Deoghar"))
        districts.add(DistrictModel(34787, "Godda"))
        districts.add(DistrictModel(34788, "Gumla"))
        districts.add(DistrictModel(34789, "Lohardaga"))
        districts.add(DistrictModel(34795, "Garhwa"))
        districts.add(DistrictModel(34796, "Koderma"))
        districts.add(DistrictModel(34871, "Khunti"))
        districts.add(DistrictModel(34872, "Ramgarh"))
        districts.add(DistrictModel(34873, "Pakur"))

        // ArrayAdapter inflates each row from the platform dropdown layout and displays each
        // item's toString() text.
        val districtAdapter: ArrayAdapter<DistrictModel> =
            ArrayAdapter<DistrictModel>(
                 requireActivity().baseContext,
                android.R.layout.simple_spinner_dropdown_item,
                districts
            )

        districtDropdown.setAdapter(districtAdapter)


        // position indexes the adapter's current, possibly filtered, list, so getItemAtPosition
        // returns the tapped item even after the user has typed to narrow the choices.
        districtDropdown.setOnItemClickListener { parent, view, position, id ->
            val selectedDistrict: DistrictModel = parent.getItemAtPosition(position) as DistrictModel
            district_id = selectedDistrict.id
            district_name = selectedDistrict.name

        }

    }

    /**
     * Only one state is offered, so any tap sets state_id to 1.
     */
    private fun setState() {
        val states: ArrayList<States> = arrayListOf()
        states.add(States(1, "Jharkhand"))

        val adapter: ArrayAdapter<States> =
            ArrayAdapter(requireActivity().baseContext, android.R.layout.simple_spinner_dropdown_item, states)
        stateDropdown.setAdapter(adapter)
        stateDropdown.setOnItemClickListener { parent, view, position, id ->
            val selectedState: States = parent.getItemAtPosition(position) as States
            state_id = selectedState.id
            state_name = selectedState.name

        }
    }

    /**
     * Each Rel id equals its index in this list, from 0 for the first entry to 9 for the last.
     */
    private fun setRel() {

        // The same relations, with the same ids, as the add and view screens.
        val rel: ArrayList<Rel> = arrayListOf()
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

        val adapter: ArrayAdapter<Rel> =
            ArrayAdapter(requireActivity().baseContext, android.R.layout.simple_spinner_dropdown_item, rel)
        relativesDropdown.setAdapter(adapter)
        // The tapped relation is stored in relative_id and relative_name; the edit button sends
        // relation_id from the arguments under relationId.
        relativesDropdown.setOnItemClickListener { parent, view, position, id ->
            val selectedRel: Rel = parent.getItemAtPosition(position) as Rel
            relative_id = selectedRel.id
            relative_name = selectedRel.name

        }
    }




    /**
     * A fragment built through newInstance carries only the two param keys, so the keys read in
     * onCreate are absent and the fields keep their defaults: null strings and 0 ids.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment UpdateRelativeFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            UpdateRelativeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
