/*
 * Checks the main screen's navigation drawer and cart badge, and the profile photo upload, under
 * Robolectric against the test shop. Each test waits through home() until the collection tiles are
 * filled, then clicks views and reads results back, using TestShop.waitUntil for network work. The
 * photo test walks the picker, cropper and upload chain by passing each started activity's result
 * back to the main screen by hand.
 */
package ph.telvanix.shopkit.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.shopify.buy3.Storefront
import com.theartofdev.edmodo.cropper.CropImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import ph.telvanix.shopkit.R
import ph.telvanix.shopkit.TestShop
import ph.telvanix.shopkit.storefront.Session
import java.awt.image.BufferedImage
import java.io.File
import java.util.Random
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    @Before fun shop() = TestShop.start()

    private fun home(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The child count is taken as 0 while the list view is absent, and the wait ends once any
        // collection tile is shown.
        TestShop.waitUntil { (main.findViewById<LinearLayout>(R.id.collection_list)?.childCount ?: 0) > 0 }
        return main
    }

    @Test
    fun drawerListsSectionsAndBadgeCountsCartLines() {
        val main = home()
        val badge = main.findViewById<TextView>(R.id.cart_badge)
        assertEquals(View.GONE, badge.visibility) // empty cart
        main.findViewById<View>(R.id.open_drawer_button).performClick()
        val drawer = main.findViewById<ListView>(R.id.left_drawer)
        // Starts at position 1, skipping the drawer's first row, and reads each later row's label.
        val labels = (1 until drawer.adapter.count).map {
            drawer.adapter.getView(it, null, drawer).findViewById<TextView>(R.id.text_line1).text.toString()
        }
        assertEquals(listOf("HOME", "BLOG", "PAGES"), labels)
        // Waits for a non-empty grid before searching it for a product.
        TestShop.waitUntil { main.findViewById<GridView>(R.id.gridview_products)?.adapter?.isEmpty == false }

        // add one line to the cart from the product grid's variant chooser
        val grid = main.findViewById<GridView>(R.id.gridview_products)
        // The product's position is found by title rather than fixed, so the grid's order doesn't
        // matter.
        val polo = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as Storefront.Product).title == "Linen Polo Shirt" }
        grid.adapter.getView(polo, null, grid).findViewById<View>(R.id.button_add_to_cart).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // One cart line shows the badge with the count 1.
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("1", badge.text.toString())
        // the saved cart gives the next main screen the same badge
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("1", again.findViewById<TextView>(R.id.cart_badge).text.toString())
    }

    @Test
    fun profilePhotoIsPickedCroppedUploadedAndShown() {
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        auth.findViewById<EditText>(R.id.edittext_username).setText("juan@example.com")
        auth.findViewById<EditText>(R.id.edittext_user_password).setText("secret123")
        auth.findViewById<View>(R.id.button_login).performClick()
        TestShop.waitUntil { auth.isFinishing }
        val main = home()
        TestShop.waitUntil { Session.customer != null }
        // The wait below ends when Session.customerPhoto differs from this value.
        val before = Session.customerPhoto

        main.findViewById<View>(R.id.customer_image).performClick()
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // a large square photo: not downsampled, and over 100 KB even at JPEG quality 0
        val photo = BufferedImage(2500, 2500, BufferedImage.TYPE_INT_RGB)
        // A fixed seed gives the same pixels every run, and random pixels compress poorly, which
        // keeps the file large.
        val noise = Random(1)
        for (y in 0 until 2500) for (x in 0 until 2500) photo.setRGB(x, y, noise.nextInt())
        val picked = File(main.cacheDir, "picked.jpg")
        ImageIO.write(photo, "jpg", picked)
        // Returns the picked file's URI as the picker's result, after which the main screen starts
        // the cropper.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val crop = shadowOf(main).nextStartedActivityForResult
        // Runs the crop activity from the intent the main screen started, then hands its result
        // code and intent back to the main screen.
        val cropper = shadowOf(Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get())
        shadowOf(main).receiveResult(crop.intent, cropper.resultCode, cropper.resultIntent)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing) // "Uploading file to cloud..."

        // The larger waitUntil argument allows for the upload.
        TestShop.waitUntil(180) { Session.customerPhoto != before }
        // The progress dialog is closed once the new photo is set.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertTrue(Session.customerPhoto!!.length() > 0)
        // log out through the drawer: the session outlives this test's app
        main.findViewById<View>(ph.com.telvanix.shopkit.R.id.button_logout).performClick()
    }
}
