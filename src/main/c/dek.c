/* Native library dek: the values SplashActivity asks for, each as Base64 text. */
#include <jni.h>

/* The package the app checks itself against: the manifest's package. */
JNIEXPORT jstring JNICALL Java_com_zenteria_tv3lpc_droid2021_SplashActivity_PN(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "Y29tLnplbnRlcmlhLnR2M2xwYy5kcm9pZDIwMjE=");
}

/* The key sent with login, categories and channels requests. */
JNIEXPORT jstring JNICALL Java_com_zenteria_tv3lpc_droid2021_SplashActivity_Key(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "dHYzbHBjLWRyb2lkMjAyMS1rZXk=");
}

/* The user agent of the login request. */
JNIEXPORT jstring JNICALL Java_com_zenteria_tv3lpc_droid2021_SplashActivity_UserAgent(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "RHJvaWQyMDIxLzYuMC45IChMaW51eDsgQW5kcm9pZCk=");
}
