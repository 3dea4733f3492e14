/*
 * Edits an existing customer mailing address. The form is prefilled from the address held in the
 * fragment arguments, and the country and province spinners are filled from lists kept in Memory.
 * Save checks four required fields, then sends an update-address mutation through the shared
 * Storefront GraphQL client with the session login token. On success the new address may be
 * written to a file, and a non-cancelable dialog closes the host activity; on failure a toast is
 * shown.
 */
package ph.telvanix.shopkit.activities.ui.account

import android.content.DialogInterface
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
import com.shopify.graphql.support.ID
import ui.scale.AutoCapitalizeWatcher
import ph.telvanix.shopkit.AppController
import ph.telvanix.shopkit.FieldValidationException
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.SerializableManager
import ph.telvanix.shopkit.activities.ui.data.CountriesAdapter
import ph.telvanix.shopkit.activities.ui.data.ProvincesAdapter
import ph.telvanix.shopkit.storefront.Memory
import ph.telvanix.shopkit.storefront.Session
import ph.telvanix.shopkit.storefront.StorefrontManager

class EditAddressFragment : Fragment() {
    /**
     * Read from the arguments on every access. It is null unless the fragment was made by
     * newInstance, and each use below force-unwraps it, so any other construction throws once the
     * view is built.
     */
    private val mailingAddress get() = requireArguments().getSerializable("mailing_address") as Storefront.MailingAddress?

    companion object {
        fun newInstance(mailingAddress: Storefront.MailingAddress): EditAddressFragment {
            val fragment = EditAddressFragment()
            // mailingAddress lives in the arguments, so a fragment that the system recreates still
            // has it.
            fragment.arguments = Bundle().apply { putSerializable("mailing_address", mailingAddress) }

            return fragment
        }
    }

    /**
     * These view fields are assigned in onCreateView and stay null before it runs; the formatter
     * and the validator force-unwrap them, so both need onCreateView to have run first.
     */
    private var inputFirstName: EditText? = null
    private var inputLastName: EditText? = null
    private var inputPhone: EditText? = null
    private var inputAddress1: EditText? = null
    private var inputAddress2: EditText? = null
    private var inputCity: EditText? = null
    private var inputProvince: Spinner? = null
    private var inputCountry: Spinner? = null
    private var inputZipCode: EditText? = null
    private var progressBar: ProgressBar? = null

    /**
     * Called at the end of onCreateView, after the names were prefilled, so the watcher sees only
     * later edits and the saved names keep their casing until typed over.
     */
    private fun attachTitleCaseFormatter() {
        // Shared title-case text watcher for the name fields
        inputFirstName!!.addTextChangedListener(AutoCapitalizeWatcher.DefaultHolder.DEFAULT_WATCHER)
        inputLastName!!.addTextChangedListener(AutoCapitalizeWatcher.DefaultHolder.DEFAULT_WATCHER)
    }

    /**
     * Builds a fresh MailingAddress from the form instead of changing the passed-in one; the
     * passed-in address supplies only the id of the record to update.
     */
    private fun updateAddress() {
        progressBar?.visibility = ProgressBar.VISIBLE

        // Field values are written directly into the address's response data under their keys
        val address = Storefront.MailingAddress()
        address.optimisticData.put(address.getKey("firstName"), inputFirstName?.text.toString())
        address.optimisticData.put(address.getKey("lastName"), inputLastName?.text.toString())
        address.optimisticData.put(address.getKey("phone"), inputPhone?.text?.toString())
        address.optimisticData.put(address.getKey("address1"), inputAddress1?.text.toString())
        address.optimisticData.put(address.getKey("address2"), inputAddress2?.text.toString())
        address.optimisticData.put(address.getKey("city"), inputCity?.text.toString())
        // Country and province take the spinners' selected strings through setters; a spinner with
        // an empty list gives null here.
        address.setProvince(inputProvince?.selectedItem?.toString())
        address.setCountry(inputCountry?.selectedItem?.toString())
        address.optimisticData.put(address.getKey("zip"), inputZipCode?.text.toString())

        val storefrontGraphClient = AppController.instance.storefrontGraphManager.graphClient
        val loginToken = Session.loginToken
        // The cast assumes the stored "id" entry is an ID; any other type throws before the
        // request is sent.
        val query = StorefrontManager.getInstance()
            .createUpdateCustomerAddressMutationQuery(loginToken, mailingAddress!!.get("id") as ID, address)

        val call = storefrontGraphClient.mutateGraph(query)
        // The reply arrives asynchronously, so all view work is posted to the UI thread; when the
        // fragment has no activity by then, activity?. skips the whole block.
        call.enqueue { result: GraphCallResult<Storefront.Mutation> ->
            activity?.runOnUiThread(Runnable {
                progressBar?.visibility = ProgressBar.INVISIBLE

                if (result is GraphCallResult.Success) {
                    // The checkbox is read when the reply arrives, not when Save was pressed, so
                    // its state at that later moment decides whether the address is stored.
                    val chkSaveAsDefault = view!!.findViewById<CheckBox>(R.id.chk_save_as_default)
                    if (chkSaveAsDefault.isChecked) {
                        try {
                            // What gets stored is the address built from the form, not data
                            // returned by the server.
                            SerializableManager.saveSerializable(requireContext(), address, DEFAULT_ADDRESS_FILENAME)
                        } catch (e: Exception) { }
                    }

                    // setCancelable(false) means only OK closes the dialog, and OK also finishes
                    // the host activity, so success always leaves this screen.
                    val dialog = AlertDialog.Builder(requireContext())
                    dialog.setMessage("Address Was Successfully Updated!")
                    dialog.setPositiveButton("OK", object: DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            dialog!!.dismiss()
                            activity?.finish()
                        }
                    })
                    dialog.setCancelable(false)

                    dialog.create().show()
                } else {
                    // Every non-Success result, including a failed call, ends here and leaves the
                    // form as it was for another try.
                    Toast.makeText(requireContext(), "Address Was Not Updated!", Toast.LENGTH_LONG).show()
                }
            })
        }
    }

    /**
     * Throws on the first empty field among phone, address1, city and zip; the names and address2
     * are not checked. The save button's catch turns the throw into a toast, so updateAddress runs
     * only when all four have text.
     */
    private fun validateRequiredFields() {
        if (inputPhone?.text!!.isEmpty()) throw FieldValidationException()
        if (inputAddress1?.text!!.isEmpty()) throw FieldValidationException()
        if (inputCity?.text!!.isEmpty()) throw FieldValidationException()
        if (inputZipCode?.text!!.isEmpty()) throw FieldValidationException()
    }

    /**
     * Order matters here: views are found, text is prefilled, the spinners get their adapters and
     * listener, the country is selected, and only then are the save button and formatter wired.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_account_edit_address, null)

        inputFirstName = view.findViewById(R.id.input_first_name)
        inputLastName = view.findViewById(R.id.input_last_name)
        inputPhone = view.findViewById(R.id.input_phone)
        inputAddress1 = view.findViewById(R.id.input_address1)
        inputAddress2 = view.findViewById(R.id.input_address2)
        inputCity = view.findViewById(R.id.input_city)
        inputProvince = view.findViewById(R.id.input_province)
        inputCountry = view.findViewById(R.id.input_country)
        inputZipCode = view.findViewById(ph.com.telvanix.shopkit.R.id.input_zip_code)
        progressBar = view.findViewById(ph.com.telvanix.shopkit.R.id.progressbar)

        inputFirstName?.setText(mailingAddress!!.firstName)
        inputLastName?.setText(mailingAddress!!.lastName)
        inputPhone?.setText(mailingAddress!!.phone)
        inputAddress1?.setText(mailingAddress!!.address1)
        inputAddress2?.setText(mailingAddress!!.address2)
        inputCity?.setText(mailingAddress!!.city)

        // Both entries must already be in Memory; a missing entry is null and the cast to a
        // non-null type throws.
        val countries = Memory["countries"] as MutableList<String>
        val provinces = Memory["provinces"] as HashMap<String, List<String>>

        inputCountry?.adapter = CountriesAdapter(requireActivity(), countries)
        // Each country selection replaces the province adapter with that country's list. A country
        // with no key in the map gets an empty list, so the province spinner is empty and the
        // saved province becomes null.
        inputCountry?.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val item = parent.adapter.getItem(position) as String
                val list = provinces[item] ?: ArrayList()
                inputProvince?.adapter = ProvincesAdapter(requireActivity(), list)
                // indexOf gives -1 when the saved province is not in the list, and
                // coerceAtLeast(0) turns that into the first item; e.g. a province absent from the
                // list ends up at index 0.
                inputProvince?.setSelection(list.indexOf(mailingAddress!!.province).coerceAtLeast(0))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // The same fallback applies to the country: a saved country not in the list selects index
        // 0, and the listener then builds that country's province list.
        inputCountry?.setSelection(countries.indexOf(mailingAddress!!.country).coerceAtLeast(0))

        // Zip is filled after the country listener is set; the spinners start at the saved
        // address's country and province, or at their first items when a list lacks it.
        inputZipCode?.setText(mailingAddress!!.zip)

        val button = view.findViewById<Button>(R.id.button_save_address)
        // If the layout has no save button, nothing on this screen calls validateRequiredFields or
        // updateAddress.
        if (button != null) {
            button.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    try {
                        validateRequiredFields()
                        updateAddress()
                    } catch (ex: FieldValidationException) {
                        Toast.makeText(requireActivity(), "All fields are required.", Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }

        attachTitleCaseFormatter()

        return view
    }
}
