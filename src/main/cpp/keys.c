/*
 * The native "keys" library that BaseModel loads. It holds no key material: both functions
 * return NULL, so BaseModel's own fallback sends no app_token header.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_peltator_model_BaseModel_getAppTokenKey(JNIEnv *env, jobject self) {
    return NULL;
}

JNIEXPORT jstring JNICALL Java_com_peltator_model_BaseModel_getAppTokenMessage(JNIEnv *env, jobject self) {
    return NULL;
}
