/*
 * Base for full-screen activities that ties Android window styling to Firebase services. On
 * creation it watches a remote version number and shows an update dialog when that number exceeds
 * the build's code. It also loads country and province names into Memory in the background.
 * Picking a profile image runs through onActivityResult in two rounds, system picker then crop
 * screen, before putFile shrinks, recompresses and uploads it to Firebase Storage under the
 * current customer's path. Downloads and uploads report back through open hooks that subclasses
 * override, and the version listener is held from onCreate until onDestroy removes it.
 */
package ph.telvanix.shopkit.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.widget.Toolbar

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions

import utils.BitmapHelper
import utils.resizeBitmap

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

import kotlin.concurrent.thread

import ph.telvanix.shopkit.AppController
import ph.telvanix.shopkit.BuildConfig
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.admin.Province
import ph.telvanix.shopkit.admin.command.CommandListener
import ph.telvanix.shopkit.admin.command.GetCountriesApi
import ph.telvanix.shopkit.storefront.Memory
import ph.telvanix.shopkit.storefront.Session
import ph.telvanix.shopkit.toByteArray

/**
 * Request code for the image picker, kept apart from the crop screen's request code so
 * onActivityResult can tell the two rounds apart.
 */
const private val PICK_IMAGE_REQUEST = 1

@Suppress("unused")
abstract class FullscreenActivity : BaseActivity() {

    /**
     * Flags that showSystemUIAndNavigation writes back to the decor view; left at 0, that call
     * clears every flag hideSystemUIAndNavigation set.
     */
    var systemUiVisibility = 0
    private val mStorageRef: StorageReference
    private var database: FirebaseDatabase
    private var versionCodeReference: DatabaseReference
    private var versionCodeListener: ValueEventListener? = null

    /**
     * Storage and database handles are taken when the object is constructed, so they exist before
     * onCreate attaches the version listener.
     */
    init {
        mStorageRef = FirebaseStorage.getInstance().reference
        database = FirebaseDatabase.getInstance()
        versionCodeReference = database.getReference("version_code")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachKeyboardListeners()

        // The listener stays attached until onDestroy, so the dialog appears again each time the
        // stored value changes. A missing or non-integer value yields null and shows nothing.
        versionCodeListener = versionCodeReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val version = dataSnapshot.getValue(Int::class.java)
                // The prompt appears only when the remote value is strictly greater than this build's version code.
                val current = BuildConfig.VERSION_CODE
                version?.takeIf {
                    it > current
                }?.run {
                    // this@FullscreenActivity is needed because inside run the receiver is the Int
                    // version, while the dialog needs the activity as its context.
                    val builder = AlertDialog.Builder(this@FullscreenActivity)
                    builder.setTitle("Update is Required")
                    builder.setMessage("A new version is now available. Update now!")

                    builder.setPositiveButton("Update"){
                        dialogInterface, _ -> dialogInterface.dismiss()
                    }

                    builder.create().show()
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
            }
        })

        // Country and province lists are fetched asynchronously, and the result is written to
        // Memory for other screens rather than returned; onError does nothing, so a failure leaves
        // Memory as it was.
        val api =
            GetCountriesApi(AppController.instance.apiEndpoint, AppController.instance.adminApiConnector)

        api.executeAsync(object : CommandListener {
            override fun onCommandPreExecute() {

            }

            // Builds a list of country names plus a map from country name to its province names. A
            // country with an empty province list still appears in countries but gets no key in
            // provinces, so readers of that map must handle a missing entry.
            override fun onCommandPostExecute() {
                val result = api.result
                val countries = arrayListOf<String>()
                val provinces =  hashMapOf<String, List<String?>>()

                result!!.countries.forEach{

                    countries.add(it.name)

                    val countryProvinces: List<Province> = it.provinces
                    if (countryProvinces.isNotEmpty()) {
                        provinces[it.name] = countryProvinces.map { province -> return@map province.name; }
                    }
                }

                Memory.put("countries", countries)
                Memory.put("provinces", provinces)
            }

            override fun onError(throwable: Throwable) {

            }
        })
    }

    /**
     * Registers the channel only on API 26 and later, where notification channels exist.
     * Notifications must name this channel id to be posted into it.
     */
    fun createNotificationChannel(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel("shopkit_notif_channel", "shopkit", importance).apply {
                description = "sm advantage card notification channel"
            }
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    @Suppress("DEPRECATION")
    fun hideSystemUIAndNavigation(activity: Activity) {
        activity.window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE // set state to stable
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // lays out behind the navigation bar
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // lays out behind the status bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hides the navigation bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hides the status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE) // bars stay hidden until the user swipes them in
    }

    /**
     * The status bar colour is applied here, after onCreate, and again whenever focus returns in
     * onWindowFocusChanged, so a colour set by a subclass is replaced by color_black at those
     * points.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setStatusBarColor(this.getColor(R.color.color_black))
    }

    open fun downloadFile(path: String) {
        // Each call creates a new temp file for the download; it is handed to
        // onDownloadFileSuccess and not deleted here, so the subclass decides what happens to it.
        val localFile = File.createTempFile("images", "jpg")
        val pathReference = mStorageRef.child(path)
        val downloadTask = pathReference.getFile(Uri.fromFile(localFile))

        // Each hook is wrapped in runOnUiThread so overrides can touch views.
        downloadTask.addOnSuccessListener(object : OnSuccessListener<FileDownloadTask.TaskSnapshot> {
            override fun onSuccess(state: FileDownloadTask.TaskSnapshot?) {
                runOnUiThread {
                    onDownloadFileSuccess(localFile)
                }
            }
        }).addOnFailureListener(object : OnFailureListener {
            override fun onFailure(e: Exception) {
                runOnUiThread {
                    onDownloadFileError(e)
                }
            }
        })

    }

    /**
     * Removing the listener keeps the update dialog from being built later with a destroyed
     * activity as its context.
     */
    override fun onDestroy() {
        super.onDestroy()
        versionCodeListener?.let { versionCodeReference.removeEventListener(it) }
    }

    override fun onHideKeyboard() {
    }

    override fun onShowKeyboard(keyboardHeight: Int) {
    }

    /**
     * Empty by default; subclasses override these two hooks to receive the downloaded file or the
     * error.
     */
    open fun onDownloadFileError(ex: Exception) {}

    open fun onDownloadFileSuccess(file: File) {}

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            setStatusBarColor(this.getColor(R.color.color_black))
        }
    }

    /**
     * Asks for any image type with ACTION_GET_CONTENT; the pick comes back to onActivityResult
     * under PICK_IMAGE_REQUEST. Any exception while starting the picker is caught and ignored, so
     * the call then has no visible effect.
     */
    open fun openFileChooser() {
        try {
            val photoPicker = Intent()
            photoPicker.type = "image/*"
            photoPicker.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(
                    photoPicker,
                    PICK_IMAGE_REQUEST
            )
        } catch (ex: Exception) {
        }
    }


    @Suppress("DEPRECATION")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK -> when {
                data != null && data.data != null -> {
                    val source= data.data
                    val options = CropImageOptions()
                    options.validate()
                    options.validate()

                    val intent = Intent()
                    intent.setClass(this, CropImageActivity::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, source)
                    bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, options)
                    intent.putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle)
                    startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)

                }
            }
            requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                val result: CropImage.ActivityResult? = if(data!=null) data.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT) else null
                when(resultCode){
                    Activity.RESULT_OK -> {
                        val resultUri = result!!.uri
                        // Without a customer session the cropped image is dropped silently, since
                        // customerStorageProfileImagePath would throw on a null customer.
                        if (Session.customer != null) {
                            putFile(resultUri!!, customerStorageProfileImagePath)
                        }
                    }
                    CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                        val error = result!!.error
                        onUploadFileError(error)
                    }
                }
            }
        }
    }

    @SuppressLint("NewApi")
    open fun adjustToolbarMarginForNotch() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val insets = window.decorView.rootWindowInsets
            if (insets != null) {
                val toolbar = findViewById<Toolbar>(R.id.toolbar)
                if (toolbar != null) {
                    val cut = insets.displayCutout
                    if (cut != null) {
                        val margin = cut.safeInsetTop
                        val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(0, margin, 0, 0) // left, top, right, bottom
                        toolbar.layoutParams = params
                    }
                }
            }

        }
    }

    open fun onUploadFileError(ex: Exception) {}

    /**
     * Receives the local Uri of the cropped image, not a Storage URL, together with the storage
     * path it was uploaded to.
     */
    open fun onUploadFileSuccess(downloadUri: Uri, path: String) {
    }

    /**
     * Shows a blocking dialog on the calling thread, then decodes, compresses and starts the
     * upload on a worker thread. The Firebase listeners hop back to the UI thread to dismiss the
     * dialog and call the hooks.
     */
    open fun putFile(uri: Uri, path: String) {
        val dialog = showDialog("Uploading file to cloud. Please wait..")
        val pathReference = mStorageRef.child(path)
        thread {
            val imStream = contentResolver.openInputStream(uri)
            val bmOptions = BitmapFactory.Options()
            // This first pass reads only the image size and allocates no pixels.
            bmOptions.inJustDecodeBounds = true
            bmOptions.inDither = true
            bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888

            BitmapFactory.decodeStream(imStream, null, bmOptions)

            imStream!!.close()
            var bitmap: Bitmap? = null
            val w = bmOptions.outWidth
            val h = bmOptions.outHeight
            // A width or height of -1 means the bounds pass could not read the image, and the
            // sampling step is skipped.
            if (w != -1 && h != -1) {
                // Picks an integer downscale factor against 480 for landscape or 800 for portrait.
                // A 2000 x 1000 image gives 2000 / 480 = 4.16, truncated to 4; a 600 x 1200 image
                // gives 1.5, truncated to 1; a square image matches neither branch and stays at 1.
                var ratio = 1
                if (w > h && w.toFloat() > 480f) {
                    ratio = (w.toFloat() / 480f).toInt()
                } else if (w < h && h > 800) {
                    ratio = (h.toFloat() / 800f).toInt()
                }
                if (ratio <= 0) {
                    ratio = 1
                }
                val sampleOptions = BitmapFactory.Options()
                sampleOptions.inSampleSize = ratio
                sampleOptions.inDither = true
                sampleOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
                // The stream is opened a second time because the bounds pass consumed the first
                // one.
                val sampledStream = contentResolver.openInputStream(uri)
                bitmap = BitmapFactory.decodeStream(sampledStream, null, sampleOptions)
                sampledStream!!.close()
                // The size test divides bytes by 1024 as integers, so output up to 103,423 bytes
                // counts as 100 and ends the loop. A 250 KB first pass is redone at 100, then 90,
                // 80 and onward, the last attempt being at quality 0.
                var quality = 100
                val out: ByteArrayOutputStream = ByteArrayOutputStream()
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, quality, out)

                // lower the JPEG quality until the image is at most 100 KB or the quality reaches 0
                while ((out.toByteArray().size / 1024) > 100 && quality >= 0) {

                    out.reset()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
                    quality -= 10
                }

                // The compressed JPEG bytes are decoded back into a bitmap, so what gets uploaded
                // is produced from that bitmap, not from these bytes.
                val jpegStream: ByteArrayInputStream = ByteArrayInputStream(out.toByteArray())
                bitmap = BitmapFactory.decodeStream(jpegStream, null, null)

            }
            // The bitmap is passed to resizeBitmap with a 100 by 100 target and the FIT mode
            // before being turned into bytes for putBytes.
            bitmap = resizeBitmap(bitmap, 100, 100, ui.scale.ScaleType.FIT)
            val data = bitmap!!.toByteArray(bitmap)
            // path is the full object path under the storage root, and an existing object at that
            // path is replaced by the upload.
            val uploadTask = pathReference.putBytes(data)
            uploadTask.addOnSuccessListener(object : OnSuccessListener<UploadTask.TaskSnapshot> {
                override fun onSuccess(taskSnapshot: UploadTask.TaskSnapshot?) {
                    runOnUiThread {
                        dialog.dismiss()
                        onUploadFileSuccess(uri, path)
                    }
                }
            }).addOnFailureListener {
                runOnUiThread {
                    dialog.dismiss()
                    onUploadFileError(it)
                }
            }
        }
    }

    fun setStatusBarColor(color: Int) {
        // Color.BLACK is the signed Int form of opaque black, 0xFF000000. The system bar background
        // flag is cleared only when both the status and navigation bars are black.
        if (color == Color.BLACK) { // black
            // A black status bar over a white navigation bar keeps the flag set, so the white
            // navigation colour still draws.
            if (window.navigationBarColor == Color.BLACK) { // black
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }

        window.statusBarColor = color
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as an
     * unknown colour name.
     */
    private fun setActionBarColor(colorString: String) {
        setActionBarColor(Color.parseColor(colorString))
    }

    private fun setActionBarColor(color: Int) {
        supportActionBar?.setBackgroundDrawable(ColorDrawable(color))
    }

    /**
     * Non-cancelable so back presses or outside taps cannot close it while an upload runs; it is
     * returned so putFile's callbacks can dismiss it.
     */
    private fun showDialog(message: String): AlertDialog {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.show()
        return dialog
    }

    @Suppress("DEPRECATION")
    fun showSystemUIAndNavigation(activity: Activity) {
        activity.window.decorView.systemUiVisibility = systemUiVisibility
    }

    /**
     * Both paths place the customer's id under images/. Reading either without a customer in
     * Session throws, which is why onActivityResult checks Session.customer first.
     */
    val customerStorageProfileImagePath: String
        get() = "images/${Session.customer!!.id}/image.jpg"

    val customerStorageBannerImagePath: String
        get() = "images/${Session.customer!!.id}/banner.jpg"

}
