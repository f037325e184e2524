/*
 * Stand-in for the app's native "secrets" library (libsecrets.so), whose values are not in the
 * tree. It answers com.base.data.Secrets' two native methods with this machine's own setting: the
 * Java system properties "standin.aes.iv" and "standin.aes.secret" (test values, given with -D or
 * set before the first network use), or "" when a property is not set.
 */
#include <jni.h>

static jstring system_property(JNIEnv *env, const char *key) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) {
        return (*env)->NewStringUTF(env, "");
    }
    jmethodID get_property = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    if (get_property == NULL) {
        return (*env)->NewStringUTF(env, "");
    }
    jstring name = (*env)->NewStringUTF(env, key);
    jstring fallback = (*env)->NewStringUTF(env, "");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get_property, name, fallback);
}

JNIEXPORT jstring JNICALL
Java_com_base_data_Secrets_getAES_1IV(JNIEnv *env, jobject self, jstring package_name) {
    return system_property(env, "standin.aes.iv");
}

JNIEXPORT jstring JNICALL
Java_com_base_data_Secrets_getAES_1SECRET(JNIEnv *env, jobject self, jstring package_name) {
    return system_property(env, "standin.aes.secret");
}
