/*
 * Bridges to the "native-lib" library for connection strings and a verification flag, and computes
 * SHA-1 fingerprints of the app's signing data. getShaSignature uses the bytes from native
 * getRawSignature when they are non-empty; otherwise it falls back to fingerprints of the
 * certificates read from PackageManager. Fingerprints are written as colon-separated two-digit hex
 * and then upper-cased.
 */
package ph.telvanix.shopkit

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class NativeLib(private val context:Context) {

    //Storefront
    external fun getStorefrontDomain(): String
    external fun getStorefrontAccessToken(): String


    //Admin
    external fun getApiKey(): String
    external fun getApiPassword(): String

    //Both
    external fun getApiEndpoint(): String

    external fun isResourceVerified(): Boolean

    external fun getRawSignature(): ByteArray?

    init {
        // Loads the 'native-lib' library for each new instance.
        System.loadLibrary("native-lib")
    }

    /**
     * Pads each byte to two hex digits and puts a colon between bytes, with none after the last,
     * e.g. {0x0A, 0xFF} gives "0a:ff".
     */
    private fun bytesToString(array: ByteArray): String {
        val builder = StringBuilder()
        for (i in array.indices) {
            if (Integer.toHexString(0xFF and array[i].toInt()).length == 1){
                builder.append("0")
                builder.append(Integer.toHexString(0xFF and array[i].toInt()))
            }
            else
                builder.append(Integer.toHexString(0xFF and array[i].toInt()))

            if (array.size - 1 != i)
                builder.append(":")
        }
        return builder.toString()
    }


    /**
     * On API 28 and later it reads SigningInfo, using apkContentsSigners with multiple signers and
     * the certificate history otherwise; older releases use GET_SIGNATURES. Any exception gives an
     * empty list. The "SHA" algorithm name is SHA-1.
     */
    @Suppress("DEPRECATION")
    private fun listApplicationSignatureSHA(): List<String> {
        val packageName = context.packageName
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageInfo = context.packageManager
                    .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                val signingInfo = packageInfo.signingInfo
                return if (signingInfo.hasMultipleSigners()) {
                    signingInfo.apkContentsSigners.mapTo(mutableListOf()) {
                        val digest = MessageDigest.getInstance("SHA")
                        digest.update(it.toByteArray())
                        return@mapTo bytesToString(digest.digest())

                    }
                } else {
                    signingInfo.signingCertificateHistory.mapTo(mutableListOf()) {
                        val digest = MessageDigest.getInstance("SHA")
                        digest.update(it.toByteArray())
                        return@mapTo bytesToString(digest.digest())
                    }
                }
            } else {
                @Suppress("DEPRECATION")
                val packageInfo = context.packageManager.getPackageInfo(packageName ,PackageManager.GET_SIGNATURES)

              return packageInfo.signatures.mapTo(mutableListOf()) {
                    val digest = MessageDigest.getInstance("SHA")
                    digest.update(it.toByteArray())
                    return@mapTo bytesToString(digest.digest())
                }
            }
        } catch (ex: Exception) { }
        return emptyList()
    }
    fun getShaSignature():String{

        val builder = StringBuilder()
        val signature = getRawSignature()

        // A native signature yields one fingerprint with no comma; the fallback appends a comma
        // after every fingerprint, the last one included, e.g. "AB:CD,". A failed digest lookup
        // leaves the result empty.
        if(signature!=null && signature.isNotEmpty())
        {
            val digest: MessageDigest
            try {
                digest = MessageDigest.getInstance("SHA")
                digest.update(signature)
                builder.append(bytesToString(digest.digest()))
            } catch (ex:NoSuchAlgorithmException) { }
        }
        else{
            val signatures = listApplicationSignatureSHA()
            if(signatures.isNotEmpty()){
                signatures.forEach{
                    builder.append(it)
                    builder.append(',')
                }
            }
        }

        // toUpperCase uses the default locale.
        return builder.toString().toUpperCase()
    }

}
