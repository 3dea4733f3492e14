/*
 * Collects a mailing address from a form, checks the required fields and sends the address to the
 * storefront as an add-customer-address mutation. onCreateView binds the views and fills the
 * country spinner from lists cached in Memory. Choosing a country refills the province spinner.
 * The save button runs validateRequiredFields and then saveAddress. The mutation result arrives in
 * an async callback and is moved to the UI thread before any view is touched. On success the
 * address may be stored locally as the default, and a dialog then closes the host activity.
 */
package ph.telvanix.shopkit.activities.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront

import ui.scale.AutoCapitalizeWatcher

import java.util.ArrayList

import ph.telvanix.shopkit.AppController
import ph.telvanix.shopkit.FieldValidationException
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.SerializableManager
import ph.telvanix.shopkit.activities.ui.data.CountriesAdapter
import ph.telvanix.shopkit.activities.ui.data.ProvincesAdapter
import ph.telvanix.shopkit.storefront.Memory
import ph.telvanix.shopkit.storefront.Session
import ph.telvanix.shopkit.storefront.StorefrontManager

class AddNewAddressFragment : Fragment() {

    /**
     * These view fields stay null until onCreateView binds them, so validation and saving must
     * only run from the save button, after the view exists.
     */
    private var inputFirstName: EditText? = null
    private var inputLastName: EditText? = null
    private var inputPhone: EditText? = null
    private var inputAddress1: EditText? = null
    private var inputAddress2: EditText? = null
    private var inputCity: EditText? = null
    private var inputCountry: Spinner? = null
    private var inputProvince: Spinner? = null
    private var inputZipCode: EditText? = null
    private var progressBar: ProgressBar? = null
    private var chkSetAsDefault: CheckBox? = null

    // Capitalizes each word of the name fields while typing
    private fun attachTitleCaseFormatter() {
        // The same shared watcher from DefaultHolder is attached to both name fields.
        inputFirstName!!.addTextChangedListener(AutoCapitalizeWatcher.DefaultHolder.DEFAULT_WATCHER)
        inputLastName!!.addTextChangedListener(AutoCapitalizeWatcher.DefaultHolder.DEFAULT_WATCHER)
    }

    /**
     * Builds a Storefront.MailingAddress from the current form values, sends it and reports the
     * outcome. The save button calls this only after validateRequiredFields has passed.
     */
    private fun saveAddress() {
        // The progress bar is shown before the async call and hidden again in the callback, on
        // both success and failure.
        this.progressBar?.visibility = ProgressBar.VISIBLE
        val mailingAddress = Storefront.MailingAddress()
        mailingAddress.setFirstName(this.inputFirstName?.getText().toString())
        mailingAddress.setLastName(this.inputLastName?.getText().toString())
        mailingAddress.setPhone(this.inputPhone?.text?.toString())
        mailingAddress.setAddress1(this.inputAddress1?.getText().toString())
        mailingAddress.setAddress2(this.inputAddress2?.getText().toString())
        mailingAddress.setCity(this.inputCity?.getText().toString())
        // If no province is selected (a country with no provinces gives an empty adapter),
        // selectedItem is null and the province is sent as null.
        mailingAddress.setProvince(this.inputProvince?.selectedItem?.toString())
        // Like the province line, this keeps a null selection as null instead of the text "null".
        mailingAddress.setCountry(this.inputCountry?.selectedItem?.toString())
        mailingAddress.setZip(this.inputZipCode?.getText().toString())
        val graphClient = AppController.instance.storefrontGraphManager.graphClient
        // The mutation is built from the session's login token together with the filled address.
        val mutationQuery = StorefrontManager.getInstance().createAddCustomerAddressMutationQuery(Session.loginToken, mailingAddress)
        val call = graphClient.mutateGraph(mutationQuery)
        // enqueue returns at once and the callback may not run on the UI thread, so all view work
        // goes through runOnUiThread. If the fragment has no activity by then, none of the result
        // handling runs, including the default-address save.
        call.enqueue {
            this.activity?.runOnUiThread {
                this.progressBar?.visibility = ProgressBar.INVISIBLE
                if (it is GraphCallResult.Success) {
                    // The address is only stored as the local default after the server accepted
                    // it. Storage errors are swallowed so that the success dialog still appears.
                    if (chkSetAsDefault!!.isChecked) {
                        try {
                            SerializableManager.saveSerializable(this.requireContext(), mailingAddress, DEFAULT_ADDRESS_FILENAME)
                        } catch (ignore: Exception) {

                        }
                    }
                    // The dialog cannot be cancelled, so the user must press OK, and that finishes
                    // the host activity.
                    AlertDialog.Builder(requireContext())
                        .setMessage("Address Was Successfully Saved!")
                        .setPositiveButton("OK") { dialogInterface, selectedIndex ->
                            dialogInterface.dismiss()
                            activity?.finish()
                        }
                        .setCancelable(false)
                        .create()
                        .show()
                } else {
                    // Any result that is not Success lands here, and the form stays filled so the
                    // user can try again.
                    Toast.makeText(requireContext(), "Address Was Not Saved!", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Throws on the first empty field, so the caller shows one generic message whatever the field
     * was. Address2 is optional, as on the edit screen.
     */
    private fun validateRequiredFields() {
        // Checks run in the order phone, address1, city, zip. The first empty field throws and the
        // later ones are not checked.
        if (this.inputPhone?.text!!.isEmpty()) {
            throw FieldValidationException()
        }
        if (this.inputAddress1?.text!!.isEmpty()) {
            throw FieldValidationException()
        }
        if (this.inputCity?.text!!.isEmpty()) {
            throw FieldValidationException()
        }
        if (this.inputZipCode?.text!!.isEmpty()) {
            throw FieldValidationException()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_account_add_address, null)
        this.inputFirstName = root.findViewById(R.id.input_first_name)
        this.inputLastName = root.findViewById(R.id.input_last_name)
        this.inputPhone = root.findViewById(R.id.input_phone)
        this.inputAddress1 = root.findViewById(R.id.input_address1)
        this.inputAddress2 = root.findViewById(R.id.input_address2)
        this.inputCity = root.findViewById(R.id.input_city)
        this.inputCountry = root.findViewById(R.id.input_country)
        this.inputProvince = root.findViewById(R.id.input_province)
        this.chkSetAsDefault = root.findViewById(ph.com.telvanix.shopkit.R.id.chk_save_as_default)

        // Both values are read from Memory under these keys and must already be stored before this
        // fragment's view is created.
        val countries = Memory.get("countries") as MutableList<String>
        val provinces = Memory.get("provinces") as HashMap<String, List<String>>
        this.inputCountry?.adapter = CountriesAdapter(requireActivity(), countries)
        this.inputCountry?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Each country selection replaces the province adapter. A country missing from the map
            // gets an empty list, so the province spinner shows nothing and saveAddress sends a
            // null province.
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
                val country = adapterView.adapter.getItem(position) as String
                val provincesValues: List<String> = provinces[country] ?: ArrayList()
                this@AddNewAddressFragment.inputProvince?.adapter = ProvincesAdapter(this@AddNewAddressFragment.requireActivity(), provincesValues)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        this.inputZipCode = root.findViewById(ph.com.telvanix.shopkit.R.id.input_zip_code)
        this.progressBar = root.findViewById(ph.com.telvanix.shopkit.R.id.progressbar)

        val btnSaveAddress = root.findViewById<Button>(R.id.button_save_address)
        // If validation throws, saveAddress is never reached and only the single generic toast is
        // shown.
        btnSaveAddress?.setOnClickListener {
            try {
                this.validateRequiredFields()
                this.saveAddress()
            } catch (ignore: FieldValidationException) {
                Toast.makeText(requireActivity(), "All fields are required.", Toast.LENGTH_SHORT).show()
            }
        }

        // This must run after the views are bound, because it dereferences the name fields with
        // !!.
        this.attachTitleCaseFormatter()
        return root
    }
}
