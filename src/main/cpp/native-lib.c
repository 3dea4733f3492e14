/* native-lib: hands the app its connection settings. The values are compile-time defines that the
 * build passes in from its shop settings (see pom.xml). */
#include <jni.h>

#define NATIVE_STRING(name, value) \
    JNIEXPORT jstring JNICALL Java_ph_telvanix_shopkit_NativeLib_##name(JNIEnv *env, jobject self) \
    { return (*env)->NewStringUTF(env, value); }

NATIVE_STRING(getStorefrontDomain, STOREFRONT_DOMAIN)
NATIVE_STRING(getStorefrontAccessToken, STOREFRONT_ACCESS_TOKEN)
NATIVE_STRING(getApiKey, API_KEY)
NATIVE_STRING(getApiPassword, API_PASSWORD)
NATIVE_STRING(getApiEndpoint, API_ENDPOINT)
